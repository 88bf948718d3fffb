/*
 * Runs the SDK signup step that comes before a shoot. It reads intent extras and the map from
 * processData() into DraftViewModel, then either shows SignUpSdkFragment or goes straight to the
 * video shoot screen. When the view model's selectBackground emits true, it takes the background
 * from process data, or requests one from the API and handles the Resource result in
 * observeSdkBackground. Both paths end by setting getLocation when SKU or image location is
 * requested, or startShoot otherwise. onLatLongFetched stores the coordinates on Spyne and then
 * either flags image selection or launches ShootActivity, finishing this activity.
 */
package com.valdanix.sdk.sdk

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.TAG
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.ActivitySignupSdkBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.getVideoShootIntent
import com.valdanix.sdk.locattion.LatLongManager
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import com.valdanix.sdk.shoot.ui.dialogs.ShootExitDialog
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.runBlocking

/**
 * Acts as the LatLongListener for the LatLongManager it creates, so location results come back
 * through onLatLongFetched.
 */
class SignupSDKActivity : AppCompatActivity(), LatLongManager.LatLongListener {
    private lateinit var binding: ActivitySignupSdkBinding

    /**
     * Set in onCreate before anything reads it; every observer and launcher below works through
     * this view model's fields.
     */
    lateinit var draftViewModel: DraftViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupSdkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both arguments pass the same flag, which sets fullscreen and clears nothing else.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setLocale(this)

        // This activity is passed for all three arguments, including as the listener that receives
        // onLatLongFetched.
        val latLongManager =
            LatLongManager(this, this, this)


        draftViewModel =
            ViewModelProvider(this, ViewModelFactory()).get(DraftViewModel::class.java)

        // Stored on the view model so code that holds the view model can reach the same manager.
        draftViewModel.latLongManager = latLongManager

        // Shoot type reported to the background API and analytics
        val shootSource = if((SdkHolder.spyne?.shootType == ShootType.UPLOAD) || (SdkHolder.spyne?.shootType == ShootType.BOTH))

