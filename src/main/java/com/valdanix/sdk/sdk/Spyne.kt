package com.valdanix.sdk.sdk

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.model.LanguageConfig
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The SDK's entry. A host app builds one with [ShootBuilder] and starts a shoot, a 360 video shoot or
 * a reshoot; the instance in [SdkHolder] is what the SDK's screens read while the shoot runs.
 */
class Spyne private constructor(private val builder: ShootBuilder) {
    val context get() = builder.context
    val userId get() = builder.userId
    val skuListener get() = builder.skuListener
    var angles: Int? = builder.angleList
    @JvmField var foreignSkuId: String? = builder.uniqueShootId
    var spyneSkuId: String? = builder.spyneSkuId
    @JvmField var subcategoryId: String? = builder.subcategoryId
    val environment get() = builder.environment
    val shootType get() = builder.shootType
    val languageConfig get() = builder.languageConfig
    val metaData get() = builder.metaData
    val addReplace get() = builder.addReplace
    val reshootImages get() = builder.reshootImageList
    val reshootImageList get() = reshootImages
    val shootRepository = ShootRepository()

    fun getForeignSkuId() = foreignSkuId
    fun getSubcategoryId() = subcategoryId
    fun syncProject() = builder.syncProject
    fun processData() = builder.processData
    fun outputPreview() = builder.outputPreview
    fun sendSkuLocation() = builder.shootLocation
    fun sendImageLocation() = builder.imageLocation
    fun classifier() = builder.classifier
    fun isClassifierActive() = builder.classifier != Classifier.OFF
    fun isClassifierRestrictive() = builder.classifier == Classifier.RESTRICTIVE
    fun isGyroMeterRestrictive() = builder.gyroMeter == Gyrometer.RESTRICTIVE
    fun maxNoOfUpload() = builder.maxNoOfUpload

    /** The enterprise and team the signed-in user shoots for, as the SDK stored them. */
    fun enterpriseData() = hashMapOf<String, Any?>(
        "enterpriseId" to Utilities.getPreference(context, AppConstants.ENTERPRISE_ID),
        "teamId" to Utilities.getPreference(context, AppConstants.TEAM_ID)
    )

    /**
     * The host's language is stored, then sign-up runs when no category is stored yet, the SKU
     * [spyneSkuId] names is resumed, or the shoot or upload screen opens.
     */
    fun start() {
        SdkHolder.spyne = this
        listenToUploads(context)
        GlobalScope.launch(Dispatchers.Main) { startSetup(this@Spyne) }
    }

    fun startVideoThreeSixty() = openSdk(AppConstants.IS_VIDEO_SHOOT to true)

    /** The SKU [spyneSkuId] names is fetched and its chosen images are shot again. */
    fun reshoot() = openSdk("reshoot" to true, AppConstants.SKU_ID to spyneSkuId)

    /** A stored SKU is taken up where its shoot stopped: the SDK's screens look it up by its id. */
    fun resumeDraft(sku: Sku) {
        spyneSkuId = sku.uuid
        openSdk()
    }

