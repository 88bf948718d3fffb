/*
 * Backs the video hotspot shoot screens. It holds the current SKU, the recorded video's details
 * and the captured images, and exposes many LiveData signals that the screens observe. addSections
 * builds the Exterior, Interior and Hotspot section list from the stored video state, the stored
 * category JSON and shootList, then selects the first pending section. From there, startInterior,
 * startHotspot, onSwipe and chooseNextStep move the selection and the current overlay. Captured
 * photos are written to the database by insertImage, which then signals the upload service;
 * getVideoValidationData must run before the validation log is built, because that log reads the
 * fields it copies from the angle detector.
 */
package com.valdanix.sdk.hotspots.data

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.getUuid
import com.valdanix.sdk.getVideoDuration
import com.valdanix.sdk.hotspots.data.InspectionData.DentCoordinate
import com.valdanix.sdk.hotspots.data.InteriorInspectionData.Coordinate
import com.valdanix.sdk.hotspots.manager.HotspotAngleDetectorAndValidationManager
import com.valdanix.sdk.hotspots.model.AutomaticHotspotResponse
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.hotspots.model.UpdateSkuIdVideoValidationLog
import com.valdanix.sdk.hotspots.model.VideoClassifierRes
import com.valdanix.sdk.hotspots.model.VideoClassifierStatusCheckRes
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.hotspots.model.VideoShootState
import com.valdanix.sdk.hotspots.model.VideoValidationLogRes
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.model.MessageRes
import com.valdanix.sdk.model.ProjectStatusBody
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.ricohtheta.model.Delete360ImageResponse
import com.valdanix.sdk.ricohtheta.model.DeleteRicohImageBody
import com.valdanix.sdk.ricohtheta.model.Interior360ShootData
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Swipe
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.utils.TAG
import com.valdanix.sdk.shoot.utils.getTAG
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import com.valdanix.sdk.videoshoot.data.model.VideoLocalRepository
import com.valdanix.sdk.videoshoot.data.model.VideoShoot
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File
import kotlin.Pair
import kotlin.Triple
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Holds the choices and progress of one video hotspot shoot, and builds the Exterior, Interior and
 * Hotspot section list shown to the user.
 */
// Holds the selected SKU and repositories, adds custom shoot items, tracks clicked images
// and section progress, and starts the video, pre-signed image and hotspot detection work.
class VideoHotspotViewModel : ViewModel() {
    /**
     * Both fields stay null until this is called, so any reader has to handle the unset case.
     */
    fun setFrameTotalDimension(width: Int, height: Int) {
        frameImageWidth = width
        frameImageHeight = height
    }

    /**
     * A cached thumbnail makes getVideoThumbnail return it without opening the video file. Passing
     * null makes the next call read the video again.
     */
    fun setVideoThumbnail(thumbNail: Bitmap?) {
        videoThumbnail = thumbNail
    }

    /**
     * isOriginal is sent as the closeUp flag of the SKU data that projectBody builds, so set it
     * before createProjectAndSku.
     */
    fun changeOriginal(data: Boolean) {
        isOriginal = data
    }

