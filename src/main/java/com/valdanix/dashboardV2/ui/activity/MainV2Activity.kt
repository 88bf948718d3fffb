/*
 * Hosts the main dashboard screen. It swaps fragments in one container, opens dialogs and overlay
 * fragments when LiveData flags on HomeViewModel turn true, and starts the camera shoot flow once
 * runtime permissions are granted. onCreate wires the observers, requests category settings and
 * caches them in preferences, and starts an immediate in-app update check; onResume picks up an
 * update already in progress and may show a shoot feedback fragment. The shoot path runs from the
 * startShoot flag to the permission request, then onPermissionGranted, then startShoot, which
 * needs categoryAgnosticData to already hold a value. currentFragment records what
 * setCurrentFragment or the scanner observer last placed, and onBackPressed decides from it
 * whether back goes home or leaves.
 */
package com.valdanix.dashboardV2.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.valdanix.BuildConfig
import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseActivity
import com.valdanix.base.network.Resource
import com.valdanix.catlogingocr.CatlogingOcrActivity
import com.valdanix.catlogingocr.RegistrationDataFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.dashboardV2.ui.dialog.SwitchEnterpriseDialog
import com.valdanix.dashboardV2.ui.fragment.CarlensImprintFragment
import com.valdanix.dashboardV2.ui.fragment.HelpSupportFragment
import com.valdanix.dashboardV2.ui.fragment.NewHomeFragment
import com.valdanix.dashboardV2.ui.fragment.UserPolicyFragment
import com.valdanix.dashboardV2.ui.fragment.UserProfileFragment
import com.valdanix.databinding.ActivityMainV2Binding
import com.valdanix.feedbackdialog.FeedbackDialog
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.handleApiError
import com.valdanix.needs.utils.setLocale
import com.valdanix.needs.utils.showConnectionChangeView
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.renamedialog.RenameSkuDialog
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.skus.ui.fragment.AllSkuFragment
import com.valdanix.updateuser.UpdateUserFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainV2Activity : BaseActivity() {
    private val TAG = "MainV2Activity"
    private lateinit var binding: ActivityMainV2Binding
    /**
     * Each of these fragments is created once per activity instance and reused on every
     * navigation, so onBackPressed can compare currentFragment against them by identity.
     */
    private val homeFragment = NewHomeFragment()
    private val updateUserFragment = UpdateUserFragment()
    private val userProfileFragment = UserProfileFragment()
    private val helpSupportFragment = HelpSupportFragment()
    private val MYREQUESTCODE = 1
    private lateinit var viewModel: HomeViewModel
    /**
     * Per-instance guards used in onResume: while it is 1, the sku from the launching intent may
     * still be inserted for feedback; incrementing it blocks later inserts.
     */
    private var cntForInsert = 1
    /**
     * While this is 1, onResume may still add the feedback fragment; incrementing it stops a
     * second copy from being stacked when the activity resumes again.
     */
    private var cntShowFrag =1

    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var currentFragment: Fragment
    private lateinit var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val projectFragment = AllSkuFragment()
    val catlogingOcrFragment = RegistrationDataFragment()

    /**
     * Built once from the SDK level. On API 33 and up the list is CAMERA, READ_MEDIA_IMAGES,
     * READ_MEDIA_VIDEO, POST_NOTIFICATIONS and ACCESS_MEDIA_LOCATION. On API 29 it is CAMERA,
     * READ_EXTERNAL_STORAGE, ACCESS_MEDIA_LOCATION and WRITE_EXTERNAL_STORAGE, because 29 is at
     * least Q but below R.
     */
    private val permissions = mutableListOf(Manifest.permission.CAMERA).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
            add(Manifest.permission.READ_MEDIA_VIDEO)
            add(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNullOrEmpty() || permissions.all { it.value }) {
                onPermissionGranted()
            } else {
                permissionNotGranted()
            }
        }

    /**
     * Runs when the user returns from the app settings screen. The result code is ignored and each
     * permission is checked again directly, because that screen does not report what changed.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (allPermissionsGranted()) {
                onPermissionGranted()
            } else {
                Toast.makeText(
                    this,
                    this.getString(R.string.permissions_not_granted),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.grey_700)

        // Make status bar icons DARK so they are visible on your light header background
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        setLocale(this)
        // Sets this flag to true every time the activity is created.
        Utilities.saveBool(this, AppConstants.NEW_ENTERPRISE_USER, true)

        // Each creation of this screen drops the Wi-Fi connection and stores the camera-connected
        // flag as false, so later screens start from a disconnected state.
        com.valdanix.sdk.needs.Utilities.disconnectFromWifi()
        com.valdanix.sdk.needs.Utilities.saveBool(this, com.valdanix.sdk.needs.AppConstants.IS_RICOH_CAMERA_CONNECTED,false)

        Log.d(TAG, "onCreate: ${Utilities.getPreference(this, AppConstants.TEAM_ID)}")


        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)


        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Registered in onCreate, which is still early enough for the Activity Result API. Any
        // non-OK result from the immediate update screen, for example a cancel, sends the task to
        // the background, finishes the activity and runs the version check again.
        appUpdateLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    moveTaskToBack(true);
                    finish()
                    checkAppVersion()
                }
            }

        // Replace puts home into the container on every creation, including recreation after a
        // configuration change.
        setCurrentFragment(homeFragment)

        checkAppVersion()

        //check for category agnostic
        getCategoryAgnosticData()
        observeCategoryAgnosticData()

        // Remember the sku of a pending shoot rating, if there is one
        lifecycleScope.launch(Dispatchers.IO) {
            val response = viewModel.getPendingShootRating()
            viewModel.selectedSkuForFeedback = response?.skuId

            if (response == null)
                Utilities.saveBool(this@MainV2Activity, "showReviewDialog", true)


        }

        // The analytics event is captured before the system prompt appears; the permission result
        // callbacks then carry the flow on.
        viewModel.startShoot.observe(this) {
            if (it) {
                val eventHashMap = HashMap<String, Any>()
                eventHashMap[AppConstants.EVENT] = AppConstants.SCREENVIEW
                eventHashMap[AppConstants.PARENT_SCREEN_NAME] = AppConstants.HOME
                eventHashMap[AppConstants.CHILD_SCREEN_NAME] = AppConstants.HOME
                captureEvent(this, Events.permissions_popup_view, eventHashMap)
                permissionRequest.launch(permissions.toTypedArray())
            }
        }

        viewModel.goToHomeFragment.observe(this) {
            if (it) {
                setCurrentFragment(homeFragment)
                // The flag is reset after handling so that the last value, which LiveData delivers
                // again when the observer resubscribes, does not trigger a second navigation.
                viewModel.goToHomeFragment.value = false
            }
        }

        viewModel.showRenameDialog.observe(this) {
            if (it) {
                val dialog = RenameSkuDialog()
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }

        viewModel.showPolicyFragment.observe(this) {
            if (it) {
                // Uses add rather than replace, so the policy screen sits over the current
                // fragment and a back press pops it to reveal that fragment. A new instance is
                // created each time.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in, // Enter animation
                        R.anim.fade_out, // Exit animation
                        R.anim.fade_in,  // Pop enter animation
                        R.anim.slide_out // Pop exit animation
                    )
                    .add(R.id.flContainer, UserPolicyFragment())
                    .addToBackStack("UserPolicyFragment")
                    .commit()
            }
        }

        viewModel.showCarlensImprintFragment.observe(this) {
            if (it) {
                // Same overlay pattern as the policy screen. Its back stack entry reuses the name
                // "UserPolicyFragment".
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in, // Enter animation
                        R.anim.fade_out, // Exit animation
                        R.anim.fade_in,  // Pop enter animation
                        R.anim.slide_out // Pop exit animation
                    )
                    .add(R.id.flContainer, CarlensImprintFragment())
                    .addToBackStack("UserPolicyFragment")
                    .commit()
            }
        }

        viewModel.gotoMyOrderFragmentNew.observe(this) {
            if (it) {
                // Replacing with the project list makes it currentFragment, so a later back press
                // returns to home instead of leaving.
                setCurrentFragment(projectFragment)
            }
        }

        viewModel.openUpdateUserName.observe(this) {
            if (it) {
                // Removes the profile overlay and adds the update-user screen in one back-stack
                // transaction, so popping it restores the profile fragment.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in, // Enter animation
                        R.anim.fade_out, // Exit animation
                        R.anim.fade_in,  // Pop enter animation
                        R.anim.slide_out // Pop exit animation
                    )
                    .addToBackStack("UpdateUserFragment")
                    .remove(userProfileFragment)
                    .add(R.id.flContainer, updateUserFragment)
                    .commit()
            }
        }

        viewModel.openHelpSupportFragment.observe(this){
            if(it){
                val url = "https://console.example/freshworks-widget?email=${Uri.encode(Utilities.getPreference(this, AppConstants.USER_EMAIL), "@")}&enterprise_id=${Uri.encode(Utilities.getPreference(this, AppConstants.ENTERPRISE_ID))}"
                // Arguments are set on the reused instance before it is added again, so each
                // opening carries the current email and enterprise id.
                helpSupportFragment.arguments = Bundle().also {
                    it.putString("url", url)
                }
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in, // Enter animation
                        R.anim.fade_out, // Exit animation
                        R.anim.fade_in,  // Pop enter animation
                        R.anim.slide_out // Pop exit animation
                    )
                    .addToBackStack("HelpSupportFragment")
                    .remove(userProfileFragment)
                    .add(R.id.flContainer, helpSupportFragment)
                    .commit()

                // Reset after handling so a redelivered true does not open the help screen twice.
                viewModel.openHelpSupportFragment.value = false
            }
        }

        viewModel.showNavigationMenu.observe(this) { shouldShow ->
            if (shouldShow) {
                // The same userProfileFragment instance is added as an overlay with a back stack
                // entry, and the update-user and help screens later remove it.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in, // Enter animation
                        R.anim.fade_out, // Exit animation
                        R.anim.fade_in,  // Pop enter animation
                        R.anim.slide_out // Pop exit animation
                    )
                    .addToBackStack("pref fragment")
                    .add(R.id.flContainer, userProfileFragment)
                    .commit()
            }
        }

        viewModel.showEnterpriseFragment.observe(this) {
            if (it) {
                SwitchEnterpriseDialog().show(
                    supportFragmentManager,
                    "SwitchEnterpriseFragment"
                )
                // Reset so the dialog is not shown again when the observer receives the stored
                // value once more.
                viewModel.showEnterpriseFragment.value = false
            }
        }

        //upload pending request
        Spyne.uploadPendingData(this);

        // Reacts to every emission regardless of its value. The scanner fragment gets
        // FROM_RENAME_DIALOG set to true and is added without a back stack entry; recording it as
        // currentFragment lets onBackPressed swap it out for home.
        viewModel.openScanner.observe(this) {
            val bundle = Bundle().apply {
                putBoolean(AppConstants.FROM_RENAME_DIALOG, true)
            }
            catlogingOcrFragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(binding.flContainer.id, catlogingOcrFragment).commit()
            currentFragment = catlogingOcrFragment
        }

    }

    /**
     * Starts the request; results arrive through categoryAgnosticResponse, which
     * observeCategoryAgnosticData handles.
     */
    private fun getCategoryAgnosticData() {
        viewModel.getCategoryAgnosticData()
    }

    private fun observeCategoryAgnosticData() {
        viewModel.categoryAgnosticResponse.observe(this) {
            when (it) {
                is Resource.Failure -> {
                    // handleApiError receives a retry lambda that fetches again, and each retry's
                    // result comes back through this same observer.
                    handleApiError(this,it) {
                        viewModel.getCategoryAgnosticData()
                    }
                }

                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    // Only the first entry of the response list is used; with an empty list this
                    // index access throws.
                    val categoryAgnosticData = it.value.data[0]


                    // SET VINMANDATORY
                    categoryAgnosticData.shootExperience?.let {
                        // Written only when shootExperience is present; otherwise the value stored
                        // earlier stays in preferences.
                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.VIN_MANDATORY,
                            it.vinMandatory
                        )
                    }

                    // Publishing here is what lets startShoot proceed, because it does nothing
                    // until this LiveData holds a value.
                    viewModel.categoryAgnosticData.value = categoryAgnosticData
                    // The video settings go to the SDK's own preference store through the
                    // application context, where the SDK's screens read them.
                    categoryAgnosticData.videoShoot?.let {videoShoot ->
                        com.valdanix.sdk.needs.Utilities.saveBool(
                            BaseApplication.context,
                            com.valdanix.sdk.needs.AppConstants.SHOW_INTERIOR_360_BUTTON,
                            videoShoot.interior360
                        )

                        com.valdanix.sdk.needs.Utilities.saveBool(
                            BaseApplication.context,
                            com.valdanix.sdk.needs.AppConstants.VALIDATE_VIDEO,
                            videoShoot.validateVideo
                        )
                    }

                }
            }

        }
    }

    /**
     * Launches the capture activity with the category's fields and the view model's shoot settings
     * as extras. An inactive category shows a "coming soon" toast instead, and with no category
     * data loaded nothing happens.
     */
    private fun startShoot() {
        viewModel.categoryAgnosticData.value?.let { itemCategory ->

            if (itemCategory.isActive) {
                val intent = Intent(this, CatlogingOcrActivity::class.java)
                intent.putExtra(AppConstants.CATEGORY_ID,itemCategory.categoryId )
                intent.putExtra(AppConstants.ORIENTATION, itemCategory.orientation)
                intent.putExtra(AppConstants.CATEGORY_NAME, itemCategory.name)
                intent.putExtra(AppConstants.FROM_VIDEO, viewModel.fromVideo)
                intent.putExtra(AppConstants.SHOOT_TYPE, viewModel.shoot_type)
                intent.putExtra(AppConstants.IMAGE_URL, itemCategory.displayThumbnail)
                intent.putExtra(AppConstants.DESCRIPTION, itemCategory.description)
                intent.putExtra(AppConstants.COLOR, itemCategory.colorCode)



                Log.d(TAG, "startShoot: ${viewModel.shoot_type}")
                Log.d(TAG, "startShoot: ${viewModel.fromVideo}")
                startActivity(intent)
            } else
                Toast.makeText(
                    this,
                    getString(R.string.coming_soon),
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }

    /**
     * Replace removes every fragment in the container, overlays included. commit only schedules
     * the transaction, so currentFragment changes immediately even though the swap itself happens
     * later on the main thread.
     */
    private fun setCurrentFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.flContainer.id, fragment)
            .commit().also {
                currentFragment = fragment
            }
    }


    /**
     * Opens this app's details page in system settings so the user can grant permissions by hand;
     * the return is handled by resultLauncher.
     */
    private fun permissionNotGranted() {
        Toast.makeText(
            this,
            this.getString(R.string.permissions_not_granted),
            Toast.LENGTH_LONG
        ).show()

        //redirect to settings manually to change permission
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        resultLauncher.launch(intent)
    }

    /**
     * True only when every entry in the SDK-dependent permission list is currently granted.
     */
    private fun allPermissionsGranted() = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks Play for update information. Only when an update is available and the immediate type is
     * allowed does it start the blocking update flow, with asset pack deletion allowed to free
     * space.
     */
    private fun autoUpdatePlayStore() {

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.d(TAG, "appUpdateInfo: ${appUpdateInfoTask}")

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.d(TAG, "appUpdateInfo: ${appUpdateInfo}")
            // Checks that the platform will allow the specified type of update.
            if ((appUpdateInfo.updateAvailability() ==
                        UpdateAvailability.UPDATE_AVAILABLE)
                && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
            ) {

                val options: AppUpdateOptions =
                    AppUpdateOptions.newBuilder(IMMEDIATE).setAllowAssetPackDeletion(true).build()

                // Request the update.
                startForceUpdateFlow(appUpdateInfo, options)
            }

        }
    }

    private fun checkAppVersion() {
        // Builds whose version name contains "debug" skip the update check.
        if (!BuildConfig.VERSION_NAME.contains("debug")) {
            autoUpdatePlayStore()
        }
    }

    private fun onPermissionGranted() {
        // Pending SDK data is uploaded before the capture screen opens; with no network the user
        // only sees a toast.
        if (Utilities.isNetworkAvailable(this)) {
            Spyne.uploadPendingData(this)
            startShoot()
        } else {
            Toast.makeText(
                this,
                getString(R.string.connect_to_the_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onConnectionChange(isConnected: Boolean) {
        // Called through BaseActivity whenever connectivity changes, and shows the connection
        // state over the root view.
        showConnectionChangeView(this, isConnected, binding.root)
    }

    override fun onResume() {
        super.onResume()
        Log.d("FeedbackDialog", "OnResume is called")
        // If an immediate update was started earlier and the user left its screen, this resumes
        // the blocking flow on every return to the activity.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() ==
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {

                val options: AppUpdateOptions =
                    AppUpdateOptions.newBuilder(IMMEDIATE).setAllowAssetPackDeletion(true).build()
                startForceUpdateFlow(appUpdateInfo, options)
            }
        }


        // The feedback logic runs only when the app name resource equals this constant.
        if (getString(R.string.app_name) == AppConstants.SPYNE_AI) {
            lifecycleScope.launch(Dispatchers.IO) {

                val isPopupVisible = viewModel.isPopupVisible()
                // Both the view model check and the stored isPopupVisible preference, which
                // defaults to true, must allow the popup.
                if (isPopupVisible == true && Utilities.getBool(this@MainV2Activity, "isPopupVisible", true)) {


                    // A sku passed in the launching intent becomes the feedback target, and its
                    // isThreeSixty extra is saved to preferences.
                    if (intent.getStringExtra("skuId") != null) {
                        viewModel.selectedSkuForFeedback = intent.getStringExtra("skuId")
                        val isThreeSixty = intent.getBooleanExtra("isThreeSixty", false)
                        Utilities.saveBool(
                            this@MainV2Activity,
                            "isThreeSixty",
                            isThreeSixty
                        )
                        // adds skuId to feedback dialog list
                        val firstInsert = synchronized(this@MainV2Activity) {
                            (cntForInsert == 1).also { if (it) cntForInsert += 1 }
                        }
                        // The synchronized check-and-increment lets only the first resume that
                        // sees cntForInsert at 1 insert the sku; every later resume skips the
                        // insert.
                        if (firstInsert) {
                            viewModel.selectedSkuForFeedback?.let {
                                viewModel.insertSkuForShootFeedback(
                                    it,
                                    isThreeSixty
                                )
                            }
                        }
                    }

                    // Runs after any insert above, so a sku inserted by this resume can be the one
                    // returned as pending.
                    val response = viewModel.getPendingShootRating()

                    response?.let {
                        val isRated = it.isRated
                        // Switches to the main thread because fragment transactions and the view
                        // model field written here belong to the UI.
                        withContext(Dispatchers.Main){
                            if (!isRated) {
                                viewModel.selectedSkuForFeedback = it.skuId
                                // Show the feedback dialog only once
                                if(cntShowFrag ==1){
                                    val shootFeedbackDialog = FeedbackDialog()
                                    supportFragmentManager.beginTransaction().apply {
                                        setCustomAnimations(
                                            R.anim.slide_up,
                                            R.anim.fade_out,
                                            R.anim.fade_in,
                                            R.anim.slide_down
                                        )
                                        add(R.id.flContainer, shootFeedbackDialog)
                                        addToBackStack("FeedbackDialog")
                                        commit()
                                    }
                                    // Incremented only after the fragment is committed, so a
                                    // resume that finds an already rated sku does not use up the
                                    // single showing.
                                    cntShowFrag +=1
                                }

                            }
                        }

                    }
                }
            }
        }

    }

    private fun startForceUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        appUpdateOptions: AppUpdateOptions
    ) {
        // Update listeners can fire after the activity starts finishing, for example after the
        // update launcher's finish call, so starting the flow is skipped then.
        if (isFinishing || isDestroyed) return
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateLauncher,
            appUpdateOptions
        )
    }

    /**
     * If the project list or the scanner is current, back goes home instead of leaving. Overlays
     * added with add do not change currentFragment, so back here still goes home even when an
     * overlay is on top. Otherwise an app-closed event is logged and default handling runs, which
     * pops any back stack entry first.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (currentFragment == projectFragment || currentFragment == catlogingOcrFragment) {
            setCurrentFragment(homeFragment)
        } else {

            val eventHashMap = HashMap<String, Any>()
            eventHashMap[AppConstants.EVENT] = AppConstants.SCREENVIEW
            eventHashMap[AppConstants.PARENT_SCREEN_NAME] = AppConstants.LOGIN
            eventHashMap[AppConstants.CHILD_SCREEN_NAME] = AppConstants.GET_STARTED
            captureEvent(this, Events.app_closed, eventHashMap)

            super.onBackPressed()
        }
    }


}