        "imageUpload"
        else if (intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false)) "videoShoot"
        else "imageShoot"

        // This is the same extra checked for shootSource, but there UPLOAD or BOTH takes priority:
        // with shootType BOTH and this extra true, isVideoShoot is true while shootSource is
        // imageUpload.
        draftViewModel.isVideoShoot = intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false)

        // Registered before selectBackground can trigger an API call, so its responses have an
        // observer.
        observeSdkBackground(shootSource)

        // Both keys are optional, and each value goes through toString, so a key that maps to null
        // is stored as the text "null".
        val processDataMap = SdkHolder.spyne?.processData()
        if (processDataMap != null) {
            try {
                if (processDataMap.containsKey("numberPlateLogo")) {
                    // Written both to processData and to the view model field, because later code
                    // reads processData.numberPlateLogo and other code may read the field.
                    draftViewModel.processData.numberPlateLogo =
                        processDataMap["numberPlateLogo"].toString()

                    draftViewModel.numberPlateLogo = draftViewModel.processData.numberPlateLogo

                }

                if (processDataMap.containsKey("numberPlateLogoId")) {
                    draftViewModel.processData.numberPlateLogoId =
                        processDataMap["numberPlateLogoId"].toString()

                    draftViewModel.numberPlateLogoId = draftViewModel.processData.numberPlateLogoId

                }

            }catch (e: Exception){

            }

        }

        // runBlocking waits for both suspend calls to finish, so anything they store is in place
        // before videoShootConfiguration reads videoDetails and sku. Without SKU_UUID both calls
        // are skipped.
        if(intent.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false))
        {
            intent.getStringExtra(AppConstants.SKU_UUID)?.let {
                runBlocking {
                    draftViewModel.setProjectAndSkuData(it)
                    draftViewModel.setVideoDetails(it)
                }

            }
        }

        // When IS_ALREADY_SIGNUP_360 is true, the signup fragment is skipped and this activity
        // hands off to the video shoot screen and finishes, whatever IS_VIDEO_SHOOT says.
        if(!intent.getBooleanExtra(AppConstants.IS_ALREADY_SIGNUP_360, false))
            supportFragmentManager.beginTransaction().add(R.id.flContainer, SignUpSdkFragment()).commit()
        else
            videoShootConfiguration()

        // A false emission does nothing; only true starts background resolution.
        draftViewModel.selectBackground.observe(this) {
            if (it) {
                val backgroundMap = SdkHolder.spyne?.processData()
                if (backgroundMap != null) {
                    if (backgroundMap.containsKey("backgroundId")) {
                        draftViewModel.processData.backgroundId =
                            backgroundMap["backgroundId"].toString()

                        // backgroundName is read only when backgroundId is also present.
                        if (backgroundMap.containsKey("backgroundName")) {
                            draftViewModel.processData.backgroundName =
                                backgroundMap["backgroundName"]
                                    .toString()
                        }

                    }
                }

                // A null or empty id falls back to the API. For example, backgroundId "" calls
                // getSdkBackground, while any non-empty id skips the API.
                if (draftViewModel.processData.backgroundId == null
                    || draftViewModel.processData.backgroundId?.length == 0
                ) {
                    draftViewModel.getSdkBackground(shootSource)

                    Log.d(TAG, "NewSdkApiCalled")
                } else {
                    // Location is fetched first when either flag is set; the shoot then starts
                    // from onLatLongFetched.
                    if (SdkHolder.spyne?.sendSkuLocation() == true
                        || SdkHolder.spyne?.sendImageLocation() == true
                    )
                        draftViewModel.getLocation.value = true
                    else {
                        // With no sku there is nothing to attach processDataMap to, so the shoot
                        // starts directly.
                        if (draftViewModel.sku == null)
                            draftViewModel.startShoot.value = true
                        else {
                            setProcessData()
                            draftViewModel.startShoot.value = true
                        }
                    }

                    // The loader is hidden here only for the no-API branch; the API branch hides
                    // it in the observer.
                    draftViewModel.hideLoader.value = true
                }

            }
        }
    }

    private fun observeSdkBackground(shootSource: String)
    {
        draftViewModel.getSdkBackground.observe(this){

            // Loading emissions are ignored; Success and Failure both hide the loader.
            when (it) {
                is Resource.Success -> {

                    BaseApplication.context?.captureEvent("New Sdk Background Response Success", hashMapOf<String, Any>("enterpriseSkuId" to SdkHolder.spyne?.foreignSkuId.toString(), "emailId"
                        to SdkHolder.spyne?.userId.toString(), "shoot_type" to shootSource, "response" to objectToString(it.value.data)))

                    if (it.value.data.newSdkBackgroundData.newSdkBackgroundList.isNotEmpty()) {

                        // apply assigns the find result even when it is null, so a previous
                        // backgroundSdk is overwritten. The lookup order is defaultBgId match,
                        // then studioType "My Background", then the first item. Example: with
                        // items A("a") and B("b", My Background) and defaultBgId "x", B is chosen.
                        it.value.data.newSdkBackgroundData.newSdkBackgroundList.find { background -> background.backgroundId == it.value.data.newSdkBackgroundData.defaultBgId }.apply {
                            draftViewModel.backgroundSdk = this
                        }
                        if (draftViewModel.backgroundSdk == null) {
                            draftViewModel.backgroundSdk =
                                (it.value.data.newSdkBackgroundData.newSdkBackgroundList.find { it.studioType == "My Background"
                                })
                        }
                        if (draftViewModel.backgroundSdk == null) {
                            draftViewModel.backgroundSdk = (
                                    it.value.data.newSdkBackgroundData.newSdkBackgroundList[0])
                        }
                    }
                    // On an empty list backgroundSdk keeps its earlier value. toString turns a
                    // null id or name into "null".
                    draftViewModel.backgroundSdk?.let { sdk ->
                        draftViewModel.processData.backgroundId =
                            sdk.backgroundId.toString()

                        draftViewModel.processData.backgroundName =
                            sdk.backgroundName.toString()
                    }

                    draftViewModel.hideLoader.value = true

                    // This is the same decision as the branch in onCreate where the background id
                    // comes from process data.
                    if ((SdkHolder.spyne?.sendSkuLocation() == true)
                        || (SdkHolder.spyne?.sendImageLocation()== true)
                    )
                        draftViewModel.getLocation.value = true
                    else {
                        if (draftViewModel.sku == null) draftViewModel.startShoot.value = true
                        else {
                            setProcessData()
                            draftViewModel.startShoot.value = true
                        }
                    }
                }

                is Resource.Loading -> {

                }

                is Resource.Failure -> {
                    BaseApplication.context?.captureEvent("New Sdk Background Response Failure", hashMapOf<String, Any>("enterpriseSkuId" to SdkHolder.spyne?.foreignSkuId.toString(), "emailId"
                        to SdkHolder.spyne?.userId.toString(), "shoot_type" to shootSource, "response" to objectToString(it)))

                    draftViewModel.hideLoader.value = true

                    // The lambda passed in retries the same request with the same shootSource.
                    handleApiError(this, it) { draftViewModel.getSdkBackground(shootSource) }

                }
                }

        }
    }

    /**
     * The map replaces the SKU's processDataMap and is then saved through updateSku. String
     * templates produce "null" when spyne or sku is null.
     */
    private fun setProcessData() {
        Log.d(TAG, "setProcessData: set data")
        val processData = HashMap<String, Any>()
        processData["totalFramesNo"] = "${SdkHolder.spyne?.angles}"
        processData["backgroundId"] = draftViewModel.backgroundSdk?.backgroundId.toString()
        processData["prodSubCatId"] = "${SdkHolder.spyne?.subcategoryId}"
        processData["skuId"] = "${draftViewModel.sku?.skuId}"
        processData["auth_key"] = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()

        // Always true here, whatever kind of shoot it is.
        processData["videoPresent"] = true

        draftViewModel.sku?.processDataMap = processData

        draftViewModel.updateSku()
    }

    /**
     * Fills the extras from view model state that the runBlocking block in onCreate may have
     * loaded, then finishes so that back navigation skips this screen.
     */
    private fun videoShootConfiguration()
    {
        val videoShootIntent = getVideoShootIntent()
            videoShootIntent.putExtra(AppConstants.VIDEO_UUID, draftViewModel.videoDetails?.uuid)
            videoShootIntent.putExtra(AppConstants.SKU_UUID, draftViewModel.sku?.uuid)
            // Category id and name are fixed, unlike startShootActivity, which takes the id from
            // Spyne.
            videoShootIntent.putExtra(AppConstants.CATEGORY_ID, AppConstants.CARS_CATEGORY_ID)
            videoShootIntent.putExtra(AppConstants.CATEGORY_NAME, "Automobiles")
            videoShootIntent.putExtra(AppConstants.NUMBER_PLATE_ID, draftViewModel.processData.numberPlateLogoId)
            videoShootIntent.putExtra(AppConstants.NUMBER_PLATE_LOGO, draftViewModel.processData.numberPlateLogo)

            startActivity(videoShootIntent)
            finish()
    }


    /**
     * The coordinates are kept on Spyne for later use before the flow continues.
     */
    override fun onLatLongFetched(latitude: Double, longitude: Double) {
        Spyne.latitude = latitude
        Spyne.longitude = longitude

        // In upload mode, image selection is signalled through the view model instead of opening
        // the camera.
        if (draftViewModel.startUpload) draftViewModel.selectImages.value = true
        else startShootActivity()
    }


    /**
     * Sends the background and number plate choices in processData to ShootActivity, plus resume
     * extras when a draft SKU exists.
     */
    private fun startShootActivity() {

        val startAutoRecord = Intent(this, ShootActivity::class.java)
        startAutoRecord.putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)
        startAutoRecord.putExtra(
            AppConstants.CATEGORY_NAME,
            "Automobiles"
        )
        startAutoRecord.putExtra(
            AppConstants.BACKGROUND_ID,
            draftViewModel.processData.backgroundId
        )
        startAutoRecord.putExtra(
            AppConstants.BACKGROUND_NAME,
            draftViewModel.processData.backgroundName
        )
        startAutoRecord.putExtra(
            AppConstants.NUMBER_PLATE_ID,
            draftViewModel.processData.numberPlateLogoId
        )
        startAutoRecord.putExtra(
            AppConstants.NUMBER_PLATE_LOGO,
            draftViewModel.processData.numberPlateLogo
        )

        // putExtra replaces an existing key, so for a draft the CATEGORY_NAME and CATEGORY_ID set
        // above are overwritten by these values.
        val sku = draftViewModel.draftSku.value
        if (sku != null) {
            startAutoRecord.putExtra(AppConstants.FROM_LOCAL_DB, true)
            startAutoRecord.putExtra(AppConstants.FROM_DRAFTS, true)
            startAutoRecord.putExtra(AppConstants.PROJECT_ID, sku.projectId)
            startAutoRecord.putExtra(AppConstants.CATEGORY_NAME, sku.categoryName)
            startAutoRecord.putExtra(AppConstants.CATEGORY_ID, "cat_d8R14zUNE")
            startAutoRecord.putExtra(AppConstants.SUB_CAT_ID, sku.subcategoryId)
            startAutoRecord.putExtra(AppConstants.SUB_CAT_NAME, sku.subcategoryName)
            startAutoRecord.putExtra(AppConstants.SKU_NAME, sku.skuName)
            startAutoRecord.putExtra(AppConstants.PROJECT_NAME, sku.skuName)
            startAutoRecord.putExtra(AppConstants.IMAGE_COUNT, sku.imagesCount)
            startAutoRecord.putExtra(AppConstants.SKU_STATUS, sku.status)
            startAutoRecord.putExtra(AppConstants.SKU_CREATED, true)
            startAutoRecord.putExtra(AppConstants.SKU_ID, sku.skuId)
            startAutoRecord.putExtra(AppConstants.SKU_UUID, sku.uuid)
            // The cast is needed so initialFrames can go into the intent through the Serializable
            // overload of putExtra.
            startAutoRecord.putExtra(AppConstants.EXTERIOR_ANGLES, sku.initialFrames as Serializable)
            startAutoRecord.putExtra("is_paid", sku.isPaid)
            startAutoRecord.putExtra(AppConstants.IS_360, sku.isThreeSixty)
            // A resumed draft reopens at the exterior stage, with the interior and misc stages
            // off.
            startAutoRecord.putExtra(AppConstants.RESUME_EXTERIOR, true)
            startAutoRecord.putExtra(AppConstants.RESUME_INTERIOR, false)
            startAutoRecord.putExtra(AppConstants.RESUME_MISC, false)
        }

        startActivity(startAutoRecord)
        finish()
    }

    /**
     * Back opens ShootExitDialog instead of the default back behaviour, so the activity stays open
     * until the dialog acts.
     */
    override fun onBackPressed() {
        ShootExitDialog().show(supportFragmentManager, "ShootExitDialog")
    }
}