    private val TAG = "VideoHotspotViewModel"
    /**
     * One database instance supplies the DAOs for the image and local shoot repositories below;
     * videoRepository fetches the same singleton again through getInstance.
     */
    private val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    internal val repository = ShootRepository()
    /**
     * Reads and updates the stored VideoDetails rows: the video path, the upload state and the
     * classifier result.
     */
    internal val videoRepository = VideoLocalRepository(
        AppDatabase.getInstance(BaseApplication.context).videoDao(),
        AppDatabase.getInstance(BaseApplication.context).skuDao()
    )
    private val videoShootRepository = VideoShootRepository()
    internal val imageRepositoryV2 = ImagesRepoV2(appDatabase.imageDao(), appDatabase.skuDao())
    internal val localRepository = ShootLocalRepository(
        appDatabase.shootDao(),
        appDatabase.skuDao(),
        appDatabase.imageDao(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao(),
        appDatabase.ricohThetaDeviceDetailDao()
    )
    private val processedRepository = ProcessedRepository()

    /**
     * The detector runs in this ViewModel's scope, so its coroutines are cancelled when the
     * ViewModel is cleared. It receives frames from detectAngleAndValidateVideoForHotspot, and
     * getVideoValidationData copies its results out.
     */
    private val hotspotAngleDetectorAndValidationManager =
        HotspotAngleDetectorAndValidationManager(
            viewModelScope,
            videoShootRepository,
            localRepository
        )

    // Forwards the angle detector's analysis progress; each read follows the current recording's frames.
    val analysisState: LiveData<Pair<Boolean, Int>>
        get() = liveData {
            // Because this is a getter, each read builds a new liveData block over a new flow
            // conversion, so each read returns a different LiveData object.
            emitSource(hotspotAngleDetectorAndValidationManager.analysisProgressFlow().asLiveData())
        }

    private val shootConfigRepository = ShootConfigurationRepository(BaseApplication.context)

    /**
     * Passing this list as allTags or tagList lets showHideConfigOverlay and
     * hideAllDynamicOverlays find and remove each config overlay by its view tag.
     */
    val overlayTags =
        listOf("change_background_overlay", "change_number_plate_overlay", "change_number_of_angles_overlay")

    var ricohDeviceList: ArrayList<RicohThetaDeviceDetail> = ArrayList()

    var defaultFrames = 0
    /**
     * projectBody sends this value twice in the SKU data, as both angle and closeAngle.
     */
    var selectedAngle = 0

    var hideOverlay = MutableLiveData<Boolean>()

    /**
     * Only initializeS3ClientWithCredentialsProvider assigns this. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var s3Client: AmazonS3Client
    /**
     * While this is null, uploadValidationLogVideo skips the S3 upload through the safe call,
     * without any error.
     */
    var transferUtility: TransferUtility? = null

    /**
     * getVideoValidationData fills this. getMissingAngle turns each false entry at index i into
     * the angle i * 10, so a false at index 3 reports 30.
     */
    var foundedAngle: ArrayList<Boolean> = ArrayList()
    var totalCapturedAngle: ArrayList<Int> = ArrayList()
    var dataForPieChart: List<Pair<Int, Int>> = emptyList()

    /**
     * getVideoValidationData copies this from the detector's cropped-frame timeline.
     */
    var cropIntervals: List<Triple<Int, Int, Int>> = emptyList()

    private val videoClassificationCheck = MutableLiveData<Boolean>()

    /**
     * insertVideo sets this to true after the video row has been written on IO.
     */
    val classificationPassed = MutableLiveData<Boolean>()

    private val showInterior360ConfirmationDialog = MutableLiveData<Boolean>()

    var restoreOverlayState = MutableLiveData<Boolean>()

    var refreshDeviceList = MutableLiveData<Boolean>()

    var removeSavedDeviceFragment = MutableLiveData<Boolean>()

    private val projectCreatedLocally = MutableLiveData<Boolean>()

    /**
     * addSections sets this to true only when the stored video is both recorded and classified.
     * Later in addSections, it decides whether custom exterior focus shots are restored.
     */
    var isVideoRecorded: Boolean = false

    /** Where the recorded exterior video stands: its upload, its frames, then hotspot tagging. */
    var videoState: VideoState? = VideoState.UPLOAD_PENDING

    /**
     * Each read calls the repository again for the current SKU. The JvmName keeps this getter's
     * JVM name from clashing with the getInteriorImageCount method below, which has the same JVM
     * signature.
     */
    val interiorImageCount: Int? @JvmName("interiorImageCountNow") get() = getInteriorImageCount()

    var isReClick = false

    /**
     * insertImage sets this to the new row's uuid, or to the existing row's uuid when an image is
     * taken again for the same overlay.
     */
    var lastImageUuid: String? = null

    //hotspots

    private val showLeveler = MutableLiveData<Boolean>()

    // car leveler triggers

    // hotspot flow
    private val closeStart = MutableLiveData<Boolean>()

    // video shoot

    private val startVideoShoot = MutableLiveData<Boolean>()

    val showConfigHint = MutableLiveData<Boolean>()

    var exteriorHotspotFrameList = ArrayList<Image>()

    var interiorHotspotFrameList = ArrayList<Image>()

    /**
     * Three fixed 360 capture slots, named Interior 360, Underneath Front 360 and Underneath Back
     * 360. Their first two constructor arguments start as null.
     */
    val interior360ImageList = arrayListOf(
        Interior360ShootData(
            null,
            null,
            360063,
            "Interior 360",
            1
        ),
        Interior360ShootData(
            null,
            null,
            360064,
            "Underneath Front 360",
            2
        ),
        Interior360ShootData(
            null,
            null,
            360065,
            "Underneath Back 360",
            3
        )
    )

    var cameFrom: String? = null

    private val showWaitingDialog = MutableLiveData<Boolean>()

    var isClassifierApiError = false

    var hotspotType = HotSpotType.HOTSPOT

    private var videoGuidlineFetched = MutableLiveData<String?>()

    /**
     * createInspectionData fills this with one entry for each exterior frame that has a hotspot
     * list.
     */
    val inspectionDataList = MutableLiveData<List<InspectionData>>()

    /**
     * startInterior resets the camera zoom to this value through pinchListener.
     */
    var minZoomValue: Float = 1.0f

    var showZoom = MutableLiveData<Boolean?>()

    var isCarDetected = false

    var setZoom = MutableLiveData<Float>()

    var isFramesCropped = false

    // On swipe detected
    var onSwipeDetected = MutableLiveData<Swipe>()

    fun setIsCarDetected(isCarDetected: Boolean) {
        this.isCarDetected = isCarDetected
    }

    fun gotScannedValue(gotScannedValue: Boolean) {
        this.gotScannedValue = gotScannedValue
    }

    fun showCarShootInstructions(message: String) {
        showCarShootInstructions.value = message
    }

    fun hideCarShootInstructions(hide: Boolean) {
        hideCarShootInstructions.value = hide
    }

    fun hideInteriorDetails(hide: Boolean) {
        hideInteriorDetails.value = hide
    }

    var gotScannedValue = false

    //camera Inits
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null

    private var videoThumbnail: Bitmap? = null
    var cameraInitialised = MutableLiveData<Boolean>()
    var pinchListerInitialized = MutableLiveData<Boolean>()

    private var maxZoomValue = 5.0f

    /**
     * The preference is read once, when the ViewModel is built, and defaults to true when the key
     * is unset. Later changes to the preference are not seen by this instance.
     */
    var zoomFeatureFlag = Utilities.getBool(BaseApplication.context, AppConstants.ENABLE_VIDEO_ZOOM, true)

    var is360Complete = false

    private var backgorund: CarsBackgroundRes.Background? = null
    var numberPlateLogoId: String? = null
    var numberPlateLogo: String? = null
    private var _createProjectRes =
        MutableLiveData<Resource<CreateProjectAndSkuRes>>()

    /**
     * In this class, uploadFocusImage posts only a Failure or a null reset here. A successful
     * focus upload for an active hotspot dismisses the dialog instead.
     */
    internal val _uploadRes = MutableLiveData<Resource<ResponseBody>>()
    // High angle
    private val _exteriorFocusImageList = MutableLiveData<List<Image>>()
    internal var _detectAutomaticHotspot:MutableLiveData<Resource<AutomaticHotspotResponse>> = MutableLiveData()

    private val dismissInterior360ConfirmationDialog = MutableLiveData<Boolean>()

    private var isOriginal = false

    var selectedSubcategory = ""

    private val _videoValidationLog =
        MutableLiveData<Resource<VideoValidationLogRes>>()

    private val _updateSkuIdForLog =
        MutableLiveData<Resource<UpdateSkuIdVideoValidationLog>>()

    private var _delete360Image =
        MutableLiveData<Resource<Delete360ImageResponse>>()

    /**
     * addSections builds this list. The start methods change selection and status on the section
     * objects in place, then set a new ArrayList holding those same objects.
     */
    val videoSectionList = MutableLiveData<ArrayList<VideoShootSection>>()

    /**
     * The in-memory captured images of the SKU. setClickedImages fills it from the database only
     * while it is empty. addSections, startInterior, updateClickCountAndGetIndexToUpdate and
     * chooseNextStep filter it by image category.
     */
    val shootList = MutableLiveData<ArrayList<ShootData>>()

    val createProjectRes: LiveData<Resource<CreateProjectAndSkuRes>>?
        get() = _createProjectRes

    val uploadRes: LiveData<Resource<ResponseBody>>
        get() = _uploadRes

    /**
     * setProjectAndSkuData loads this on the IO dispatcher. Several methods use sku!! or
     * sku?.uuid!! and throw if they run before that load finishes.
     */
    var sku: Sku? = null

    var imageCreationData: ImageCreationData? = null

    /**
     * addSections clears and refills both lists. After it runs, index 0 of each holds the custom
     * item, which the wrap-around search in chooseNextStep skips.
     */
    var exteriorFocusList: MutableList<ExteriorFocusShoot> = ArrayList()
    var interiorList: MutableList<Interior> = ArrayList()

    /**
     * The interior overlay shown now. chooseNextStep and onSwipe find its position with indexOf,
     * so it has to be one of the objects in interiorList.
     */
    val selectedInterior = MutableLiveData<Interior>()

    val selectedExteriorFocus = MutableLiveData<ExteriorFocusShoot>()

    val checkAllMandatoryClicked = MutableLiveData<Boolean>()

    val exteriorFocusImageList: LiveData<List<Image>>
        get() = _exteriorFocusImageList

    val removeGyro = MutableLiveData<Boolean>()

    val openScanActivity = MutableLiveData<Boolean>()

    val swipe = MutableLiveData<Swipe>()

    /**
     * uploadFocusImage checks interiorActiveHotSpot before this one, so when both are set, the
     * interior hotspot receives the focus image.
     */
    var activeHotSpot: HotSpotData? = null

    var interiorActiveHotSpot: InteriorHotspotData? = null

    val addCustomInteriorOverlay = MutableLiveData<Boolean>()

    val shootData = MutableLiveData<ShootData>()

    val showVideoShootStateDialog = MutableLiveData<Boolean>()

    val setVideoRecordCameraResource = MutableLiveData<Boolean>()

    val setVideoPauseCameraResource = MutableLiveData<Boolean>()

    val cameraCaptureButtonClicked = MutableLiveData<Boolean>()

    val showCarShootInstructions = MutableLiveData<String>()

    val hideCarShootInstructions = MutableLiveData<Boolean>()

    val dismissFocusShootDialog = MutableLiveData<Boolean>()

    val hideVideoTimer = MutableLiveData<Boolean>()

    val hideInteriorDetails = MutableLiveData<Boolean>()

    val showInteriorDetails = MutableLiveData<Boolean>()

    val showPreviewDialog = MutableLiveData<Boolean>()

    val showInteriorHintDialog = MutableLiveData<Boolean>()

    val showInteriorDialog = MutableLiveData<Boolean>()

    val updateName = MutableLiveData<String>()

    val dismissStartInteriorShootDialog = MutableLiveData<Boolean>()

    val startHotspotFlow = MutableLiveData<Boolean>()

    val startInteriorHotspotFlow = MutableLiveData<Boolean>()

    val startUploadService = MutableLiveData<Boolean>()

    val showHotSpotDialog = MutableLiveData<Boolean>()

    val showInteriorHotspot = MutableLiveData<Boolean>()

    val hotTagSpotMessage = MutableLiveData<String>()

    var _focusPreSignedRes: MutableLiveData<Resource<ImagePreSignedRes>> = MutableLiveData()

    fun getFocusPreSignedRes(): LiveData<Resource<ImagePreSignedRes>> {
        return _focusPreSignedRes
    }

    fun getDetectAutomaticHotspot(): LiveData<Resource<AutomaticHotspotResponse>> {
        return _detectAutomaticHotspot
    }

    val enableImageShoot = MutableLiveData<Boolean>()

    var enableCameraButton : MutableLiveData<Boolean> = MutableLiveData()

    var disableCameraButton : MutableLiveData<Boolean> = MutableLiveData()

    val isReclickYes = MutableLiveData<Boolean>()

    var zoomValue: MutableLiveData<Float> = MutableLiveData()
    var minZoomAvailable: MutableLiveData<Boolean> = MutableLiveData()

    var pinchListener: TapFocusExposure? = null

    val shootDimensions = MutableLiveData<ShootDimensions>()

    var otherNote: String?=null
    var videoDetails: VideoDetails?=null
    var frameImageHeight: Int?=null
    var frameImageWidth: Int?=null
    var backgroundName:String?=null
    var backgroundId:String?=null

    /**
     * _processSkuRes is lateinit but is assigned in init, so it is set by the time construction
     * finishes and this getter can be read from then on.
     */
    val processSkuRes : LiveData<Resource<ProcessSkuResV2>>
        get() = _processSkuRes

    /**
     * fillVideoShootState runs on the IO dispatcher and the list is returned once it finishes, so
     * a main-thread caller suspends without being blocked.
     */
    suspend fun getVideoShootState() : List<VideoShootState> {

        val stateList =  mutableListOf<VideoShootState>()

        withContext(Dispatchers.IO){
            fillVideoShootState(stateList)
        }

        return stateList
    }

    /** The end-of-shoot summary: each part of the shoot with "Completed" or "Pending" and its counts. */
    suspend fun getVideoShootFlowStatus(): List<VideoShootFlowStatus> = getVideoShootState().map {
        // Example: a section in PENDING state with 3 of 5 images maps to Pending, true, 3 and 5.
        // The third value is false for any part with no images.
        VideoShootFlowStatus(it.type.displayName, if (it.state == SectionStatus.COMPLETED) "Completed" else "Pending",
            it.totalImages > 0, it.clickedImages, it.totalImages)
    }

    /**
     * This method only reads CONFIG_VIDEO_HINT, so the hint is posted on every call while the
     * preference is false or unset.
     */
    fun checkToShowConfigHint(){
        if(!Utilities.getBool(BaseApplication.context,AppConstants.CONFIG_VIDEO_HINT,false))
            showConfigHint.value = true
    }

    fun addSections(){

        // The coroutine runs on the main dispatcher and moves to IO for each database read, so the
        // LiveData writes at the end happen on the main thread.
        viewModelScope.launch {
            // Clearing both lists makes a second call rebuild them rather than append duplicates.
            // interiorList is refilled below only because it is empty at that point.
            exteriorFocusList.clear()
            interiorList.clear()

            val sections = arrayListOf<VideoShootSection>()

            sections.add(
                VideoShootSection(
                    sectionName = "Exterior",
                    type = SectionType.VIDEO
                )
            )

            // With no videoDetails loaded, both checks are skipped and Exterior keeps the status
            // that VideoShootSection gives it by default.
            videoDetails?.let {
                val isVideoRecorded = withContext(Dispatchers.IO){
                    isVideoRecorded(it)
                }

                val isVideoClassified = withContext(Dispatchers.IO){
                    isVideoClassified(it)
                }

                if (isVideoRecorded && isVideoClassified){
                    this@VideoHotspotViewModel.isVideoRecorded = true

                    // sections[0] is the Exterior section added just above.
                    sections[0].status =
                        SectionStatus.COMPLETED
                }
            }

            val interiorSection = VideoShootSection(
                sectionName = "Interior",
                oldUser = false,
                type = SectionType.UPLOAD
            )

            sections.add(interiorSection)

            var isInteriorUploaded = false

            // fetchCategoryData returns the stored category text. JSONObject throws JSONException
            // when that text is not a JSON object, which ends this coroutine before
            // videoSectionList is set.
            val interiorShootData = withContext(Dispatchers.IO){
                fetchCategoryData()
            }

            val sectionResponse =  JSONObject(interiorShootData)
            // The custom exterior item is added whether or not the JSON has an interior key.
            addCustomExteriorItem(exteriorFocusList)
            if(sectionResponse.has("interior")){
                val gson = Gson()
                // Gson maps the interior array into Interior objects in server order.
                val interior = gson.fromJson(sectionResponse.getJSONArray("interior").toString(),Array<Interior>::class.java).toList()
                val customInterior = arrayListOf<Interior>()
                // customInterior starts with the custom overlay, so it sits at index 0, ahead of
                // the user-added and server overlays.
                addCustomInteriorItem(customInterior)

                Log.d(TAG, "addSections: ${shootList.value}")

                // Images in the Interior category and unclassified images both count as uploaded
                // interior images.
                val userCapturedImages = shootList.value?.filter {
                    it.image_category == "Interior" || it.image_category == AppConstants.UNCLASSIFIED
                }

                val uploadedImages = userCapturedImages?.size ?: 0

                userCapturedImages?.forEach {
                    // An unclassified image becomes a user-added Interior entry. The entry keeps
                    // the image's overlay id, path, name, sequence and mandatory flag, so it
                    // appears in the interior carousel.
                    if(it.image_category == AppConstants.UNCLASSIFIED){
                      val data  = Interior(
                            overlayNo = 10001,
                            overlayId = it.overlayId,
                            overlayName = it.overlayName.toString(),
                            categoryName = "",
                            categoryId = AppConstants.CARS_CATEGORY_ID,
                            subcategoryId = SdkHolder.spyne?.subcategoryId.toString(),
                            subcategoryName = "",
                            isCustomImage = false,
                            isUserAdded = true,
                            capturedImage = it.capturedImage,
                            edited_image = it.name,
                            sequence = it.sequence,
                            mandatory = it.isMandatory
                        )

                        customInterior.add(data)
                    }

                    // The captured image takes its mandatory flag from the matching customInterior
                    // entry. Only entries added so far can match, so the server overlays appended
                    // later never set it.
                    val overlayItem =
                        customInterior.firstOrNull { item -> item.overlayId == it.overlayId }

                    overlayItem?.let { item ->
                        it.isMandatory = item.mandatory
                    }
                }

                // When mandatoryImages is 0, the section counts as having all mandatory images.
                // Otherwise, the number of mandatory captured images must equal mandatoryImages
                // exactly.
                if(userCapturedImages != null){
                    if(interiorSection.mandatoryImages == 0){
                        interiorSection.mandatoryClicked = true
                    }else{

                        interiorSection.mandatoryClicked = userCapturedImages.count {
                            it.isMandatory
                        } == interiorSection.mandatoryImages

                    }
                }

                // server overlays are numbered from 2 upwards by their position
                interior.forEachIndexed { index, it ->
                    it.sequenceNumber = index + 2
                }
                // Example: with two unclassified images, customInterior ends up as the custom
                // item, those two entries, then the server overlays with sequence numbers 2, 3 and
                // so on.
                customInterior.addAll(interior)

                // The count includes the custom slot and the user-added entries. For example, one
                // custom slot, two user-added entries and five server overlays give 8.
                interiorSection.totalImages = customInterior.size

                if(customInterior.isNotEmpty()){

                    if(interiorList.isEmpty())
                        interiorList.addAll(customInterior)

                    // Any stored interior image row, or any uploaded image, marks interior as
                    // uploaded. The section is completed only when a row exists and the uploaded
                    // count equals totalImages.
                    videoDetails?.let { video ->

                        val isInteriorImageAdded = withContext(Dispatchers.IO){
                            isInteriorImageAdded(video)
                        }

                        if(isInteriorImageAdded || uploadedImages > 0)
                            isInteriorUploaded = true

                        if(isInteriorImageAdded && interiorSection.totalImages == uploadedImages){
                            interiorSection.status = SectionStatus.COMPLETED
                        }
                    }

                    // A true preference stored under the SKU's server id marks the Interior
                    // section completed, whatever the counts above gave.
                    sku?.let {
                        val skuId = it.skuId
                        if(skuId != null && Utilities.getBool(BaseApplication.context,skuId,false)){
                            sections[1].status = SectionStatus.COMPLETED
                        }
                    }
                }
            }
            
            // isVideoRecorded here is the ViewModel field set earlier, not the local value inside
            // the let block. A recorded video with no interior upload and no SKU flag reopens
            // Exterior as pending.
            if(!isInteriorUploaded
                && isVideoRecorded) {

                // With no SKU, toString gives the text null, and the preference is looked up under
                // that key.
                if(!Utilities.getBool(BaseApplication.context,sku?.skuId.toString(),false)){
                    sections[0].status =
                        SectionStatus.PENDING

                    val exteriorFocusShoot =
                        shootList.value?.filter { it.image_category == AppConstants.EXTERIOR_FOCUSED_CATEGORY }

                    // Custom exterior focus shots already taken are restored as clicked items
                    // after the custom slot, keeping their path, name, sequence and mandatory
                    // flag.
                    exteriorFocusShoot?.forEach {
                        if (it.isCustomImage) {
                            val data = ExteriorFocusShoot(
                                uuid = 10001,
                                overlayId = 1,
                                display_name = it.overlayName.toString(),
                                display_thumbnail = "",
                                prodCatId = AppConstants.CARS_CATEGORY_ID,
                                prodSubCatId = SdkHolder.spyne?.subcategoryId.toString(),
                                isSelected = false,
                                imageClicked = true,
                                imagePath = it.capturedImage,
                                imageName = it.name,
                                sequenceNumber = it.sequence,
                                mandatory = it.isMandatory
                            )

                            exteriorFocusList.add(data)
                        }
                    }
                }
            }

            // The Hotspot section is always added third, so sections[1] above is always Interior.
            sections.add(
                VideoShootSection(
                    sectionName = "Hotspot",
                    type = SectionType.HOTSPOT,
                    oldUser = true
                )
            )

            // The first pending section is selected, falling back to Exterior. Example: with
            // Exterior completed and Interior pending, Interior is chosen and changeShootSection
            // opens the state dialog.
            val selectedItem = sections.firstOrNull {
                it.status == SectionStatus.PENDING
            } ?: sections[0]

            selectedItem.isSelected = true
            videoSectionList.value = sections
            changeShootSection(selectedItem.type)
        }

    }

    /**
     * Only the video section starts a shoot directly. The upload and hotspot sections both open
     * the shoot state dialog, and any other type does nothing.
     */
    private fun changeShootSection(type: SectionType) {
        when(type) {
            SectionType.VIDEO -> startExterior()
            SectionType.UPLOAD -> showVideoShootStateDialog.value = true
            SectionType.HOTSPOT -> showVideoShootStateDialog.value = true
            else -> {}
        }
    }

    /**
     * The item is appended, so it lands at index 0 only in an empty list, as it does after
     * addSections clears exteriorFocusList.
     */
    fun addCustomExteriorItem(
        exteriorFocusList: MutableList<ExteriorFocusShoot>
    ) {
        var shoot = ExteriorFocusShoot(
            uuid = 10001,
            overlayId = 1,
            display_name = AppConstants.CUSTOM,
            display_thumbnail = "",
            prodCatId = AppConstants.CARS_CATEGORY_ID,
            prodSubCatId = SdkHolder.spyne?.subcategoryId.toString(),
            isSelected = false,
            imageClicked = false,
            imagePath = null,
            imageName = "",
            sequenceNumber = 1,
            mandatory = false
        )

        exteriorFocusList.add(shoot)
    }

    /**
     * The custom overlay is appended, so it is first only in an empty list, such as the new
     * customInterior list that addSections passes in.
     */
    fun addCustomInteriorItem(
        interiorList: ArrayList<Interior>
    ) {
        var interiorCustomOverlay = Interior(
            10001,
            0,
            AppConstants.CUSTOM,
            "",
            AppConstants.CARS_CATEGORY_ID,
            SdkHolder.spyne?.subcategoryId.toString(),
            "",
            false,
            false,
            null,
            "",
            0,
            false
        )

        interiorList.add(interiorCustomOverlay)
    }

    /**
     * Returns at once when videoSectionList is unset. Otherwise, only the first selected section
     * is examined, because the loop breaks after it.
     */
    fun updateClickCountAndGetIndexToUpdate() {

        for(section in videoSectionList.value ?: return) {
            if(section.isSelected()) {

                if(section.type != SectionType.VIDEO) {

                    // Unlike addSections, only the Interior category is counted here. Example: 5
                    // images against totalImages 5 set allClicked; 2 mandatory images against
                    // mandatoryImages 3 leave mandatoryClicked false.
                    shootList.value?.filter { it.image_category == "Interior" }?.let {
                            section.allClicked = it.size == section.totalImages
                            Log.d(
                                TAG,
                                "clickedImageCount" + it.size + " " + it.size + " " + section.totalImages
                            )

                            section.mandatoryClicked =it.count { it.isMandatory } == section.mandatoryImages

                        }

                    // checkAllMandatoryClicked only ever receives true from here.
                    if(section.mandatoryClicked) {
                        checkAllMandatoryClicked.value = true
                    }

                    if(section.allClicked) {
                        val ext = shootList.value?.firstOrNull { it.image_category == "360int" }

                    }
            }
                break
            }
        }
    }

    /**
     * The lookup finishes later on IO, so videoDetails may still hold its old value when this
     * returns. While it is null, addSections and startExterior skip their video checks.
     */
    fun setVideoDetails(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            videoDetails = videoRepository.getVideo(uuid)
        }
    }