    /** A host's context that is no activity starts the SDK's screens in a new task. */
    private fun openSdk(vararg extras: Pair<String, Any?>) {
        SdkHolder.spyne = this
        listenToUploads(context)
        languageConfig?.let { Utilities.savePrefrence(context, AppConstants.LANG_CODE, it.languageCode) }
        context.startActivity(Intent(context, SignupSDKActivity::class.java)
            .putExtras(bundleOf(*extras))
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    /** The host's choices for one shoot; [build] makes the [Spyne] that starts it. */
    class ShootBuilder @JvmOverloads constructor(
        val context: Context,
        val userId: String,
        val skuListener: SkuListener,
        val angleList: Int? = null
    ) {
        var uniqueShootId: String? = null; private set
        var spyneSkuId: String? = null; private set
        var subcategoryId: String? = null; private set
        var environment: String? = null; private set
        var shootType = ShootType.SHOOT; private set
        var minNoOfUpload = 1; private set
        var maxNoOfUpload = 30; private set
        var shootLocation = false; private set
        var imageLocation = false; private set
        var gyroMeter = Gyrometer.NON_RESTRICTIVE; private set
        var gyroMeterVar = 0; private set
        var classifier = Classifier.NON_RESTRICTIVE; private set
        var languageConfig: LanguageConfig? = null; private set
        var outputPreview = OutputPreview.OFF; private set
        var syncProject = false; private set
        var addImage = AddImage.OFF; private set
        var overlayList: List<Overlay>? = null; private set
        var metaData: String? = null; private set
        var processData: HashMap<String, Any>? = null; private set
        var reshootImageList: List<String>? = null; private set
        var addReplace = false; private set
        var minimumVideoDuration = 0; private set

        fun uniqueShootId(id: String) = apply { uniqueShootId = id }
        fun spyneSkuId(id: String) = apply { spyneSkuId = id }
        fun subcategoryId(id: String) = apply { subcategoryId = id }
        fun environment(name: String) = apply { environment = name }
        fun shootType(type: ShootType) = apply { shootType = type }
        fun minNoOfUpload(count: Int) = apply { minNoOfUpload = count }
        fun maxNoOfUpload(count: Int) = apply { maxNoOfUpload = count }
        fun shootLocation(send: Boolean) = apply { shootLocation = send }
        fun imageLocation(send: Boolean) = apply { imageLocation = send }
        fun gyroMeter(mode: Gyrometer) = apply { gyroMeter = mode }
        fun gyroMeterVar(delta: Int) = apply { gyroMeterVar = delta }
        fun classifier(mode: Classifier) = apply { classifier = mode }
        fun languageConfig(config: LanguageConfig) = apply { languageConfig = config }

        /** The language's ISO code, without translations: the SDK fetches them for the code. */
        fun language(language: Language) = languageConfig(LanguageConfig(Locale.getAvailableLocales()
            .first { it.getDisplayLanguage(Locale.ENGLISH).equals(language.name, true) }.language))
        fun outputPreview(preview: OutputPreview) = apply { outputPreview = preview }
        fun syncProject(sync: Boolean) = apply { syncProject = sync }
        fun enableAddImage(add: AddImage) = apply { addImage = add }
        fun overlayList(overlays: List<Overlay>) = apply { overlayList = overlays }
        fun metaData(data: String) = apply { metaData = data }
        fun processData(data: HashMap<String, Any>) = apply { processData = data }
        fun reshootImageList(imageIds: List<String>) = apply { reshootImageList = imageIds }
        fun addReplace(replace: Boolean) = apply { addReplace = replace }
        fun minimumVideoDuration(seconds: Int) = apply { minimumVideoDuration = seconds }

        /**
         * The environment picks the SDK's backend: PRODUCTION the live one, TESTING and STAGING the
         * staging one. With none named the backend stays as it is.
         */
        fun build(): Spyne {
            when (environment) {
                "PRODUCTION" -> AppConstants.SPYNE_BASE_URL = AppConstants.SPYNE_BASE_URL_LIVE
                "TESTING", "STAGING" -> AppConstants.SPYNE_BASE_URL = AppConstants.SPYNE_BASE_URL_STAGING
            }
            return Spyne(this)
        }
    }

    /** An overlay of the shoot, by its id, and whether it is already shot. */
    data class Overlay(val id: String, val isClicked: Boolean)

    /** What the SDK tells the host app about its shoot. */
    interface SkuListener {
        fun onSkuCreated(skuId: String)
        fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean)

        /** A reshoot's end, which is never a 360 shoot. */
        fun onShootCompleted(skuId: String, isReshoot: Boolean) = onShootCompleted(skuId, isReshoot, false)
        fun onProgressChanges(skuId: String, percentage: Double) {}
    }

    companion object {
        /** The host's key; the SDK's own app shoots under the SDK's key. */
        @JvmField var apiKey: String? = AppConstants.SPYNE_API_KEY
        @JvmField var categoryId: String? = AppConstants.CARS_CATEGORY_ID
        var latitude: Double? = null
        var longitude: Double? = null
        const val version = "1.0"

        @JvmStatic fun getApiKey() = apiKey
        @JvmStatic fun getCategoryId() = categoryId

        /** Starts the upload services for the images and videos not yet synced. */
        @JvmStatic fun uploadPendingData(context: Context) {
            GlobalScope.launch(Dispatchers.IO) { com.valdanix.sdk.sdk.uploadPendingData(context) }
        }

        private var uploadReceiver: BroadcastReceiver? = null

        /** Each picture the upload service reports uploaded tells the host its SKU's upload progress, in percent. */
        private fun listenToUploads(context: Context) {
            if (uploadReceiver != null) return
            uploadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.getBooleanExtra("selection", true)) return
                    val skuId = (intent.getSerializableExtra("image") as? Image)?.skuId ?: return
                    GlobalScope.launch(Dispatchers.IO) {
                        val images = AppDatabase.getInstance(context).imageDao().getImagesBySkuServerId(skuId)
                        val percentage = images.count { it.isUploaded } * 100.0 / images.size.coerceAtLeast(1)
                        withContext(Dispatchers.Main) { SdkHolder.spyne?.skuListener?.onProgressChanges(skuId, percentage) }
                    }
                }
            }.also {
                LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(it, IntentFilter(AppConstants.ACTION_CUSTOM))
            }
        }

        /** Later shoots are made for this team. */
        @JvmStatic fun setTeamId(context: Context, teamId: String) =
            Utilities.savePrefrence(context, AppConstants.TEAM_ID, teamId)
    }
}
