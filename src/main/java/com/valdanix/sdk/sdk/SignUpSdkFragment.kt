/*
 * Runs the start-up screen of the capture flow: it asks for runtime permissions, makes sure the
 * user is signed in, loads language and category data, then sends the user to the right shoot,
 * draft, reshoot or video screen. Control moves through DraftViewModel LiveData: each request this
 * fragment makes on the view model is answered through an observer registered in onViewCreated or
 * by a helper. That observer then starts the next step, so the order is permissions, then sign-up
 * or category fetch, then the draft lookup, then the launch of the next activity. Session-wide
 * settings such as syncProject, userId and foreignSkuId are read from SdkHolder.spyne, and the
 * stored credentials come from Utilities preferences. Most branches end by starting an activity
 * and calling finishAfterTransition on the host activity.
 */
package com.valdanix.sdk.sdk

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.activity.ReshootLoaderActivity
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.FragmentSignupSdkBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.draft.ui.DraftSkuDetailsActivity
import com.valdanix.sdk.locattion.LatLongManager
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.AppConstants.CATEGORY_ID
import com.valdanix.sdk.needs.AppConstants.CATEGORY_NAME
import com.valdanix.sdk.needs.AppConstants.EXTERIOR_ANGLES
import com.valdanix.sdk.needs.AppConstants.PROJECT_ID
import com.valdanix.sdk.needs.AppConstants.PROJECT_NAME
import com.valdanix.sdk.needs.AppConstants.SKU_ID
import com.valdanix.sdk.needs.AppConstants.SKU_NAME
import com.valdanix.sdk.needs.AppConstants.SKU_UUID
import com.valdanix.sdk.needs.AppConstants.SUB_CAT_ID
import com.valdanix.sdk.needs.AppConstants.SUB_CAT_NAME
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.processedimages.ui.ProcessedImageActivity
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.reshoot.data.ReshootImage
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.shoot.ui.dialogs.ShootExitDialog
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.getVideoShootIntent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Hosts the loader shown while setup runs; its progress bar and text are hidden only when the view
 * model posts hideLoader.
 */
class SignUpSdkFragment : BaseFragment<DraftViewModel, FragmentSignupSdkBinding>() {
    val TAG = "SignUpSdkFragment"

    /**
     * Starts as the regular permission list and is swapped for the video list in onViewCreated
     * when the host intent asks for a video shoot. allPermissionsGranted reads this same field, so
     * the recheck after returning from Settings uses whichever list was chosen.
     */
    private var permissions = PermissionManager.permissions
    /**
     * Used only by startProcessActivity to fetch a SKU's images from the server.
     */
    val repository = ProcessedRepository()
    /**
     * Filled from the shoot configuration JSON in startShootActivity and appended to without being
     * cleared, so frameList[0] stays the first frame count ever added during this fragment's life.
     */
    val frameList = arrayListOf<Int>()

    /**
     * Taken from the view model in onViewCreated; it is null until then, which is why the
     * getLocation observer uses a safe call.
     */
    var latLongManager: LatLongManager? = null



    /**
     * Opened by permissionNotGranted to show the app's system settings page. The result code is
     * ignored: on return it only checks again whether every permission in the current list is now
     * granted and continues setup if so.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (allPermissionsGranted()) {
                onPermissionGranted()
            } else {
                Toast.makeText(requireContext(), "Permissions not granted...", Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Assigned only in the video branch of startShootActivity, just before the default
     * configuration is saved; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var shootConfigurationRepository: ShootConfigurationRepository

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val permissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

        val properties:HashMap<String, Any?> = HashMap()
        // Records each permission's grant result as an event property, keyed by the permission
        // name.
        permissions.forEach { permission, isGranted ->
            properties[permission] = isGranted
        }
        // A null foreignSkuId becomes the text "null" through the nullable toString.
        properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
        captureEvent(requireContext(), "Permissions Result", properties)
        // Handle Permission granted/rejected
        var permissionGranted = true
        // An empty result map leaves permissionGranted true, so it counts as granted; any single
        // false entry sends the flow to permissionNotGranted.
        if (permissions.isNotEmpty()) {
            permissions.entries.forEach {
                if (!it.value) {
                    permissionGranted = false
                }
            }

        }
        if (permissionGranted) onPermissionGranted()
        else permissionNotGranted()
    }

    /**
     * Supplies the view-model class to BaseFragment.
     */
    override fun getViewModel() = DraftViewModel::class.java