    fun setProjectAndSkuData(skuUuid: String) {

        // shootList gets a list here, synchronously, before the IO coroutine starts.
        // setClickedImages adds through shootList.value?, so with a null value its images would be
        // dropped.
        shootList.value = shootList.value ?: ArrayList()

        viewModelScope.launch(Dispatchers.IO) {
            sku = localRepository.getSkuById(skuUuid)
            // setClickedImages runs on this IO coroutine and adds to the list held by the LiveData
            // without setting a new value, so observers are not notified of these additions.
            setClickedImages()
        }
    }

    fun getPreSignedImage() = viewModelScope.launch {
        try {
            _focusPreSignedRes.value = Resource.Loading
            // PreSignedImageFetchSuspend is invoked as a function object on IO. The !! turns a
            // null image into an exception, which the catch below logs.
            val image = withContext(Dispatchers.IO) { PreSignedImageFetchSuspend(this@VideoHotspotViewModel)() }!!

            // The name needs at least four underscore-separated parts, and its second part is
            // replaced by the server SKU id. Example: A_local_B_3 with skuId 77 becomes A_77_B_3;
            // parts after the fourth are dropped.
            val nameParts = image.name.split("_").toMutableList()
            nameParts[1] = image.skuId.toString()
            image.name =  "${nameParts[0]}_${nameParts[1]}_${nameParts[2]}_${nameParts[3]}"

            // Only on success are the URL and image id saved back through
            // PreSignedImageUpdateSuspend on IO. The Resource is posted whether or not the call
            // succeeded.
            val preSignedUrl = repository.getPreSignedUrl("Direct", image)

            if (preSignedUrl is Resource.Success) {

                image.preSignedUrl = preSignedUrl.value.data.presignedUrl
                image.imageId = preSignedUrl.value.data.imageId

                withContext(Dispatchers.IO) { PreSignedImageUpdateSuspend(this@VideoHotspotViewModel, image)() }
            }

            _focusPreSignedRes.value = preSignedUrl
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "getPreSignedImage: $Unit")
        }
    }

    /**
     * Runs only while shootList is null or empty. It rebuilds the list once from the stored images
     * and never merges them with entries already in memory.
     */
    private fun setClickedImages() {
        if (shootList.value == null || shootList.value?.isEmpty() == true) {
            getImagesbySkuId(sku?.uuid.toString())?.forEach {

                var isCustomImage = false
                var overlayName:String? = null
                if (it != null) {
                    try {
                        // debugData is JSON text. When it parses, isCustomImage and overlayName
                        // are read from it; a parse error leaves them at false and null.
                        if (!it.debugData.isNullOrEmpty()) {
                            val metaData = JSONObject(it?.debugData)
                            if (metaData.has("isCustomImage")) {
                                isCustomImage = metaData.getBoolean("isCustomImage")
                            }

                            overlayName = if (metaData.has("overlayName")) {
                                metaData.getString("overlayName")
                            } else {
                                null
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                // uri prefers the local path and falls back to the low-resolution URL when the
                // path is null or empty. An image with a null overlayId makes the mandatory lookup
                // throw.
                val shootData = ShootData(
                    uri = if (it?.path.isNullOrEmpty()) it?.input_image_lres_url else it?.path,
                    projectId = it?.projectId.toString(),
                    skuId = it?.skuUuid.toString(),
                    image_category = it?.image_category,
                    team_id = Utilities.getPreference(
                        BaseApplication.context,
                        AppConstants.AUTH_KEY
                    ).toString(),
                    overlayId = it?.overlayId?.toInt() ?: 0,
                    sequence = it?.sequence,
                    angle = it?.angle,
                    name = it?.name,
                    isMandatory = localRepository.isInteriorOverlayMandatory(it?.overlayId?.toInt()!!),
                    isCustomImage = isCustomImage,
                    overlayName = overlayName

                )
                // Every restored entry counts as clicked, because it comes from a stored image.
                shootData.imageClicked = true
                shootList.value?.add(shootData)
            }
        }
    }

    suspend fun insertSku() {

        // The team id from preferences is stamped on the SKU before writing; sku!! throws when no
        // SKU has been loaded. postValue is used because this suspend function may run off the
        // main thread.
        sku?.teamId = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.TEAM_ID
        )

        localRepository.insertSku(sku!!)
        projectCreatedLocally.postValue(true)
    }

    fun createProjectAndSku() {
        viewModelScope.launch(Dispatchers.Main) {
            // createSku reads projectBody when it runs, so the SKU, selectedAngle, the number
            // plate fields and isOriginal must all be set before this call.
            createSku()
        }
    }

    fun detectAutomaticHotspot(
        imageFile: MultipartBody.Part
    ) = viewModelScope.launch {
        // Loading is posted first so observers can show progress; the repository's Resource
        // replaces it when the call returns.
        _detectAutomaticHotspot.value = Resource.Loading
        _detectAutomaticHotspot.value = videoShootRepository.detectAutomaticHotspot(imageFile)
    }

    fun insertVideo(video: VideoDetails) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                videoRepository.insertVideo(video)
            }

            // Set only after the insert on IO has returned, so observers can rely on the row being
            // stored.
            classificationPassed.value = true
        }
    }

    private fun createSku() {
        createProject(projectBody)
    }

    private fun createProject(projectBody: ProjectBody) = viewModelScope.launch {
        _createProjectRes.value = Resource.Loading
        _createProjectRes.value = repository.createProject(projectBody)
    }

    /**
     * Because this is a getter, every read builds a fresh body from the current SKU and settings.
     */
    val projectBody: ProjectBody
        get() {
            // The foreign SKU id gets a _360 suffix only when the SDK reports project syncing, and
            // is null otherwise; for example, ABC becomes ABC_360.
            val projectData = ProjectBody.ProjectData(
                categoryId = Spyne.categoryId.toString(),
                projectId = sku?.projectId,
                clientProjectId = sku?.uuid.toString(),
                clientProjectName = sku?.skuName.toString(),
                foreignSkuId = if (SdkHolder?.spyne?.syncProject() == true) "${SdkHolder.spyne?.foreignSkuId}_360" else null,
                projectFlow = "shoot_flow",
                subScriptionId = SdkHolder?.spyne?.environment,
                plateId = numberPlateLogoId,
                plateUrl = numberPlateLogo,
            )

            // The location is sent as a JSON string inside locationData, and only when the SDK
            // asks for the SKU location.
            if (SdkHolder?.spyne?.sendSkuLocation() == true) {
                val locationMap = JSONObject()
                locationMap.put("latitude", Spyne.latitude)
                locationMap.put("longitude", Spyne.longitude)

                projectData.locationData = ProjectBody.ProjectData.LocationData(
                    location = locationMap.toString()
                )
            }

            // other falls back to 0 when imagePresent is null, and retake is always 1.
            val skuData = ProjectBody.SkuData(
                id = sku?.skuId,
                categoryId = sku?.categoryId.toString(),
                subcategoryId = sku?.subcategoryId.toString(),
                localSkuId = sku?.uuid.toString(),
                name = sku?.skuName.toString(),
                type = "shoot_flow",
                other = sku?.imagePresent ?: 0,
                angle = selectedAngle,
                numberPlateLogo = numberPlateLogoId,
                numberPlateWaterMarks = numberPlateLogo,
                closeAngle = selectedAngle,
                closeUp = isOriginal,
                retake = 1
            )

            // Extra SKU metadata from the SDK is attached only when the configured API key equals
            // one specific constant.
            if (Spyne.apiKey == AppConstants.CARDEKHO_API_KEY) {
                skuData.skuMetaData = ProjectBody.SkuData.SkuMeta(SdkHolder?.spyne?.metaData)
            }

            return ProjectBody(
                projectData = projectData,
                skuData = arrayListOf(skuData)

            )
        }

    private fun startExterior() {
        viewModelScope.launch {
            // Does nothing when videoDetails is null. A recorded video hides the timer and opens
            // the state dialog; otherwise, the localized gyro instruction text is shown.
            videoDetails?.let { video ->
                val isVideoRecorded = withContext(Dispatchers.IO) {
                    isVideoRecordedCheck(video)
                }

                if (isVideoRecorded) {
                    hideVideoTimer.value = true
                    showVideoShootStateDialog.value = true
                } else {
                    showCarShootInstructions.value =
                        LanguageDataParsing.getValueForAppScreenKey("gyro360Text", "shootScreen")
                }
            }
        }
    }

    fun startInterior(showHint: Boolean = false) {
        hideVideoShootInstructions()
        showInteriorHintDialog.value = showHint
        hideVideoTimer.value = true
        enableImageShoot.value = true
        // pinchListener may still be null before the camera is set up, and then the zoom reset is
        // skipped.
        pinchListener?.setZoom(minZoomValue)

        videoSectionList.value?.let { sections ->

            val selectedSection = sections
                .firstOrNull { it.isSelected }

            // If a section other than Upload was selected, it is marked completed and the Upload
            // section is selected. If Upload was already selected, the section list is left
            // unchanged.
            if (selectedSection != null && selectedSection?.type != SectionType.UPLOAD) {
                selectedSection.isSelected = false
                selectedSection.status = SectionStatus.COMPLETED

                sections.firstOrNull { section -> section.type == SectionType.UPLOAD }?.let {
                    it.isSelected = true
                    ArrayList<VideoShootSection>().apply {
                        addAll(sections)
                        videoSectionList.value = this
                    }
                }
            }

            //get not clicked image
            shootList.let { list ->
                if (list.value != null) {
                    // An overlay is marked clicked when shootList has an image with the same
                    // overlay id. Hotspot frames, interior 360 images and exterior focus images
                    // are ignored, so they cannot fill an interior slot.
                    interiorList.forEachIndexed { currentIndex, data ->

                        //mark as clicked if already clicked by any way
                        list.value?.let {
                            val matchingObject = it.firstOrNull { shootData ->
                                shootData.overlayId == data.overlayId && shootData.image_category != AppConstants.HOTSPOT_FRAME && shootData.image_category != "360int" && shootData.image_category != AppConstants.EXTERIOR_FOCUSED_CATEGORY
                            }

                            if (matchingObject != null) { // Set imageClicked property of the matching object to true
                                data.imageClicked = true
                                // An existing local path is kept; only an overlay with no path
                                // takes the captured image's path.
                                if (data.imagePath == null)
                                    data.imagePath = matchingObject.capturedImage
                            }
                        }

                    }
                    // The first overlay that is neither selected nor clicked becomes current. When
                    // every overlay is clicked, the first overlay, the custom slot, is shown
                    // instead.
                    val nextInterior = interiorList.firstOrNull { !it.isSelected && !it.imageClicked }

                    if (nextInterior == null && interiorList.size > 0) {
                        selectedInterior.value = interiorList[0]
                    } else if (nextInterior != null) {
                        selectedInterior.value = nextInterior
                    }
                } else {

                    // With no shootList yet, the first overlay is marked selected and shown.
                    if (interiorList.isNotEmpty() && interiorList.size > 0) {
                        interiorList?.get(0)?.isSelected = true
                        selectedInterior.value = interiorList[0]
                    }
                }
            }

        }

    }

    fun hideVideoShootInstructions() {
        // Posting hide and clearing the message together lets observers of either signal remove
        // the instruction.
        hideCarShootInstructions.value = true
        showCarShootInstructions.value = null
    }

    fun startHotspot() {
        hideVideoShootInstructions()
        hideVideoTimer.value = true
        startHotspotFlow.value = true

        videoSectionList.value?.let { sections ->

            val selectedSection = sections
                .firstOrNull { it.isSelected }
            Log.d(TAG, "startHotspot: ${selectedSection?.let { objectToString(it) }}")

            // The section being left is marked completed and Hotspot is selected. When Hotspot is
            // already selected, only the timer hide and the flow signal are sent.
            if (selectedSection != null && selectedSection.type != SectionType.HOTSPOT) {
                selectedSection.isSelected = false
                selectedSection.status = SectionStatus.COMPLETED

                sections.firstOrNull { section -> section.type == SectionType.HOTSPOT }?.let {
                    it.isSelected = true
                    ArrayList<VideoShootSection>().apply {
                        addAll(sections)
                        videoSectionList.value = this
                    }
                }
            }
        }
    }

    /**
     * Moves the selection to the HOTSPOT section just as startHotspot does, but signals the
     * interior hotspot flow instead.
     */
    fun startInteriorHotspot() {
        hideVideoShootInstructions()

        hideVideoTimer.value = true
        startInteriorHotspotFlow.value = true

        videoSectionList.value?.let { sections ->

            val selectedSection = sections
                .firstOrNull { it.isSelected }

            Log.d(TAG, "startHotspot: ${selectedSection?.let { objectToString(it) }}")
            if (selectedSection != null && selectedSection.type != SectionType.HOTSPOT) {
                selectedSection.isSelected = false
                selectedSection.status = SectionStatus.COMPLETED

                sections.firstOrNull { section -> section.type == SectionType.HOTSPOT }?.let {
                    it.isSelected = true
                    ArrayList<VideoShootSection>().apply {
                        addAll(sections)
                        videoSectionList.value = this
                    }
                }
            }
        }
    }

    fun updateVideoPath() {
        // Does nothing when videoDetails is null; videoPath!! throws when the loaded video has no
        // path.
        videoDetails?.let {
            videoRepository.updateVideoPath(it.uuid, it.videoPath!!)
        }
    }

    fun updateSkuIdOfHotspotFrames() {
        sku?.let {
            // Copies the server skuId onto the SKU's stored images. Run it after the project call
            // has set skuId, or skuId!! throws.
            localRepository.updateImageSkuId(it.uuid, it.skuId!!)
        }
    }

    /** The video waits for its upload, then for its four hotspot frames, then is ready for tagging. */
    fun updateVideoState() {
        // The upload check comes first, so the frame count matters only after upload. Example: an
        // uploaded video with 3 exterior frames gives FRAMES_PENDING; with 4 or more,
        // READY_FOR_HOTSPOT.
        videoState = when {
            !videoUpload() -> VideoState.UPLOAD_PENDING
            exteriorHotspotFrameList.size < 4 -> VideoState.FRAMES_PENDING
            else -> VideoState.READY_FOR_HOTSPOT
        }
    }

    /**
     * The URI path is treated as a local file. A URI without a path gives 0, and File.length also
     * gives 0 for a missing file.
     */
    private fun getFileSize(uri: Uri): Long = uri.path?.let { File(it).length() } ?: 0

    fun updateVideoClassifierStatus() {
        videoDetails?.let {
            videoRepository.updateVideoClassifierStatus(it.uuid, it.isClassifierPassed)
        }
    }

    fun videoUpload(): Boolean {
        // With no videoDetails, the lookup uses the text null as the uuid.
        return videoRepository.isVideoUploaded(videoDetails?.uuid.toString())
    }

    /** Runs checkVideoStateWork off the main thread and returns once it has finished. */
    suspend fun checkVideoState() {
        withContext(Dispatchers.IO) {
            checkVideoStateWork()
        }
    }

    suspend fun getVideoFramesInRange(skuId: String, position: Int): List<VideoFrames> {
        return localRepository.getVideoFramesInRange(skuId, position)
    }

    public fun enableCameraButton() {
        enableCameraButton.value = true
    }

    public fun disableCameraButton() {
        disableCameraButton.value = true
    }

    suspend fun getFilteredList(skuId: String): ArrayList<Image> {
        // The frames are copied into a new ArrayList, so the caller can change it without touching
        // the repository's list.
        val filteredList = ArrayList<Image>()
        val hotspotFrames =
            localRepository.getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME)
        filteredList.addAll(hotspotFrames)
        return filteredList
    }

    suspend fun getInterior360HotspotFrame(skuId: String): ArrayList<Image> {
        val filteredList = ArrayList<Image>()
        val interior360Frames =
            localRepository.getImagesWithCategory(skuId, "360int")
        filteredList.addAll(interior360Frames)
        return filteredList
    }

    suspend fun getHotspotAngleList(skuId: String): List<Image>? {
        return localRepository.getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME)
    }

    suspend fun updateHotspotImagePathOnReselect(
        localPath: String,
        capturedImagePath: String
    ): Int {
        // The returned Int is the repository's result, passed back unchanged.
        return localRepository.updateHotspotImagePathOnReselect(
            localPath,
            capturedImagePath
        )
    }

    suspend fun getCompressedImage(sourceFile: File): File? {
        // Writes into a fixed folder under DCIM on shared storage. mkdirs is tried first, and null
        // is returned if the path is still not a directory afterwards.
        try {
            //Create compressed image directory
            File("/storage/emulated/0/DCIM/Spyneclassifier/").mkdirs();
            // //Create compressed file if directory for compressed file exist
            if (!File("/storage/emulated/0/DCIM/Spyneclassifier/").isDirectory()) {
                return null
            } else {
                // The file name is the current time in milliseconds. Any file already at that path
                // is deleted, then created again empty before the compressor writes to it.
                val compressedFile =
                    File("/storage/emulated/0/DCIM/Spyneclassifier/" + System.currentTimeMillis() + ".jpg")
                if (compressedFile.exists()) {
                    compressedFile.delete()
                }
                compressedFile.createNewFile();

                // The compressor's default constraint writes a JPEG at quality 20 with width 1024
                // into compressedFile, and that file is returned.
                return Compressor.compress(BaseApplication.context!!, sourceFile) {
                    default(
                        format = Bitmap.CompressFormat.JPEG,
                        quality = 20,
                        width = 1024
                    )
                    destination(compressedFile)
                }
            }
        } catch (exception: Exception) {
            // Any exception is sent as an analytics event that carries the source path, and the
            // method then returns null.
            BaseApplication.context?.let {
                captureEvent(
                    it, "Compressing method exception", hashMapOf(
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "exception" to exception,
                        "message" to exception.localizedMessage,
                        "cause" to exception.cause,
                        "image_path" to sourceFile.path
                    )
                )
            }
        }
        return null
    }

    fun uploadFocusImage() = viewModelScope.launch {
        try {
            // savedImageLookup runs on IO; the image it returns must carry a pre-signed URL and a
            // local path.
            val savedImage = withContext(Dispatchers.IO) {
                savedImageLookup()
            }
            /* Calling upload image api from repository*/
            val uploadRes = repository.uploadImageToGcp(
                savedImage.preSignedUrl,
                File(savedImage.path).asRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull())
            )
            // The file is sent to its pre-signed URL. Only a Failure is posted to uploadRes; a
            // success is written into whichever hotspot is active.
            if (uploadRes is Resource.Failure) {
                /*If response is Failure*/
                _uploadRes.value = uploadRes
            } else if (interiorActiveHotSpot != null) {
                // The stored focus URL is the pre-signed URL with its query removed, so
                // a/b.jpg?X=1 becomes a/b.jpg. Without a ? in the URL, the high-resolution URL is
                // used.
                interiorActiveHotSpot?.let {
                    Log.d(getTAG(this), "uploadFocusImage: hotspot ${objectToString(it)}")
                    it.focusShoot =
                        if (savedImage.preSignedUrl.contains("?")) savedImage.preSignedUrl.split(
                            "?"
                        )[0]
                        else savedImage.input_image_hres_url
                    it.focusImageId = savedImage.imageId.toString()
                    withContext(Dispatchers.Main) {
                        uploadFocusImageDismiss()
                    }
                }
            } else if (activeHotSpot != null) {
              activeHotSpot?.let {
                  Log.d(getTAG(this), "uploadFocusImage: hotspot ${objectToString(it)}")
                  it.focusShoot =if (savedImage.preSignedUrl.contains("?")) savedImage.preSignedUrl.split(
                      "?"
                  )[0]
                  else savedImage.input_image_hres_url
                  it.focusImageId = savedImage.imageId.toString()
                  withContext(Dispatchers.Main) {
                      uploadFocusImageDismiss()
                  }
              }
            } else {
                // With no active hotspot, the interior 360 confirmation dialog is dismissed and
                // uploadRes is reset to null.
                dismissInterior360ConfirmationDialog.value = true
                _uploadRes.value = null
            }
        } catch (exception: Exception) {
        }
    }

    var categoryName = MutableLiveData<String>()
    var processSkuRequest = false
    var fromShoot = false

    private var mMessage = MutableLiveData<MediatorState?>()

    internal lateinit var interiorInspectionDataList : MutableLiveData<List<InteriorInspectionData>>
    private lateinit var isInspectionDataCreated : MutableLiveData<Boolean>

    internal lateinit var _processSkuRes: MutableLiveData<Resource<ProcessSkuResV2>>
    private lateinit var _projectStatusUpdate : MutableLiveData<Resource<MessageRes>>
    private lateinit var _videoClassifier : MutableLiveData<Resource<VideoClassifierRes>>
    private lateinit var _videoClassifierStatusCheck : MutableLiveData<Resource<VideoClassifierStatusCheckRes>>

    fun getMessage() = mMessage

    /**
     * init blocks run in declaration order with the property initializers, so these lateinit
     * holders are assigned after every property declared above. The two frame lists are replaced
     * with new empty lists.
     */
    init {
        exteriorHotspotFrameList = ArrayList()
        interiorHotspotFrameList = ArrayList()
        _processSkuRes = MutableLiveData()
        _projectStatusUpdate = MutableLiveData()
        _videoClassifier = MutableLiveData()
        _videoClassifierStatusCheck = MutableLiveData()
        interiorInspectionDataList = MutableLiveData()
        isInspectionDataCreated = MutableLiveData(false)
    }

    fun isInspectionDataCreated() : MutableLiveData<Boolean>{
        return isInspectionDataCreated
    }

    fun getInteriorInspectionDataList() : MutableLiveData<List<InteriorInspectionData>>{
        return interiorInspectionDataList
    }

    fun createInspectionData() = viewModelScope.launch {
        val inspectionDataList = ArrayList<InspectionData>()
        val interiorInspectionDataList = ArrayList<InteriorInspectionData>()

        // Frames are matched by their server image ids, converted to strings.
        val exteriorHotspotFrameIdList = exteriorHotspotFrameList.map { it.imageId.toString() }
        val interiorHotspotFrameIdList = interiorHotspotFrameList.map { it.imageId.toString() }

        val hotspotList = withContext(Dispatchers.IO) {
            getImageList(exteriorHotspotFrameIdList)
        }

        val interiorHotspotList = withContext(Dispatchers.IO) {
            getInteriorImageList(interiorHotspotFrameIdList)
        }

        Log.d(TAG, "createInspectionData: hotspot list ${hotspotList?.objectToString()}")

        if (hotspotList != null) {
            for (info in hotspotList) {
                val hotspotDataList = info.hotspotDataList
                if (hotspotDataList != null) {
                    val coordinates = ArrayList<DentCoordinate>()
                    // AI hotspots are kept only when the SHOW_AUTOMATIC_HOTSPOT preference is
                    // true; otherwise they are filtered out before conversion.
                    val arrayCoordinates = if (Utilities.getBool(BaseApplication.context, AppConstants.SHOW_AUTOMATIC_HOTSPOT, false)) {
                        hotspotDataList
                    } else {
                        hotspotDataList.filterNot { it.isThisAIHotspot }
                    }
                    for (coordinate in arrayCoordinates) {
                        val focus = coordinate.focusShoot.toString()
                        val type = coordinate.type
                        val subtype = coordinate.subType
                        // Normalise pixel coordinates to the image size
                        val x1 = (coordinate.x1 / (coordinate.imageWidth ?: 0)).toFloat()
                        val y1 = (coordinate.y1 / (coordinate.imageHeight ?: 0)).toFloat()
                        val x2 = (coordinate.x2 / (coordinate.imageWidth ?: 0)).toFloat()
                        val y2 = (coordinate.y2 / (coordinate.imageHeight ?: 0)).toFloat()
                        val imageId = coordinate.focusImageId.toString()
                        val dentCoordinates =
                            DentCoordinate(focus, type, subtype, x1, x2, y1, y2, imageId)
                        coordinates.add(dentCoordinates)
                    }
                    // An entry is added for every frame that has a non-null hotspot list, even
                    // when filtering left no coordinates. The input URL drops the pre-signed
                    // query.
                    inspectionDataList.add(
                        InspectionData(
                        dentCoordinates = coordinates,
                        imageId = info.imageId.toString(),
                        inputImageUrl = info.preSignedUrl.substringBefore("?"),
                        imageCategory = info.image_category,
                            angle = info.angle,
                            videoFrameIndex = info.video_frame_index
                    )
                    )
                }
            }
        }

        if (interiorHotspotList != null) {
            for (info in interiorHotspotList) {
                val arrayCoordinates = info.interiorHotspotDataList
                if (arrayCoordinates != null) {
                    val coordinates = ArrayList<Coordinate>()
                    for (coordinate in arrayCoordinates) {
                        // Convert pitch/yaw angles to percentage positions on the panorama
                        val y = (Math.PI / 2 - coordinate.pitch * (Math.PI / 180)) / Math.PI * 100
                        val focus = coordinate.focusShoot.toString()
                        val type = coordinate.type
                        val subtype = coordinate.subType
                        // For y above, pitch 0 gives 50, pitch 45 gives 25, and pitch -90 gives
                        // 100. x places yaw offset by 180 on a scale of 100.
                        val x = ((coordinate.yaw + 180) / 360 * 100)
                        val imageId = coordinate.focusImageId.toString()
                        val dentCoordinates =
                            Coordinate(imageId, focus, subtype, type, x, y.toFloat())
                        coordinates.add(dentCoordinates)
                    }
                    interiorInspectionDataList.add(
                        InteriorInspectionData(
                            coordinates,
                            info.image_category,
                            info.imageId.toString(),
                            info.preSignedUrl.substringBefore("?")
                        )
                    )
                }
            }
        }
        // All three values are set on the main thread, with isInspectionDataCreated last, so an
        // observer of that flag finds both lists already filled.
        this@VideoHotspotViewModel.inspectionDataList.value = inspectionDataList
        getInteriorInspectionDataList().value = interiorInspectionDataList
        isInspectionDataCreated().value = true
    }

    fun processSku() = viewModelScope.launch {
        _processSkuRes.value = Resource.Loading

       // processSkuCoroutine runs in a nested launch. An exception there resets mMessage to
       // DEFAULT and posts nothing to _processSkuRes, which stays at Loading.
       viewModelScope.launch {
            try {
                    processSkuCoroutine()
            } catch (e: Exception) {
                mMessage.value = MediatorState.DEFAULT
            }
        }
    }

    internal suspend fun processSkuRequest() {
        var videoProcessBody : VideoProcessBody? = null
        withContext(Dispatchers.IO) {
            try {
                // The SKU is read through the LAST_SKU_ID preference rather than the sku field. A
                // missing preference, SKU or cast failure is swallowed by the empty catch, leaving
                // videoProcessBody null.
                val sku = localRepository.getSkuById(Utilities.getString(BaseApplication.context, SpyneAppConstants.LAST_SKU_ID)!!)!!
                videoProcessBody = (getBody(sku)) as VideoProcessBody
                // Only when fromShoot is true does the body carry the SKU's stored process map as
                // its config.
                if (fromShoot){
                    videoProcessBody!!.config = sku.processDataMap
                }
                sendProcessRequestMapDataEvent(videoProcessBody!!)
                videoProcessBody?.let {
                    // The request goes to ProcessSkuRequestHelper together with the stored user
                    // key and project id; a missing one throws through !! and is swallowed.
                    ProcessSkuRequestHelper(BaseApplication.context)
                        .createSkuProcessRequest(
                            it,
                            Utilities.getString(BaseApplication.context, SpyneAppConstants.USERKEY)!!,
                            Utilities.getString(BaseApplication.context, SpyneAppConstants.PROJECT_ID)!!,
                            BaseApplication.context
                        )
                };
            } catch (e: Exception) {
            }
        }

       try {
           // This event reads the sku field, which can differ from the SKU loaded above. sku!!
           // throws when the field is null, and the catch then sets mMessage to DEFAULT.
           withContext(Dispatchers.Main) {
               val data: HashMap<String, Any?> = HashMap()
               val spyne: Spyne? = SdkHolder.spyne
               data["enterprise_sku_name"] = spyne?.foreignSkuId.toString()
               data["sku_id"] = sku!!.skuId
               data["process_map"] = sku!!.processDataMap?.objectToString()
               data["data"] = videoProcessBody?.objectToString()

               captureEvent(
                   BaseApplication.context,
                   "Process Sku Data",
                   data
               )
               mMessage.value = MediatorState.DEFAULT
           }
       }
       catch (e: Exception) {
                mMessage.value = MediatorState.DEFAULT
       }

    }

    internal fun sendProcessRequestMapDataEvent(videoProcessBody: VideoProcessBody) {
        // Errors are swallowed, so a failing analytics call cannot stop the process request.
        try {
            val data: HashMap<String, Any?> = HashMap()
            val spyne: Spyne? = SdkHolder.spyne
            data["enterprise_sku_name"] = spyne?.foreignSkuId.toString()
            data["sku_id"] = sku?.skuId
            data["process_map"] = sku?.processDataMap?.objectToString()
            data["data"] = videoProcessBody.objectToString()
            captureEvent(BaseApplication.context, "Process Sku Data", data)
        } catch (e: Exception) {
        }
    }

    fun getProjectStatusUpdate(): LiveData<Resource<MessageRes>> {
        return _projectStatusUpdate
    }

    fun projectStatusUpdate(body: ProjectStatusBody) = viewModelScope.launch {
        _projectStatusUpdate.value = Resource.Loading
        _projectStatusUpdate.value = videoShootRepository.projectStatusUpdate(body)
    }

    fun getVideoClassifier(): LiveData<Resource<VideoClassifierRes>> {
        return _videoClassifier
    }

    fun videoClassifier(video_file: MultipartBody.Part, project_id: RequestBody, sku_id : RequestBody) = viewModelScope.launch {
        // Both classifier holders go to Loading, so an observer of the status check also shows
        // progress during the upload. Only the classifier result is replaced here.
        _videoClassifier.value = Resource.Loading
        _videoClassifierStatusCheck.value = Resource.Loading
        _videoClassifier.value = videoShootRepository.videoClassifier(video_file, project_id, sku_id)
    }

    fun getVideoClassifierStatusCheck(): LiveData<Resource<VideoClassifierStatusCheckRes>> {
        return _videoClassifierStatusCheck
    }

    fun videoClassifierStatusCheck(trackingId: String) = viewModelScope.launch {
        _videoClassifierStatusCheck.value = Resource.Loading
        _videoClassifierStatusCheck.value = videoShootRepository.videoClassifierStatusCheck(trackingId)
    }

    fun updateProjectSkuStatus() {
        // Marks the SKU processed, then stores its background. total_frames falls back to 72 when
        // unset, and bg_id is added only when a process map exists; a map without backgroundId
        // stores the text null.
        sku?.let {
            localRepository.updateSkuProcessed(it.uuid)

            val bgData = hashMapOf<String, Any>()
            bgData["sku_uuid"] = it.uuid
            bgData["total_frames"] = sku?.totalFrames ?: 72
            sku?.processDataMap?.let {
                bgData["bg_id"] = it["backgroundId"].toString()
            }
            localRepository.updateBackground(bgData)
        }
    }

    suspend fun insertImage(shootData: ShootData) {

        // With no server skuId, the lookup is skipped and the image counts as new.
        val existingImage = sku?.skuId?.let {
            isImageExist(it, shootData.overlayId.toString())
        }

        // Counts go up only for new images, so taking an image again does not count it twice; for
        // example, imagesCount 4 becomes 5.
        if (existingImage == null) {
            sku?.imagesCount?.let { sku?.imagesCount = it + 1 }
            sku?.totalFrames?.let { sku?.totalFrames = it + 1 }
        }

        val capturedFile = File(shootData.capturedImage)

        try {
            // The capture is copied into a fixed DCIM folder under a millisecond name, and
            // shootData then points at the copy. If copying fails, shootData keeps the original
            // path.
            var copiedFile = File("/storage/emulated/0/DCIM/SpyneC/")
            copiedFile.mkdirs()

            if (File("/storage/emulated/0/DCIM/SpyneC/").isDirectory) {
                copiedFile = File("/storage/emulated/0/DCIM/SpyneC/" + System.currentTimeMillis() + ".jpg")
                if (copiedFile.exists()) copiedFile.delete()
                copiedFile.createNewFile()

                capturedFile.copyTo(copiedFile, true)

                BaseApplication.context?.let {
                    captureEvent(it, Events.IMAGE_COMPRESSED, hashMapOf(
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "sku_id" to shootData.sku_id,
                        "requestFile" to capturedFile,
                        "compressedFile" to copiedFile,
                        "image" to shootData.capturedImage,
                    ))
                }

                shootData.capturedImage = copiedFile.path
            }

        } catch (e: java.lang.Exception) {
            BaseApplication.context?.let {
                captureEvent(it, Events.IMAGE_COMPRESSED_EXCEPTION, hashMapOf(
                    "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                    "sku_id" to shootData.sku_id,
                    "path" to shootData.capturedImage,
                    "exception" to e,
                    "message" to e.localizedMessage,
                    "image" to shootData,
                ))
            }
            e.printStackTrace()
        }

        captureEvent(BaseApplication.context, "Insert Image call", hashMapOf(
            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
            "sku_id" to shootData.sku_id,
            "data" to Gson().toJson(shootData),
            "image_creation_data" to imageCreationData?.let { objectToString(it) }
        ))

        // A name without a dot takes the captured file's extension; for example, front_1 with
        // capture x.jpg becomes front_1.jpg.
        val imageName = if (shootData.name.contains(".")) {
            shootData.name
        } else {
            shootData.name + "." + capturedFile.path.substringAfterLast(".")
        }

        // A new row gets a fresh uuid, which is also kept in lastImageUuid.
        if (existingImage == null) {
            val image = Image(
                uuid = getUuid().also { lastImageUuid = it },
                projectId = sku?.projectId,
                skuUuid = sku?.uuid,
                skuId = sku?.skuId,
                category = shootData.image_category,
                shootType = sku?.skuName,
                imageSequence = shootData.sequence,
                flag = shootData.overlayId.toString(),
                path = shootData.capturedImage,
                angle = shootData.angle,
                meta = shootData.meta,
                skuMeta = shootData.skuMeta,
                name = imageName,
                debugData = shootData.debugData
            )

            localRepository.insertImage(image)
            captureEvent(BaseApplication.context, "Image Inserted", hashMapOf(
                "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                "sku_id" to shootData.sku_id,
                "data" to Gson().toJson(shootData),
                "image_creation_data" to imageCreationData?.let { objectToString(it) }
            ))
        } else {
            // An existing row is reused: its path is replaced, the upload and done flags are
            // reset, and the pre-signed URL goes back to the default, so the image is uploaded
            // again.
            lastImageUuid = existingImage.uuid

            existingImage.apply {
                path = shootData.capturedImage
                toProcessAT = System.currentTimeMillis()
                isUploaded = false
                isMarkedDone = false
                isReclick = true
                isReshoot = false
                preSignedUrl = AppConstants.DEFAULT_PRESIGNED_URL
                debugData = shootData.debugData
                skuMeta = shootData.skuMeta
            }

            imageRepositoryV2.updateImage(existingImage)
            captureEvent(BaseApplication.context, "Image Updated", hashMapOf(
                "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                "sku_id" to shootData.sku_id,
                "data" to Gson().toJson(shootData),
                "image_creation_data" to imageCreationData?.let { objectToString(it) }
            ))
        }
        // The upload signal is set on the main thread, because this suspend function may be called
        // from IO.
        withContext(Dispatchers.Main) {
            startUploadService.value = true
        }
    }

    fun onSwipe(swipe: Swipe) {
        interiorList?.let { list ->
            selectedInterior.value?.let {
                val currentIndex = list.indexOf(it)

                try {
                    // LEFT moves to the next overlay and RIGHT to the previous one, stopping at
                    // either end; at index 0, RIGHT keeps index 0. The swipe event is logged even
                    // when the index does not change.
                    if (swipe == Swipe.LEFT && currentIndex < list.size - 1) {
                        selectedInterior.value = list.get(currentIndex + 1)
                    }
                    if (swipe == Swipe.RIGHT && currentIndex > 0) {
                        selectedInterior.value = list.get(currentIndex - 1)
                    }
                    captureEvent(BaseApplication.context, "swipe_feature", hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK
                    ))
                } catch (e: Exception) {

                }
            }
        }
    }

    fun isImageExist(skuUuid: String, overlayId: String): Image? {
        return imageRepositoryV2.isImageExist(skuUuid, overlayId)
    }

    fun chooseNextStep(imagePath: String, isInterior: Boolean = true) {
        if (isInterior) {
            interiorList?.let {
                // The current index comes from indexOf on the selected object, which is then
                // marked clicked with the new path before the search starts.
                val currentItemIndex = it.indexOf(selectedInterior.value)
                Log.i("customSelection", "currentItemIndex -> " + currentItemIndex)
                selectedInterior.value?.let {
                    it.imageClicked = true
                    it.imagePath = imagePath
                    this.interiorList?.set(currentItemIndex, it)
                }

                var nextItem: Interior? = null

                // The first search runs from the item after the current one to the end. Example:
                // with 6 items and current index 2, if item 3 is clicked and item 4 is not, item 4
                // is chosen.
                if (currentItemIndex + 1 <= it.size - 1)
                    for (index in (currentItemIndex + 1)..(it.size - 1)) {
                        if (!it[index].imageClicked) {
                            nextItem = it[index]
                            break
                        } else {
                            continue
                        }
                    }

                nextItem?.let {
                    selectedInterior.value = it
                } ?: run {
                    // The second search wraps around from index 1, skipping the custom slot at 0;
                    // for a one-item list, the range 1..0 is empty.
                    for (index in 1..(this.interiorList!!.size - 1)) {
                        if (!this.interiorList!![index].imageClicked) {
                            nextItem = this.interiorList!![index]
                            break
                        } else {
                            continue
                        }
                    }

                    nextItem?.let {
                        selectedInterior.value = it
                    }
                }

                // When every overlay is clicked, the method refreshes counts and returns if the
                // selected section has all images and an interior 360 image exists. Otherwise, the
                // overlay at index 1 becomes current.
                if (nextItem == null) {

                    Log.d(TAG, "chooseNextStep: ${videoSectionList.value?.find { it.isSelected }
                        ?.let { objectToString(it) }}")
                    Log.d(TAG, "chooseNextStep: ${shootList.value?.find { it.image_category == "360int" }
                        ?.let { objectToString(it) }}")

                    videoSectionList.value?.find { it.isSelected }?.let { section ->
                        if (section.allClicked) {
                            shootList.value?.find { it.image_category == "360int" }?.let {
                                updateClickCountAndGetIndexToUpdate()
                                return
                            }
                        }
                    }

                    if (this.interiorList!!.size > 1)
                        selectedInterior.value = this.interiorList!!.get(1)
                }
            }
        } else {
            // The exterior branch repeats the same two searches and fallbacks on exteriorFocusList
            // and selectedExteriorFocus.
            exteriorFocusList?.let { list ->
                val currentItemIndex = list.indexOf(selectedExteriorFocus.value)
                selectedExteriorFocus.value?.let {
                    it.imageClicked = true
                    it.imagePath = imagePath
                    this.exteriorFocusList?.set(currentItemIndex, it)
                }
                var nextItem: ExteriorFocusShoot? = null

                if (currentItemIndex + 1 <= list.size - 1)
                    for (index in (currentItemIndex + 1)..(list.size - 1)) {
                        if (!list[index].imageClicked) {
                            nextItem = list[index]
                            break
                        } else {
                            continue
                        }
                    }

                nextItem?.let {
                    selectedExteriorFocus.value = it
                } ?: run {
                    for (index in 1..(this.exteriorFocusList!!.size - 1)) {
                        if (!this.exteriorFocusList!![index].imageClicked) {
                            nextItem = this.exteriorFocusList!![index]
                            break
                        } else {
                            continue
                        }
                    }

                    nextItem?.let {
                        selectedExteriorFocus.value = it
                    }
                }

                if (nextItem == null) {
                    videoSectionList.value?.find { it.isSelected }?.let { section ->
                        if (section.allClicked) {
                            shootList.value?.find { it.image_category == "360int" }?.let {
                                updateClickCountAndGetIndexToUpdate()
                                return
                            }
                        }
                    }

                    if (this.exteriorFocusList!!.size > 1)
                        selectedExteriorFocus.value = this.exteriorFocusList!!.get(1)
                }
            }
        }
    }

    /**
     * Example: SKU name car, uuid u1, prefix EXT and overlaySequence 3 give CAR_u1_EXT_3. A null
     * overlaySequence is written as the text null.
     */
    fun getFileName(filePrefix: String) = "${sku?.skuName?.uppercase()}_".plus("${sku?.uuid}_").plus("${filePrefix}_${getSequenceNumber()}")

       fun getSequenceNumber() = imageCreationData?.overlaySequence

    fun getImagesbySkuId(skuId: String) = imageRepositoryV2.getImagesBySkuId(skuId)

    fun getImageByImageId(imageId: String) = localRepository.getImageByImageId(imageId)

    fun deleteImageFromDb(imageId: String) = localRepository.deleteImageFromDb(imageId)

    fun getImageByOverlayId(overlayId: String, skuId: String) = localRepository.getImageByOverlayId(overlayId, skuId)

    fun getImageByUuid(uuid: String) = localRepository.getImageByUuid(uuid)

    fun updateImage(image: Image) = localRepository.updateImage(image)

    fun getInt360TotalImageCount(skuUud: String) = localRepository.getInt360TotalImageCount(skuUud)

    /**
     * This overload writes a hotspot frame through insertHotspotFrame, unlike the suspend
     * insertImage(ShootData) above, which stores captured photos.
     */
    fun insertImage(image: Image) = localRepository.insertHotspotFrame(image)

    fun getSkuImageList(skuId: String) = localRepository.getSkuImageList(skuId)

    fun getVideoThumbnail(context: Context, videoPath: String): Bitmap? {
        // A cached thumbnail is returned first. Otherwise, the sync frame closest to 1 microsecond
        // is read and is not cached; the retriever is released in finally, and any error gives
        // null.
        if (videoThumbnail != null) return videoThumbnail
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.fromFile(File(videoPath)))
            retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }

    fun getExteriorFocusImageList(
        ) = viewModelScope.launch{
        _exteriorFocusImageList.value = withContext(Dispatchers.IO){
            localRepository.getExteriorFocusImages(sku?.uuid.toString())
        }
    }

    fun getExteriorFocusImageCount(): Int?{
        return localRepository.getExteriorFocusImageCount(sku?.uuid.toString())
    }

    fun getInteriorFocusImageCount(): Int?{
        return localRepository.getInteriorFocusImageCount(sku?.uuid.toString())
    }

    fun getInteriorImageCount(): Int?{
        return localRepository.getInteriorImageCount(sku?.uuid.toString())
    }

    /**
     * Reads the stored category JSON. Without a video_shoot object, an empty list is returned;
     * otherwise the two flags pick one of four lists: interior or exterior, features or damages.
     */
    suspend fun getHotspotFeatureList(
        getFeatureList: Boolean = false,isInteriorTagging : Boolean = false
    ): MutableList<String> {
        val featureList = mutableListOf<String>()
        featureList.clear()

        // Try to get the archy data from the repository
        val archData = localRepository.getCategory()?.data
        val archyJson = archData?.let { JSONObject(it) }

        if (archyJson?.has("video_shoot") == true) {
            val videoShoot = Gson().fromJson(
                archyJson.getJSONObject("video_shoot").toString(),
                VideoShoot::class.java
            )

            if(isInteriorTagging){
                when {
                    getFeatureList -> {
                        featureList.addAll(videoShoot.interiorFeatureList)
                    }
                    else -> {
                        featureList.addAll(videoShoot.interiorDamageList)
                    }
                }
            }else {
                when {
                    getFeatureList -> {
                        featureList.addAll(videoShoot.exteriorFeatureList)
                    }
                    else -> {
                        featureList.addAll(videoShoot.exteriorDamageList)
                    }
                }
            }
        }

        return featureList
    }

    fun detectAngleAndValidateVideoForHotspot(bitmap: Bitmap,timerString: String){

        // The timer text must have the form minutes:seconds, or convertTimeToSeconds throws
        // IllegalArgumentException; sku!! throws before the SKU is loaded.
        var timeInSecond = convertTimeToSeconds(timerString)

        hotspotAngleDetectorAndValidationManager.angleDetector(bitmap ,sku!!,timeInSecond)

    }

    internal fun resetDataOfAngleDetectorManager(){
        hotspotAngleDetectorAndValidationManager.resetData()
    }

    fun startVideoFrameAnalysis(){

        viewModelScope.launch {

            // Collecting runs the flow inside viewModelScope until the flow completes or the
            // ViewModel is cleared. The values are discarded here; analysisState is the source
            // that forwards them.
            hotspotAngleDetectorAndValidationManager.analysisProgressFlow()
                .collect { }
        }

    }

    fun deleteImagesAndVideoFrame(){
        viewModelScope.launch {
            // Both deletions run on IO: the files in the frames directory, then the image rows
            // looked up with the SKU uuid.
            withContext(Dispatchers.IO) {
                deleteVideoFramesDirectory()
                deleteImageFromDb(sku?.uuid.toString())
            }
        }
    }

    /**
     * Example: 02:05 gives 125. Minutes may exceed 59; a part that is not a number throws
     * NumberFormatException.
     */
    fun convertTimeToSeconds(time: String): Int {
        val parts = time.split(":")
        if (parts.size != 2) {
            throw IllegalArgumentException("Invalid time format")
        }
        val minutes = parts[0].toInt()
        val seconds = parts[1].toInt()
        return minutes * 60 + seconds
    }

    internal fun deleteVideoFramesDirectory(directoryPath: String = AppConstants.HOTSPOT_ANGLE_DIRECTORY_PATH) {

        val folder = File(directoryPath)

        // Only files directly inside the folder are removed. File.delete fails on a non-empty
        // subfolder, and the folder itself is kept.
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            files?.forEach { file ->
                file.delete()
            }

        }
    }

    /**
     * Reports the detector's API error state as an event, then returns that same state.
     */
    fun isClassifierApiFailed(): Boolean{

        BaseApplication.context.captureEvent(
            "validation_api_failure_80_present_above", hashMapOf("reason" to hotspotAngleDetectorAndValidationManager.isApiError()))

        return hotspotAngleDetectorAndValidationManager.isApiError()

    }

    fun getVideoValidationData(  ) {

            // Each detector result is copied into fields here. videoValidationLog and
            // uploadValidationLogVideo read these fields, so this has to run before them.
            isFramesCropped = hotspotAngleDetectorAndValidationManager.isCarCropped()
            isClassifierApiError = hotspotAngleDetectorAndValidationManager.isApiError()
            isCarDetected = hotspotAngleDetectorAndValidationManager.isCarDetected()
            cropIntervals = hotspotAngleDetectorAndValidationManager.getCroppedFrameTimeline()
            is360Complete = hotspotAngleDetectorAndValidationManager.check360DegreeCompletion()
            foundedAngle = hotspotAngleDetectorAndValidationManager.anglesFounded
            dataForPieChart = hotspotAngleDetectorAndValidationManager.prepareDataForPieChart()
            totalCapturedAngle = hotspotAngleDetectorAndValidationManager.totalCapturedAngles

        BaseApplication.context.captureEvent("video  Validation Data", hashMapOf(
            "sku_Id" to  sku?.skuId,
            "isFramesCropped" to isFramesCropped,
            "isCarDetected" to isCarDetected,
            "is360Complete" to is360Complete,
            "foundedAngle"  to foundedAngle,
            "totalCapturedAngle"  to totalCapturedAngle
        ))

    }

    /**
     * Example: foundedAngle of true, false, true, false gives the missing angles 10 and 30.
     */
    private fun getMissingAngle(): ArrayList<Int>{
        val missingAngle = ArrayList<Int>()
        foundedAngle.forEachIndexed{index, found ->

            if (!found){
                missingAngle.add(index * 10)
            }

        }
        return missingAngle
    }

    val videoValidationLog: LiveData<Resource<VideoValidationLogRes>>
        get() = _videoValidationLog

    val updateSkuIdForLog: LiveData<Resource<UpdateSkuIdVideoValidationLog>>
        get() = _updateSkuIdForLog

    fun updateSkuIdValidationLog() {
        // Both ids are required, and !! throws before any request if either is null. The result
        // only produces an analytics event, with the failure message on a Failure.
        val body = UpdateSkuIdVideoValidationBody(
            session_id = sku?.uuid!!,
            sku_id = sku?.skuId!!
        )
        viewModelScope.launch {
            _updateSkuIdForLog.value = Resource.Loading
            when (val response = videoShootRepository.updateSkuIdValidationLog(body)) {
                is Resource.Success -> {
                    captureEvent(
                        BaseApplication.context,
                        "video validation log sku id updated",
                        hashMapOf(
                            "session_id" to sku?.uuid,
                            "sku_Id" to sku?.skuId,
                            "payload" to body
                        )
                    )
                }
                is Resource.Failure -> {
                    captureEvent(
                        BaseApplication.context,
                        "video validation log sku id updation fail",
                        hashMapOf(
                            "session_id" to sku?.uuid,
                            "sku_Id" to sku?.skuId,
                            "fail_message" to response.errorMessage
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private fun videoValidationLog(url: String, originalVideoPath: String) {
        // The first matching reason wins, in this order: API error, no car, cropped with missing
        // angles, cropped, missing angles. Null means the video passed; a cropped video with all
        // angles gives Cropped.
        val reason =
            if (isClassifierApiError)
                "Classifier Api Fail"
            else if (!isCarDetected)
                "Object Not Detected"
            else if (isFramesCropped && !is360Complete)
                "Cropped, Angles Missing"
            else if (isFramesCropped)
                "Cropped"
            else if (!is360Complete)
                "Angles Missing"
            else null

        val failureData = VideoValidationLogBody.FailureDetails.FailureData(
            angleList = getMissingAngle(),
            validationTime = 2,
            videoUrl = url,
        )
        // total_time is the original video's duration divided by 1000, the same scaling the
        // compression event labels as seconds.
        val successDetails = VideoValidationLogBody.SuccessDetails(
            file_size = 5,
            total_time = getVideoDuration(
                context = BaseApplication.context,
                vidURI = Uri.fromFile(File(originalVideoPath))
            ) / 1000,
            validation_time = 2,
            video_url = url
        )
        // Failure details are sent only when there is a reason, with crop times only for cropped
        // videos. Success details are sent only when the video is uncropped, has a car and covers
        // all angles.
        val body = VideoValidationLogBody(
            failure_details = if (reason != null)
                VideoValidationLogBody.FailureDetails(
                    data = failureData.copy(
                        cropTimeList = if (isFramesCropped) hotspotAngleDetectorAndValidationManager.cropTimeList else null
                    ),
                    reason = reason
                )
            else null,
            session_id = sku?.uuid!!,
            success_details = if (isFramesCropped || !isCarDetected || !is360Complete)
            null else successDetails
        )
        viewModelScope.launch {
            _videoValidationLog.value = Resource.Loading
            when (val response = videoShootRepository.videoValidationLog(body)) {
                is Resource.Success -> {
                    captureEvent(
                        BaseApplication.context,
                        "video validation video log submitted",
                        hashMapOf(
                            "session_id" to sku?.uuid,
                            "sku_Id" to sku?.skuId,
                            "payload" to body
                        )
                    )
                }
                is Resource.Failure -> {
                    captureEvent(
                        BaseApplication.context,
                        "video validation video log submitting failed",
                        hashMapOf(
                            "session_id" to sku?.uuid,
                            "sku_Id" to sku?.skuId,
                            "payload" to body,
                            "fail_message" to response.errorMessage
                        )
                    )
                }
                else -> {}
            }
        }
    }

    suspend fun uploadValidationLogVideo(originalVideoPath: String) {

        val context = BaseApplication.context
        val videoName = System.currentTimeMillis().toString() + ".mp4"
        // The key is multipartUpload, the enterprise id, the user id, video, then a
        // millisecond-named mp4. The same key forms the URL recorded in the validation log.
        val mKey =
            "multipartUpload/" + Utilities.getPreference(context, AppConstants.ENTERPRISE_ID) +
                    "/" + Utilities.getPreference(context, AppConstants.USER_ID) + "/video/" + videoName

        // The log is sent before the upload starts, with the URL the video will have once
        // uploaded.
        videoValidationLog("https://media-bucket.example/$mKey", originalVideoPath)

        // The reason is worked out again, in the same order as in videoValidationLog, for the
        // screen-view event.
        val reason =
            if (isClassifierApiError) {
                "Classifier Api Fail"
            } else if (!isCarDetected) {
                "Object Not Detected"
            } else if (isFramesCropped && !is360Complete) {
                "Cropped, Angles Missing"
            } else if (isFramesCropped) {
                "Cropped"
            } else if(!is360Complete){
                "Angles Missing"
            }else null

        captureEvent(BaseApplication.context,"validation_error_screen", hashMapOf(
            AppConstants.EVENT to AppConstants.SCREENVIEW,
            "video_url" to "https://media-bucket.example/$mKey",
            "reason" to reason
        ))

        // uploadValidationLogVideoStart runs on Default only while the internet is active; the
        // compression and upload below go ahead either way.
        if (isInternetActive(context))
            viewModelScope.launch(Dispatchers.Default) {
                uploadValidationLogVideoStart(context, videoName)
            }

        // The original file is passed as a FileProvider content URI, which needs a provider
        // registered under the package name plus .provider.
        val compressedVideoPath =
                compressVideo(
                    videoUri = FileProvider.getUriForFile(
                        context,
                        "${context.applicationContext.packageName}.provider",
                        File(originalVideoPath)
                    ),
                    videoName = videoName,
                    originalVideoPath
                )

        // The upload happens only when compression returned a path and transferUtility is set. The
        // listener gets the video name and compressed path for its callbacks.
        compressedVideoPath?.let { videoPath ->
            transferUtility?.upload(
                "media-bucket",
                mKey,
                File(videoPath),
                CannedAccessControlList.PublicRead
            )?.setTransferListener(
                UploadValidationLogListener(context,  this@VideoHotspotViewModel, videoName, videoPath)
            )
        }
    }

    /**
     * This suspends until the compressor calls onSuccess, onFailure or onCancelled, or starting it
     * throws, each resuming once with the output path or null. Only one uri is passed, so only one
     * of them is called.
     */
    private suspend fun compressVideo(
        videoUri: Uri,
        videoName: String,
        originalVideoPath: String
    ): String? =

        suspendCoroutine { cont ->
            try {

                var videoLength = 0

                val uriList = listOf(videoUri)

                // Output is saved in the shared Movies directory as a streamable file. Audio is
                // dropped, the original resolution is kept, and 480 by 854 is given as the size.
                VideoCompressor.start(
                    context = BaseApplication.context,
                    uris = uriList,
                    isStreamable = true,
                    saveAt = Environment.DIRECTORY_MOVIES, // => The video will be saved in the movies directory
                    listener = object : CompressionListener {
                        override fun onStart() {
                            // videoLength is measured here from the original video and is not
                            // assigned anywhere else in this listener.
                            videoLength = getVideoDuration(
                                context = BaseApplication.context,
                                vidURI = Uri.fromFile(File(originalVideoPath))
                            ).toInt()
                        }

                        // Both durations are divided by 1000 in the event, so 12500 becomes 12.
                        override fun onSuccess(index: Int, size: Long, path: String?) {
                            val compressedVideo = File(path!!)
                            val compressedVideoLength = getVideoDuration(
                                context = BaseApplication.context,
                                vidURI = Uri.fromFile(compressedVideo)
                            )

                            captureEvent(
                                BaseApplication.context, "video validation compressed", hashMapOf(
                                    "session_id" to sku?.uuid,
                                    "video_name" to videoName,
                                    "ogVideoTime" to videoLength / 1000, // in sec
                                    "compressedVideoTime" to compressedVideoLength / 1000,  // in sec
                                    "compressedVideoSize" to getFileSize(Uri.fromFile(compressedVideo)),
                                )
                            )
                            cont.resume(path)
                        }

                        override fun onFailure(index: Int, failureMessage: String) {
                            captureEvent(
                                BaseApplication.context,
                                "video validation compression failure", hashMapOf(
                                    "session_id" to sku?.uuid,
                                    "video_name" to videoName,
                                    "fail_message" to failureMessage
                                )
                            )
                            cont.resume(null)
                        }

                        override fun onProgress(index: Int, percent: Float) {
                        }

                        override fun onCancelled(index: Int) {
                            cont.resume(null)
                        }
                    },
                    configureWith = Configuration(
                        quality = VideoQuality.MEDIUM,
                        disableAudio = true,
                        keepOriginalResolution = true,
                        videoWidth = 480.0,
                        videoHeight = 854.0
                    )
                )
            } catch (e: Exception) {
                captureEvent(
                    BaseApplication.context, "video validation compression exception", hashMapOf(
                        "session_id" to sku?.uuid,
                        "video_name" to videoName,
                        "error" to e.localizedMessage
                    )
                )
                cont.resume(null)
            }
        }

    /**
     * Each request retries at most once, with 55-second connect and socket timeouts. Credentials
     * come from a cached Cognito identity pool in us-east-1. Only s3Client is set here;
     * transferUtility is not.
     */
    internal fun initializeS3ClientWithCredentialsProvider() {
        val clientConfiguration = ClientConfiguration().apply {
            this.maxErrorRetry = 1
            this.connectionTimeout = 55 * 1000
            this.socketTimeout = 55 * 1000
        }
        val cognitoCachingCredentialsProvider = CognitoCachingCredentialsProvider(
            BaseApplication.context.applicationContext,
            "COGNITO_IDENTITY_POOL_ID",
            Regions.US_EAST_1
        )
        s3Client = (AmazonS3Client(cognitoCachingCredentialsProvider, clientConfiguration))
    }

    /**
     * Returns true only when the file existed and was removed; a missing file or an exception
     * gives false.
     */
    fun deleteVideo(filePath: String): Boolean {
        var deleted = false
        try {
            val file = File(filePath)
            if (file.exists()) {
                deleted = file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deleted
    }

    // 360 image delete

    val delete360Image: LiveData<Resource<Delete360ImageResponse>>
        get() = _delete360Image

    fun deleteRicohImage(body: DeleteRicohImageBody) = viewModelScope.launch {
        // Loading is posted first; the repository's Resource replaces it when the delete call
        // returns.
        _delete360Image.value = Resource.Loading

        _delete360Image.value = videoShootRepository.deleteRicohImage(body)
    }

    suspend fun getUserShootConfig(
        userId: String,
        isVideo: Boolean
    ): ShootConfiguration? =
        shootConfigRepository.getShootConsfiguration(userId, isVideo)

    suspend fun saveShootConfiguration(shootConfig: ShootConfiguration) {
        shootConfigRepository.saveShootConfiguration(shootConfig)
    }

    suspend fun loadUserShootConfig(): ShootConfiguration? = withContext(Dispatchers.IO) {
        // Loads the video shoot configuration for the SDK's user id; a missing id is looked up as
        // the text null.
        getUserShootConfig(SdkHolder.spyne?.userId.toString(), true)
    }

    fun <T : ViewBinding> showHideConfigOverlay(
        activity: Activity,
        inflater: LayoutInflater,
        bindingInflater: (LayoutInflater) -> T,
        x: Double,
        y: Double,
        tag: String,
        allTags: List<String>,
        setupView: (T) -> Unit
    ) {
        val root = activity.findViewById<FrameLayout>(android.R.id.content)
        // Tagged overlays other than this one are removed first, so at most one of the listed
        // overlays stays open.
        allTags.filter { it != tag }.forEach { otherTag ->
            root.findViewWithTag<View>(otherTag)?.let { root.removeView(it) }
        }
        // The method acts as a toggle. If a view with this tag is open, it is closed and the
        // camera button re-enabled; otherwise, a new overlay is inflated at x, y and the button is
        // disabled.
        val existingView = root.findViewWithTag<View>(tag)
        if (existingView != null) {
            root.removeView(existingView)
            enableCameraButton.value = true
            restoreOverlayState.value = true
        } else {
            val binding = bindingInflater(inflater)
            disableCameraButton.value = true

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = x.toInt()
                topMargin = y.toInt()
            }
            // The tag is set before the view is added, so the next call can find and remove it.
            binding.root.tag = tag
            root.addView(binding.root, params)
            // setupView receives the binding only after its root has been attached to the content
            // layout.
            setupView(binding)
        }
    }

    fun hideAllDynamicOverlays(
        activity: Activity,
        tagList: List<String>
    ) {
        val layout = activity.findViewById<FrameLayout>(android.R.id.content)
        // The camera button is re-enabled and the overlay state restored even when no tagged view
        // is found.
        enableCameraButton.value = true
        restoreOverlayState.value = true
        tagList.forEach { tag ->
            layout?.findViewWithTag<View>(tag)?.let { layout.removeView(it) }
        }
    }

    fun loadImageAsset(
        context: Context,
        thumbnail: String?,
        imageView: ImageView,
        defaultDrawable: Int
    ) {
        // The placeholder also shows on error, including for a null thumbnail. The request times
        // out after 30 seconds, and Glide caches both source and transformed images on disk.
        val options = RequestOptions()
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .timeout(30000)

        Glide.with(context)
            .load(thumbnail)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    suspend fun getRicohDeviceList() {
        // The list's contents are replaced rather than the list itself, so code holding this
        // ArrayList sees the new devices.
        ricohDeviceList.clear()
        ricohDeviceList.addAll(localRepository.getRicohDeviceList())
    }

    suspend fun deleteRicohDevice(networkId: String) =
        localRepository.deleteDeviceFromDb(networkId)

    suspend fun getInterior360Images(skuId: String) =
        localRepository.getInterior360Images(skuId)

    // Members the video hotspot screens read.
    val projectCreated: LiveData<Boolean> get() = projectCreatedLocally

    val dismissInteriorDialog = MutableLiveData<Boolean?>()

    /** The stored frame that holds the hotspot, found by the frame's image id. */
    fun getFocusImage(hotspot: HotSpotData) = getImageByImageId(hotspot.imageId)

    /** The stored interior 360 frame that holds the hotspot, found by the frame's uuid. */
    fun getFocusImage(hotspot: InteriorHotspotData) = getImageByUuid(hotspot.imageId)

    // The interior 360 edit dialogs' signals: the list changed, a name changed, and the
    // reselect choice ("upload", "reupload", "capture", "recapture"; "" once handled).
    val refresh360Data = MutableLiveData<Boolean>()
    val refreshOverlayName = MutableLiveData<Boolean>()
    val addMoreImage = MutableLiveData<String>()
    // Members the tagging, exterior focus, waiting and classifier dialogs of sdk/hotspots/ui read.
    /** The frames the tagging dialog shows: the exterior hotspot frames. */
    val hotspotFrameList: ArrayList<Image> get() = exteriorHotspotFrameList
    var hotspotAdded = false
    var toast: String? = null
    val stopFramesPing = MutableLiveData<Boolean?>()
    val showTaggingHintDialog = MutableLiveData<Boolean>()
    val showExteriorFocusShoot = MutableLiveData<Boolean>()

    /** An exterior focus photo already taken becomes the active hotspot's focus shot, as an uploaded one does. */
    fun setExteriorFocusImage(image: Image) {
        activeHotSpot?.let {
            // The focus URL follows the same rule as in uploadFocusImage: the pre-signed URL
            // without its query, or the high-resolution URL when there is no query.
            it.focusShoot = if (image.preSignedUrl.contains("?")) image.preSignedUrl.split("?")[0]
            else image.input_image_hres_url
            it.focusImageId = image.imageId.toString()
            uploadFocusImageDismiss()
        }
    }

    /** Polled while the video uploads: reads the hotspot frames again; once ready for tagging the polling stops. */
    fun getFrames() = viewModelScope.launch {
        // The two IO steps run one after the other, so updateVideoState sees whatever
        // checkVideoStateWork left in the fields. stopFramesPing is then set back on the main
        // thread.
        withContext(Dispatchers.IO) { checkVideoStateWork() }
        withContext(Dispatchers.IO) { updateVideoState() }
        if (videoState == VideoState.READY_FOR_HOTSPOT) stopFramesPing.value = true
    }
}