    /**
     * Inflates the layout binding without attaching it to the container.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSignupSdkBinding.inflate(inflater, container, false)

    /**
     * Registers every observer that drives the flow and starts it by asking for permissions; later
     * steps run only when the view model posts to these LiveData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        // The loading text comes from the language data under the Loadingcamera key of
        // shootScreen.
        binding.tvSettingUp.text = LanguageDataParsing.getValueForAppScreenKey("Loadingcamera", "shootScreen")

        latLongManager = viewModel.latLongManager

        // The video permission list must be chosen before the request on the next line, since both
        // the request and allPermissionsGranted use this field.
        if (requireActivity().intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT,false))
            permissions = PermissionManager.videoPermissions

        // First step of the whole flow: the result callback in permissionRequest decides between
        // continuing setup and sending the user to Settings.
        permissionRequest.launch(permissions.toTypedArray())

        // The payload is ignored; any emission hides both the progress bar and its label.
        viewModel.hideLoader.observe(viewLifecycleOwner){
            binding.pbSettingUp.visibility = View.GONE
            binding.tvSettingUp.visibility = View.GONE
        }

        // Routes a SKU loaded by the view model. The host intent's reshoot flag wins over its
        // video flag, and with neither flag set the SKU is resumed as a photo draft.
        viewModel.draftSku.observe(viewLifecycleOwner) { sku ->
            Log.d(TAG, "SKU DATA FETCHED:::" + sku.skuId)
            Log.d(
                TAG,
                "SKU DATA FETCHED -> IS RESHOOT -> " + requireActivity().intent.getBooleanExtra(
                    "reshoot",
                    false
                )
            )
            Log.d(
                TAG,
                "SKU DATA FETCHED -> IS VIDEOSHOOT -> " + requireActivity().intent.getBooleanExtra(
                    AppConstants.IS_VIDEO_SHOOT,
                    false
                ) + " "
            )

            sku?.let {


                // A reshoot hands the SKU's ids, names, category and frame count to
                // ReshootLoaderActivity and closes this screen.
                if (requireActivity().intent.getBooleanExtra("reshoot", false)) {
                    Log.i("qcTesting",sku.toString())
                    val intent = Intent(
                        requireContext(),
                        ReshootLoaderActivity::class.java
                    )
                    intent.putExtra(SKU_ID, sku.skuId)
                    intent.putExtra(SKU_NAME, sku.skuName)
                    intent.putExtra(SKU_UUID, sku.uuid)
                    intent.putExtra(PROJECT_ID, sku.projectId)
                    intent.putExtra(CATEGORY_ID, sku.categoryId)
                    intent.putExtra(CATEGORY_NAME, sku.categoryName)
                    intent.putExtra(SUB_CAT_ID, sku.subcategoryId)
                    intent.putExtra(EXTERIOR_ANGLES, sku.initialFrames)
                    intent.putExtra(SUB_CAT_NAME, sku.subcategoryName)
                    // The cast picks the Serializable overload of putExtra for isPaid.
                    intent.putExtra("is_paid", sku.isPaid as Serializable)

                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        requireContext(),
                        R.anim.activity_launch_animation,
                        R.anim.activity_finish_animation
                    )
                    requireContext()?.startActivity(intent, options.toBundle())
                    // Closes the host activity after the new one starts, so the back button does
                    // not return to this loader.
                    requireActivity().finishAfterTransition()
                } else if (requireActivity().intent.getBooleanExtra(
                        AppConstants.IS_VIDEO_SHOOT,
                        false
                    )
                ) {

                    // Video drafts are either set up again or reopened, depending on whether
                    // processing data exists.
                    resumeVideoShoot(sku)


                } else {
                    Log.d(TAG, "resume draft check")
                    resumeDraft(sku)
                }
            }
        }


        // Handles the category fetch; success moves on to the draft or background step, and
        // failure logs an event and retries the fetch through handleApiError.
        viewModel.categoryData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Log.d(TAG, "category data success block")
                    onCategoryDataFetched()
                }

                is Resource.Failure -> {
                    Log.d(TAG, "category data fail block")
                    // The failure event is sent only when the application context is available.
                    BaseApplication.getContext()?.let { context ->
                        val properties = HashMap<String, Any?>()
                        properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        properties["category_id"] = Spyne.getCategoryId().toString()
                        properties["response"] = it.objectToString()
                        captureEvent(context, "Category Agnostic Api fail",properties)
                    }

                    // The lambda is the retry action handed to handleApiError, and it calls
                    // getCategoryData again.
                    handleApiError(this, it) { getCategoryData() }
                }
                else -> {
                    Log.d(TAG, "category data else block")
                }
            }
        }


        // A second route into onCategoryDataFetched, taken only when the view model posts true.
        viewModel.onCategoryDataFetched.observe(viewLifecycleOwner) {
            if (it)
                onCategoryDataFetched()
        }

        // Any emission asks the location manager for coordinates, passing false to getLatLong.
        viewModel.getLocation.observe(viewLifecycleOwner) {
            latLongManager?.apply {
                getLatLong(false)
            }
        }

        // The view model posts here once background and configuration choices are ready, and this
        // opens the shoot.
        viewModel.startShoot.observe(viewLifecycleOwner) {
            startShootActivity()
        }

        // Registers the draft-lookup observer in the same setup pass, before any lookup is made.
        observeDraftSku()
    }

    //resume existing video shoot
    private fun resumeVideoShoot(sku: Sku) {
        // With no processing data the video shoot has to be configured again: a view model without
        // a current SKU is given this one as the video draft; otherwise background selection is
        // started. With processing data present the video shoot screen opens directly.
        if(sku.processDataMap.isNullOrEmpty()){
            if(viewModel.sku == null){
                viewModel.setDataForVideoShootDraft(sku)
            }
            else {
                viewModel.selectBackground.value = true
            }
        }else{
            // The category is always passed as the cars category with the name Automobiles,
            // whatever the SKU holds.
            val intent = requireContext().getVideoShootIntent()
            intent.putExtra(AppConstants.SKU_UUID, sku.uuid)
            intent.putExtra(AppConstants.CATEGORY_ID, AppConstants.CARS_CATEGORY_ID)
            intent.putExtra(AppConstants.CATEGORY_NAME, "Automobiles")
            intent.putExtra(AppConstants.IS_ORIGINAL, viewModel.isOriginal)
            intent.putExtra(AppConstants.NUMBER_PLATE_ID,viewModel.processData.numberPlateLogoId)
            intent.putExtra(AppConstants.NUMBER_PLATE_LOGO,viewModel.processData.numberPlateLogo)

            val options = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_launch_animation,
                R.anim.activity_finish_animation
            )
            startActivity(intent, options.toBundle())
            requireActivity().finishAfterTransition()
        }
    }

    /**
     * Picks the step after categories load. With syncProject true the server is asked for an
     * existing draft. Otherwise a missing spyneSkuId starts a new shoot from background selection,
     * and a present one loads that SKU.
     */
    private fun onCategoryDataFetched() {
        Log.d(TAG, "CATEGORY FETCHED CHECK::: SyncProject ::: " + SdkHolder.spyne?.syncProject())
        // syncProject() returning null or false both take the non-sync branch.
        if (SdkHolder.spyne?.syncProject() == true)
            checkDraftExists() //checking if draft exists
        else {
            Log.d(
                TAG,
                "CATEGORY FETCHED CHECK::: SyncProject->FALSE SDK FLOW -> SKU_ID::: " + SdkHolder.spyne?.spyneSkuId
            )
            // Example: with spyneSkuId null and processData containing backgroundId, that value
            // becomes viewModel.processData.backgroundId before background selection starts.
            if (SdkHolder.spyne?.spyneSkuId == null){
                // Only the backgroundId and backgroundName keys are copied, each converted with
                // toString.
                SdkHolder.spyne?.processData()?.let { spyneProcessData ->
                    if (spyneProcessData.containsKey("backgroundId")) viewModel.processData.backgroundId = spyneProcessData["backgroundId"].toString()
                    if (spyneProcessData.containsKey("backgroundName")) viewModel.processData.backgroundName = spyneProcessData["backgroundName"].toString()
                }

                Log.d(TAG,"CATEGORY FETCHED CHECK::: SyncProject->FALSE SDK FLOW -> ISVIDEOSHOOT -> ${requireActivity().intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT,false)}")
                // A video or photo shoot first takes the host's background, else the enterprise's default, then starts.
                viewModel.selectBackground.value = true
            } else { // SDK FLOW WITH DRAFTS
                Log.d(TAG, "SDK FLOW DRAFT FLOW -> SKU_ID::: " + SdkHolder.spyne?.spyneSkuId)
                // The loaded SKU comes back through the draftSku observer.
                viewModel.getSkuById(SdkHolder.spyne?.spyneSkuId.toString())
            } // Draft Exist block
        }

    }


    /**
     * Decides whether to sign up again or go straight to loading data. Stored credentials are
     * compared with the current session, and any mismatch or a missing auth key triggers sign-up.
     * Otherwise the language data and categories are fetched in parallel.
     */
    private fun onPermissionGranted() {
        binding.pbSettingUp.visibility = View.VISIBLE
        binding.tvSettingUp.visibility = View.VISIBLE


        // In sync mode the API key must also match the stored one; in non-sync mode only the user
        // id and auth key are compared.
        if (SdkHolder.spyne?.syncProject() == true) {

            /**
             * If credentials changed then direct to signup api instead of fetching category
             */
            if (Spyne.getApiKey()
                    .toString() != Utilities.getPreference(context, AppConstants.API_KEY) ||
                SdkHolder.spyne?.userId != Utilities.getPreference(context, AppConstants.USER_ID)
                || Utilities.getPreference(context, AppConstants.AUTH_KEY).isNullOrEmpty()
            ) {
                Log.d(
                    "Permission_granted",
                    "Fetching user data"
                )

                signupUser(SdkHolder.spyne?.userId.toString())
            }
            /**
             * Else fetch category directly
             */
            else {
                Log.d(
                    "Permission_granted",
                    "Fetching category data"
                )
                // The language code defaults to en when no language config is set.
                viewModel.getLanguagesData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                Log.d("Language data 304", SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                getCategoryData()

            }
        } else {
            /**
             * If credentials changed then direct to signup api instead of fetching category
             */
            if (SdkHolder.spyne?.userId != Utilities.getPreference(
                    context,
                    AppConstants.USER_ID
                ) ||
                Utilities.getPreference(context, AppConstants.AUTH_KEY).isNullOrEmpty()
            ) {
                Log.d(
                    "Permission_granted",
                    "Fetching user data"
                )

                // The user id is sent as the signupUser argument, which is named emailId; a null
                // userId becomes "null".
                signupUser(SdkHolder.spyne?.userId.toString())
            }
            /**
             * Else fetch category directly
             */
            else {
                Log.d(
                    "Permission_granted",
                    "Fetching category data"
                )
                viewModel.getLanguagesData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                Log.d("Language data 330",  SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                getCategoryData()

            }
        }
        // Runs on both branches, so the language result is observed even when sign-up runs instead
        // of the language fetch.
        observeLangData()
    }

    /**
     * Starts sign-up on the view model, records a login event, and then attaches the result
     * observer.
     */
    fun signupUser(emailId: String) {
        viewModel.signupIntoSDK(emailId)
        val properties = HashMap<String, Any?>()
        properties["emailId"] = emailId
        properties["apiKey"] = Spyne.getApiKey().toString()
        properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
        captureEvent(requireContext(),Events.LOGIN_INTIATED,properties)

        // Each call adds another observer to signupIntoSDKRes.
        observeSignup(emailId)
    }


    /**
     * The event properties are built once here and handed to SignupResultHandler for every
     * emission.
     */
    private fun observeSignup(emailId: String) {
        val properties = HashMap<String, Any>()
        properties["emailId"] = emailId
        properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()

        viewModel.signupIntoSDKRes.observe(viewLifecycleOwner) {
            // SignupResultHandler is built with the properties, this fragment and the id, then
            // invoked with the Resource.
            SignupResultHandler(properties, this@SignUpSdkFragment, emailId)(it)
        }
    }

    /**
     * On success or failure it only hides the progress dialog; failure also retries with the same
     * language code fallback as onPermissionGranted.
     */
    private fun observeLangData() {
        // Observes with the fragment as lifecycle owner, not viewLifecycleOwner, so the observer
        // lasts as long as the fragment.
        viewModel.getLanguagesData.observe(this) {
            when (it) {
                is Resource.Success -> Utilities.hideProgressDialog()
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()

                    handleApiError(this, it) {
                        viewModel.getLanguagesData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                    }
                }
                Resource.Loading -> {}
            }
        }
    }

    /**
     * Thin wrapper used both for the first fetch and as the retry action on category failure.
     */
    fun getCategoryData() {
        viewModel.getCategoryData()
    }


    /**
     * Builds the lookup query for an existing project. A reshoot looks up by the SKU id from the
     * host intent; otherwise it looks up by the enterprise SKU id with a shoot-type suffix. The
     * auth key is added in both cases.
     */
    fun checkDraftExists() {

        var queries = HashMap<String, String>()
        Log.d(TAG, "Reshoot::: " + requireActivity().intent.getBooleanExtra("reshoot", false))
        // The reshoot flag is read from the host activity's intent each time rather than stored.
        if (requireActivity().intent.getBooleanExtra("reshoot", false)) {
            queries["skuId"] =
                requireActivity().intent.getStringExtra(AppConstants.SKU_ID).toString()

            queries["auth_key"] =
                Utilities.getPreference(BaseApplication.getContext(), AppConstants.AUTH_KEY)
                    .toString()
        } else {

            // Example: foreignSkuId ABC gives ABC_360 for a video shoot and ABC_catalog otherwise;
            // a null foreignSkuId gives null_catalog.
            queries["foreign_sku_id"] =
                SdkHolder.spyne?.foreignSkuId.toString() + if (viewModel.isVideoShoot) "_360" else "_catalog"

            queries["auth_key"] =
                Utilities.getPreference(BaseApplication.getContext(), AppConstants.AUTH_KEY)
                    .toString()

        }

        // The answer arrives in the observer registered by observeDraftSku.
        viewModel.getProjectBySku(queries)
    }


    /**
     * Handles the project lookup. Success syncs the returned SKU into local state, a 404 means no
     * project exists, and other failures retry the lookup.
     */
    private fun observeDraftSku() {
        viewModel.projectBySkuRes.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    Log.d(TAG, "GOT Draft project")
                    requireContext()?.let { context ->
                        val properties = HashMap<String, Any?>()
                        properties["response"] = Gson().toJson(it)
                        properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        properties["sku_id"] = requireActivity().intent.getStringExtra(SKU_ID)
                        properties["enterprise_user_id"] = SdkHolder.spyne?.userId
                        captureEvent(context, "Got Draft Project",properties)
                    }

                    // The SKU data is nested under value.data.skuData in the success payload.
                    val skuData = it.value.data.skuData
                    Log.d(TAG, "Syncing project sku data")
                    // Syncing is expected to lead back to the draftSku observer, which chooses the
                    // next screen.
                    viewModel.syncProjectSku(skuData)
                }

                is Resource.Failure -> {



                    Log.d(TAG, "Get Draft OR Reshoot Project Failed ")
                    requireContext()?.let { context ->

                        val eventName =
                            if (requireActivity().intent.getBooleanExtra("reshoot", false))
                                "Get Reshoot Project Failed"
                            else "Get Draft Project Failed"

                        val properties = HashMap<String, Any?>()
                        properties["response"] = it
                        properties["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        properties["sku_id"] = requireActivity().intent.getStringExtra(SKU_ID)
                        properties["enterprise_user_id"] = SdkHolder.spyne?.userId

                        captureEvent(context, eventName,properties)
                    }


                    // A null error code counts as 0, so only an explicit 404 reaches the
                    // no-project branch.
                    if (it.errorCode?:0 == 404) {
                        Log.d(
                            TAG,
                            "Failure message::: " + it.errorCode + " Sku::: " + requireActivity().intent.getStringExtra(
                                AppConstants.SKU_ID
                            )
                        )
                        // With no draft for a new shoot, the flow continues with a fresh shoot by
                        // loading backgrounds.
                        if (!requireActivity().intent.getBooleanExtra("reshoot", false)) {
                            viewModel.getBackgrounds()


                        } else {
                            // For a reshoot a missing project means the given SKU id is wrong, so
                            // an exit dialog shows that id with an Exit action.
                            val bundle = Bundle()
                            bundle.putString(
                                "message",
                                requireActivity().intent.getStringExtra(AppConstants.SKU_ID)
                                    .toString() + " Sku id is invalid"
                            )
                            bundle.putString("action", "Exit")

                            val shootExitDialog = ShootExitDialog()
                            shootExitDialog.arguments = bundle
                            // The dialog is shown only while the activity's fragment manager is
                            // not destroyed.
                            if (!requireActivity().supportFragmentManager.isDestroyed)
                                shootExitDialog.show(
                                    requireActivity().supportFragmentManager,
                                    "ShootExit"
                                )

                        }
                    } else {


                        // Any other failure is passed to handleApiError with checkDraftExists as
                        // the retry.
                        handleApiError(this, it) { checkDraftExists() }
                    }
                }

                Resource.Loading -> {}
            }
        }
    }

    /**
     * Chooses the activity for a resumed photo draft and either fetches its images first or opens
     * it at once.
     */
    private fun resumeDraft(sku: Sku) {
        Log.d(
            TAG,
            "SKU::: IMAGECOUNT -> " + sku.imagesCount + " ::: STATUS -> " + sku.status
        )
        // Example: imagesCount 5 with status draft opens DraftSkuDetailsActivity. Five images with
        // any other status open ShootActivity unless addReplace is false. Zero images always open
        // ShootActivity.
        val draftIntent = if (sku.imagesCount > 0) {
            if (sku.status == "draft") {
                Intent(
                    requireContext(),
                    DraftSkuDetailsActivity::class.java
                )
            } else {
                // A null addReplace, or no SdkHolder.spyne at all, counts like true here.
                if (SdkHolder.spyne?.addReplace != false) {
                    Intent(
                        requireContext(),
                        ShootActivity::class.java                        )
                } else {
                    Intent(
                        requireContext(),
                        DraftSkuDetailsActivity::class.java                        )
                }
            }

        } else {
            Intent(
                requireContext(),
                ShootActivity::class.java
            )
        }

        // SKUs with images go through fetchImages, which adds the background id before
        // FetchImagesTask runs; empty SKUs are opened immediately.
        if (sku.imagesCount > 0) fetchImages(sku,draftIntent)
        else setIntentDataDraft(sku,draftIntent)
    }

    /**
     * Fills the intent with the SKU's project, category, naming, status and frame data and marks
     * it as coming from the local database and from drafts. It then hides the progress dialog,
     * starts the activity and closes the host.
     */
    fun setIntentDataDraft(sku: Sku, draftIntent: Intent){
        draftIntent.putExtra(AppConstants.FROM_LOCAL_DB, true)
        draftIntent.putExtra(AppConstants.FROM_DRAFTS, true)
        draftIntent.putExtra(PROJECT_ID, sku.projectId)
        draftIntent.putExtra(CATEGORY_NAME, sku.categoryName)
        // The category id sent here is this fixed literal, not sku.categoryId.
        draftIntent.putExtra(CATEGORY_ID, "cat_d8R14zUNE")
        draftIntent.putExtra(SUB_CAT_ID, sku.subcategoryId)
        draftIntent.putExtra(SUB_CAT_NAME, sku.subcategoryName)
        draftIntent.putExtra(SKU_NAME, sku.skuName)
        draftIntent.putExtra(PROJECT_NAME, sku.skuName)
        draftIntent.putExtra(AppConstants.IMAGE_COUNT, sku.imagesCount)
        draftIntent.putExtra(AppConstants.SKU_STATUS, sku.status)
        draftIntent.putExtra(AppConstants.SKU_CREATED, true)
        draftIntent.putExtra(SKU_ID, sku.skuId)
        draftIntent.putExtra(SKU_UUID, sku.uuid)
        draftIntent.putExtra(EXTERIOR_ANGLES, sku.initialFrames)
        draftIntent.putExtra("is_paid", sku.isPaid)
        draftIntent.putExtra(AppConstants.IS_360, sku.isThreeSixty)
        // Resuming always begins at the exterior step; the interior and misc flags are set false.
        draftIntent.putExtra(AppConstants.RESUME_EXTERIOR, true)
        draftIntent.putExtra(AppConstants.RESUME_INTERIOR, false)
        draftIntent.putExtra(AppConstants.RESUME_MISC, false)
        Log.d("DraftScreen", "Reshoot Sku UUId " + sku.uuid)

        // The dialog must be hidden before the host activity finishes.
        Utilities.hideProgressDialog()

        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.activity_launch_animation,
            R.anim.activity_finish_animation
        )
        requireContext().startActivity(draftIntent, options.toBundle())
        requireActivity().finishAfterTransition()
    }




    /**
     * Shows a message and opens this app's settings page; the result returns to resultLauncher's
     * callback.
     */
    private fun permissionNotGranted() {
        Toast.makeText(requireContext(), "Permissions not granted...", Toast.LENGTH_LONG).show()

        val intent =
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
        // Launching through resultLauncher, not startActivity, is what lets the flow recheck
        // permissions when the user comes back.
        resultLauncher.launch(intent)
    }


    /**
     * True only if every entry in the current permissions list is granted; an empty list yields
     * true.
     */
    private fun allPermissionsGranted() = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens a processed SKU. In non-sync mode it either hands off to the reshoot path or rebuilds
     * the local image list and opens ShootActivity in reshoot mode; otherwise it opens
     * ProcessedImageActivity.
     */
    private fun startProcessActivity(
        item: Sku
    ) {
        // Only an explicit false enters this branch, so the non-null assertion on the next line
        // cannot fail once it is reached.
        if (SdkHolder.spyne?.syncProject() == false) {
            if (!SdkHolder.spyne!!.reshootImages.isNullOrEmpty()) {

                // The coroutine runs in GlobalScope, outside the fragment's lifecycle.
                GlobalScope.launch {
                    startProcessActivityReshoot(item)
                }

            } else {
                GlobalScope.launch(Dispatchers.IO) {


                    // The SKU id is asserted non-null here, and the call runs on the IO
                    // dispatcher.
                    when (val response = repository.getImagesOfSkuV2(item.skuId!!)) {
                        Resource.Loading -> {
                            //Do Nothing
                        }
                        is Resource.Failure -> {
                            //Do Nothing
                        }
                        is Resource.Success -> {
                            /**
                             * if api success set data & sync local db
                             */

                            /**
                             * update sku name to image entity
                             */
                            response.value?.imageList?.forEach {
                                // Each fetched image is tagged with the SKU's name before it is
                                // stored.
                                it.skuName = item.skuName
                            }

                            /**
                             * update images to local db
                             */
                            AppDatabase.getInstance(requireContext())
                                .imageDao()
                                .insertImagesWithCheck(
                                    response.value?.imageList as ArrayList<Image>,
                                    item.uuid
                                )

                            // The 360 list from the response is asserted non-null.
                            AppDatabase.getInstance(requireContext())
                                .skuDao()
                                .updateThreeSixtyList(
                                    item.uuid, response.value.threeSixtyList!!
                                )

                            val localImages =
                                AppDatabase.getInstance(requireContext())
                                    .imageDao()
                                    .getImagesBySkuId(item.uuid)

                            val reshootImages = ArrayList<Image>()

                            // An image counts for reshoot when its QC status is reshoot or its
                            // upload status is failed.
                            for (i in localImages.indices) {
                                if (localImages[i].qcStatus == "reshoot" ||
                                    localImages[i].status == "failed"
                                )
                                    reshootImages.add(localImages[i])
                            }

                            // The selection helper is set only when at least one image needs a
                            // reshoot; otherwise it keeps any earlier selection.
                            if (reshootImages.isNotEmpty()) {

                                /**
                                 * selecting already selected images which required to reshoot
                                 */
                                val selectedReshootImages = ArrayList<ReshootImage>()

                                for (i in reshootImages.indices) {
                                    val image = reshootImages[i]
                                    selectedReshootImages.add(
                                        ReshootImage(
                                            image.overlayId, image.name, image.image_category, image.sequence, image.uuid
                                        )
                                    )
                                }

                                // ShootActivity is expected to read this shared selection to know
                                // which images to capture again.
                                SelectedImagesHelper.setSelectedReshootImageList(selectedReshootImages)
                            }


                            // Built and started from the IO coroutine with IS_RESHOOT set; this
                            // fragment's activity is not finished on this path.
                            val intent = Intent(
                                context,
                                ShootActivity::class.java
                            )

                            intent.apply {
                                putExtra(PROJECT_ID, item.projectId)
                                putExtra(SKU_UUID, item.uuid)
                                putExtra(SKU_ID, item.skuId)
                                putExtra(SKU_NAME, item.skuName)
                                putExtra(CATEGORY_ID, item.categoryId)
                                putExtra(CATEGORY_NAME, item.categoryName)
                                putExtra(SUB_CAT_ID, item.subcategoryId)
                                putExtra(EXTERIOR_ANGLES, item.initialFrames)
                                putExtra(AppConstants.IS_RESHOOT, true)
                            }
                            val options = ActivityOptionsCompat.makeCustomAnimation(this@SignUpSdkFragment.requireContext(), R.anim.activity_launch_animation, R.anim.activity_finish_animation)

                            requireContext().startActivity(intent,options.toBundle())
                        }
                    }

                }
            }
            // Ends the non-sync path so it never also opens ProcessedImageActivity.
            return
        }
        // Reached when syncProject is true or null.
        val intent = Intent(context, ProcessedImageActivity::class.java)

        intent.apply {
            putExtra(PROJECT_ID, item.projectId)
            putExtra(SKU_ID, item.skuId)
            putExtra(SKU_UUID, item.uuid)
            putExtra(SKU_NAME, item.skuName)
            putExtra(CATEGORY_ID, item.categoryId)
            putExtra(CATEGORY_NAME, item.categoryName)
            putExtra(SUB_CAT_ID, item.subcategoryId)
            putExtra(SUB_CAT_NAME, item.subcategoryName)
            putExtra(EXTERIOR_ANGLES, item.initialFrames)
            putExtra("is_paid", item.isPaid)
            putExtra(AppConstants.IMAGE_TYPE, item.categoryName)
            // IS_360 is always true on this path, whatever the SKU's own flag.
            putExtra(AppConstants.IS_360, true)
        }
        val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.activity_launch_animation, R.anim.activity_finish_animation)

        requireContext().startActivity(intent,options.toBundle())
    }


    /**
     * Loads the stored category configuration and turns it into a ShootConfiguration. Video shoots
     * read the video_shoot object and save the configuration as the default; photo shoots read
     * shoot_experience and load the shoot. The frame count comes from the default key, else the
     * first listed frame, else 0.
     */
    private fun startShootActivity() {
        Utilities.showProgressDialogVideo(
            requireContext(),
            LanguageDataParsing.getValueForAppScreenKey("GettingYourConfiguration", "shootScreen").toString()
        )

        lifecycleScope.launch {
            // fetchStartCategory runs on the IO dispatcher; the JSON parsing below runs back on
            // the lifecycle coroutine's dispatcher.
            val localResponse = withContext(Dispatchers.IO) {
                fetchStartCategory()
            }
            Log.d(TAG, "START SHOOT CONFIG BLOCK")

            // Only the first number plate in the list is used, and only when the list is not
            // empty.
            val numberPlateList = viewModel.parseJsonArrayToNumberPlateDetailsList(
                 localResponse?.data?.let { JSONObject(it).optJSONArray("numberPlateList") }

            )

            var shootConfiguration: ShootConfiguration? = null

            // Needs the configuration data to contain a video_shoot object, because getJSONObject
            // throws when the key is absent.
            if (requireActivity().intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false)) {
                val videoFramesArray = localResponse?.data?.let {
                    if (JSONObject(it).getJSONObject("video_shoot").has("video_frames"))
                    JSONObject(it).getJSONObject("video_shoot")
                        .getJSONArray("video_frames")
                    else null
                }
                // Frame counts are appended in array order to the shared frameList.
                videoFramesArray?.also {
                    for (i in 0 until it.length()) {
                        frameList.add(it.getInt(i))
                    }
                }

                // Example: without default_video_frames and with video_frames [8, 16] on the first
                // call, the count is 8; with neither key it is 0.
                val numbersCount = localResponse?.data?.let {
                    if (JSONObject(it).getJSONObject("video_shoot")
                            .has("default_video_frames")
                    )
                        JSONObject(it).getJSONObject("video_shoot")
                            .getInt("default_video_frames")
                    else null
                } ?: if (frameList.size == 0)
                    0
                else
                    frameList[0]

                // The event records the chosen frame count with the enterprise id from
                // preferences.
                captureEvent(
                    BaseApplication.getContext(),
                    Events.default_angle_frame,
                    hashMapOf<String, Any?>().apply {
                        this["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        this[AppConstants.ENTERPRISE_ID] = Utilities.getPreference(
                            BaseApplication.getContext(),
                            AppConstants.ENTERPRISE_ID
                        )
                        this[AppConstants.NO_OF_FRAMES] = numbersCount
                    })

                // The second argument is true for the video branch; the two number plate arguments
                // are null when no plate is configured.
                if(numberPlateList.isEmpty()){
                    shootConfiguration = ShootConfiguration(SdkHolder.spyne?.userId.toString(),
                        true,
                        viewModel.processData.backgroundId.toString(),
                        viewModel.processData.backgroundThumbnail.toString(),
                        viewModel.processData.backgroundStudioType.toString(),
                        viewModel.processData.aiBackgroundType.toString(),
                        null,
                        null,
                        numbersCount,
                        viewModel.processData.isOriginal)
                }
                else{
                    shootConfiguration = ShootConfiguration(SdkHolder.spyne?.userId.toString(),
                        true,
                        viewModel.processData.backgroundId.toString(),
                        viewModel.processData.backgroundThumbnail.toString(),
                        viewModel.processData.backgroundStudioType.toString(),
                        viewModel.processData.aiBackgroundType.toString(),
                        numberPlateList?.get(0)?.number_plate_logo_id,
                        numberPlateList?.get(0)?.number_plate_logo_url,
                        numbersCount,
                        viewModel.processData.isOriginal)
                }
                // The repository needs a context and is created on the IO dispatcher just before
                // the save.
                this@SignUpSdkFragment.lifecycleScope.launch(Dispatchers.IO) {
                    // This is the only assignment of the lateinit repository field.
                    shootConfigurationRepository = ShootConfigurationRepository(requireContext())
                    saveDefaultShootConfiguration(shootConfiguration!!)
                }
            } else {
                // Needs a shoot_experience object in the data; frames listed there are appended to
                // frameList just as in the video branch.
                val framesArray = localResponse?.data?.let {
                    if (JSONObject(it).getJSONObject("shoot_experience").has("frames"))
                    JSONObject(it).getJSONObject("shoot_experience")
                        .getJSONArray("frames")
                    else null
                }
                framesArray?.also {
                    for (i in 0 until it.length()) {
                        frameList.add(it.getInt(i))
                    }
                }

                // Example: with default_angle_frames 36 the count is 36 even if frames lists [8,
                // 16].
                val defaultAngleFrames = localResponse?.data?.let {
                    if (JSONObject(it).getJSONObject("shoot_experience")
                            .has("default_angle_frames")
                    )
                        JSONObject(it).getJSONObject("shoot_experience")
                            .getInt("default_angle_frames")
                    else null
                } ?: if (frameList.size == 0)
                    0
                else
                    frameList[0]

                captureEvent(
                    BaseApplication.getContext(),
                    Events.default_angle_frame,
                    hashMapOf<String, Any?>().apply {
                        this["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        this[AppConstants.ENTERPRISE_ID] = Utilities.getPreference(
                            BaseApplication.getContext(),
                            AppConstants.ENTERPRISE_ID
                        )
                        this[AppConstants.NO_OF_FRAMES] = defaultAngleFrames
                    })

                // Same construction as the video branch, but with false as the second argument.
                if(numberPlateList.isEmpty()){
                    shootConfiguration = ShootConfiguration(SdkHolder.spyne?.userId.toString(),
                        false,
                        viewModel.processData.backgroundId.toString(),
                        viewModel.processData.backgroundThumbnail.toString(),
                        viewModel.processData.backgroundStudioType.toString(),
                        viewModel.processData.aiBackgroundType.toString(),
                        null,
                        null,
                        defaultAngleFrames,
                        viewModel.processData.isOriginal)
                }
                else {
                    shootConfiguration = ShootConfiguration(SdkHolder.spyne?.userId.toString(),
                        false,
                        viewModel.processData.backgroundId.toString(),
                        viewModel.processData.backgroundThumbnail.toString(),
                        viewModel.processData.backgroundStudioType.toString(),
                        viewModel.processData.aiBackgroundType.toString(),
                        numberPlateList?.get(0)?.number_plate_logo_id,
                        numberPlateList?.get(0)?.number_plate_logo_url,
                        defaultAngleFrames,
                        viewModel.processData.isOriginal)
                }
                // The configuration is loaded with its frame count on the fragment's lifecycle
                // scope.
                this@SignUpSdkFragment.lifecycleScope.launch {
                    loadShootConfiguration(shootConfiguration!!, defaultAngleFrames)
                }
            }
        }
    }

    /**
     * Builds the video shoot intent from the view model's current video, SKU, background and
     * number plate data, then opens it and closes the host.
     */
    fun videoShootConfiguration() {
        Log.d(TAG, "VIDEO SHOOTCONFIG BLOCK")
        val intent = requireActivity().getVideoShootIntent()
        intent.putExtra(AppConstants.VIDEO_UUID, viewModel.videoDetails?.uuid)
        intent.putExtra(AppConstants.SKU_UUID, viewModel.sku?.uuid)
        intent.putExtra(AppConstants.CATEGORY_ID, AppConstants.CARS_CATEGORY_ID)
        intent.putExtra(AppConstants.CATEGORY_NAME, "Automobiles")
        intent.putExtra(AppConstants.IS_ORIGINAL, viewModel.isOriginal)
        intent.putExtra(AppConstants.BACKGROUND_ID, viewModel.processData.backgroundId)
        intent.putExtra(AppConstants.BACKGROUND_NAME, viewModel.processData.backgroundName)
        intent.putExtra(AppConstants.NUMBER_PLATE_ID,viewModel.processData.numberPlateLogoId)
        intent.putExtra(AppConstants.NUMBER_PLATE_LOGO,viewModel.processData.numberPlateLogo)

        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.activity_launch_animation,
            R.anim.activity_finish_animation
        )
        startActivity(intent, options.toBundle())
        // The progress dialog is hidden after the start call and before the host activity
        // finishes.
        Utilities.hideProgressDialog()
        requireActivity().finishAfterTransition()
    }

    /**
     * Requests the SKU's images, copies the first image's background id into the draft intent, and
     * hands off to FetchImagesTask on the IO dispatcher.
     */
    fun fetchImages(sku: Sku, draftIntent: Intent){
        Log.d(TAG, "FETCH IMAGE BLOCK")
        // The request runs in a coroutine; the result arrives through the LiveData observed below.
        lifecycleScope.launch {
            viewModel.getImagesV2(
                sku.skuId,
                sku.uuid,
                sku.skuName
            )
        }

        // Each call registers one more observer on imagesOfSkuResV2.
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner){
            when (it) {
                is Resource.Success -> {
                    // Indexing imageList[0] requires the success response to contain at least one
                    // image.
                    Log.d(TAG, "FETCH IMAGE SUCCESS ::: Getting first Bg ::: ${it.value.imageList[0].backgroundId}")
                    draftIntent.putExtra(AppConstants.BACKGROUND_ID, it.value.imageList[0].backgroundId)

                    lifecycleScope.launch(Dispatchers.IO){
                        // FetchImagesTask receives this fragment and the prepared intent and runs
                        // on the IO dispatcher.
                        FetchImagesTask(sku, this@SignUpSdkFragment, draftIntent).run()
                    }
                }
                is Resource.Failure -> {
                    Utilities.hideProgressDialog()

                    // On failure the dialog is hidden and the retry repeats the same image request
                    // with the same SKU ids.
                    handleApiError(this, it) { lifecycleScope.launch { viewModel.getImagesV2(sku.skuId, sku.uuid, sku.skuName) } }
                }
                Resource.Loading -> {}
            }
        }
    }
}
