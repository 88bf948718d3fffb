package com.valdanix.sdk.hotspots.data

import android.graphics.Bitmap
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.hotspots.manager.HotspotAngleDetectorAndValidationManager
import com.valdanix.sdk.hotspots.model.AutomaticHotspotResponse
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.hotspots.model.UpdateSkuIdVideoValidationLog
import com.valdanix.sdk.hotspots.model.VideoClassifierRes
import com.valdanix.sdk.hotspots.model.VideoClassifierStatusCheckRes
import com.valdanix.sdk.hotspots.model.VideoValidationLogRes
import com.valdanix.sdk.model.MessageRes
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.ricohtheta.model.Delete360ImageResponse
import com.valdanix.sdk.ricohtheta.model.Interior360ShootData
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Swipe
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import com.valdanix.sdk.videoshoot.data.model.VideoLocalRepository
import okhttp3.ResponseBody

class VideoHotspotViewModel : ViewModel() {
    /**
     * Passing null clears the stored details.
     */
    fun setVideoDetails(videoDetails: VideoDetails?) {
        this.videoDetails = videoDetails
    }

    /**
     * Width and height are always set together. Both stay null until this is first called.
     */
    fun setFrameTotalDimension(width: Int, height: Int) {
        frameImageWidth = width
        frameImageHeight = height
    }

    /**
     * Returns the mutable holder itself, so any caller can push new dimensions to every observer.
     */
    fun getShootDimensions(): MutableLiveData<ShootDimensions> {
        return shootDimensions
    }

    /**
     * The ViewModel survives configuration changes, so the bitmap stays referenced until this is
     * called again. Calling it with null drops the reference.
     */
    fun setVideoThumbnail(thumbNail: Bitmap?) {
        videoThumbnail = thumbNail
    }

    fun changeOriginal(data: Boolean) {
        isOriginal = data
    }

    private val TAG = "VideoHotspotViewModel"
    /**
     * One database handle, shared by imageRepositoryV2 and localRepository below. videoRepository
     * gets its DAOs through its own getInstance calls.
     */
    private val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    internal val repository = ShootRepository()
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
     * Passing viewModelScope means any coroutine the manager starts in it is cancelled when this
     * ViewModel is cleared. The manager shares this class's localRepository rather than building
     * its own.
     */
    private val hotspotAngleDetectorAndValidationManager =
        HotspotAngleDetectorAndValidationManager(
            viewModelScope,
            videoShootRepository,
            localRepository
        )

    // Forwards the angle detector's analysis progress
    val analysisState: LiveData<Pair<Boolean, Int>> = liveData {
        // Nothing is collected until analysisState gains an active observer; collection stops
        // after a timeout once no observers remain, and restarts if one returns.
        emitSource(hotspotAngleDetectorAndValidationManager.analysisProgressFlow().asLiveData())
    }

    private val shootConfigRepository = ShootConfigurationRepository(BaseApplication.context)

    val overlayTags =
        listOf("change_background_overlay", "change_number_plate_overlay", "change_number_of_angles_overlay")

    var ricohDeviceList: ArrayList<RicohThetaDeviceDetail> = ArrayList()


    var defaultFrames = 0
    var selectedAngle = 0


    var hideOverlay = MutableLiveData<Boolean>()

    /**
     * Reading s3Client before it has been assigned throws UninitializedPropertyAccessException.
     * transferUtility, by contrast, can be checked for null.
     */
    lateinit var s3Client: AmazonS3Client
    var transferUtility: TransferUtility? = null


    var foundedAngle: ArrayList<Boolean> = ArrayList()
    var totalCapturedAngle: ArrayList<Int> = ArrayList()
    var dataForPieChart: List<Pair<Int, Int>> = emptyList()

    var cropIntervals: List<Triple<Int, Int, Int>> = emptyList()


    private val videoSectionList = MutableLiveData<ArrayList<VideoShootSection>>()
    private val shootList = MutableLiveData<ArrayList<ShootData>>()

    private var exteriorFocusList: List<ExteriorFocusShoot> = ArrayList<ExteriorFocusShoot>()

    private var interiorList: List<Interior> = ArrayList<Interior>()

    private val selectedInterior = MutableLiveData<Interior>()
    private val selectedExteriorFocus = MutableLiveData<ExteriorFocusShoot>()


    private val checkAllMandatoryClicked = MutableLiveData<Boolean>()

    private val videoClassificationCheck = MutableLiveData<Boolean>()

    val classificationPassed = MutableLiveData<Boolean>()

    private val showInterior360ConfirmationDialog = MutableLiveData<Boolean>()

    var restoreOverlayState = MutableLiveData<Boolean>()

    var refreshDeviceList = MutableLiveData<Boolean>()

    var removeSavedDeviceFragment = MutableLiveData<Boolean>()

    private val projectCreatedLocally = MutableLiveData<Boolean>()

    var isVideoRecorded: Boolean = false

    var isReClick = false

    var lastImageUuid: String? = null

    //hotspots
    private val removeGyro = MutableLiveData<Boolean>()

    private val showLeveler = MutableLiveData<Boolean>()

    // car leveler triggers
    private val openScanActivity = MutableLiveData<Boolean>()

    // hotspot flow
    private val closeStart = MutableLiveData<Boolean>()

    private val swipe = MutableLiveData<Swipe>()

    private val addCustomInteriorOverlay = MutableLiveData<Boolean>()

    private val shootData = MutableLiveData<ShootData>()

    // video shoot
    private val showVideoShootStateDialog = MutableLiveData<Boolean>()

    private val setVideoRecordCameraResource = MutableLiveData<Boolean>()

    private val setVideoPauseCameraResource = MutableLiveData<Boolean>()

    private val cameraCaptureButtonClicked = MutableLiveData<Boolean>()

    private val startVideoShoot = MutableLiveData<Boolean>()

    private val showCarShootInstructions = MutableLiveData<String>()

    private val hideCarShootInstructions = MutableLiveData<Boolean>()

    private val hideVideoTimer = MutableLiveData<Boolean>()

    private val hideInteriorDetails = MutableLiveData<Boolean>()

    private val showPreviewDialog = MutableLiveData<Boolean>()

    private val showInteriorHintDialog = MutableLiveData<Boolean>()

    val showConfigHint = MutableLiveData<Boolean>()

    private val showInteriorDialog = MutableLiveData<Boolean>()

    private val updateName = MutableLiveData<String>()

    private val dismissStartInteriorShootDialog = MutableLiveData<Boolean>()

    private val startHotspotFlow = MutableLiveData<Boolean>()

    private val startInteriorHotspotFlow = MutableLiveData<Boolean>()

    private val startUploadService = MutableLiveData<Boolean>()

    var exteriorHotspotFrameList = ArrayList<Image>()

    var interiorHotspotFrameList = ArrayList<Image>()

    /**
     * Three fixed entries whose last constructor argument runs 1, 2, 3 in list order. The first
     * two arguments start as null.
     */
    private val interior360ImageList = arrayListOf(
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

    private val showHotSpotDialog = MutableLiveData<Boolean>()

    private val showInteriorHotspot = MutableLiveData<Boolean>()

    var isClassifierApiError = false

    var hotspotType = HotSpotType.HOTSPOT

    private val enableImageShoot = MutableLiveData<Boolean>()

    private var enableCameraButton = MutableLiveData<Boolean>()
    private var disableCameraButton = MutableLiveData<Boolean>()

    private var videoGuidlineFetched = MutableLiveData<String?>()

    val inspectionDataList = MutableLiveData<List<InspectionData>>()
    private val interiorInspectionDataList =
        MutableLiveData<List<InteriorInspectionData>>()

    private val isInspectionDataCreated =
        MutableLiveData<Boolean?>()

    private val isReclickYes =
        MutableLiveData<Boolean?>()



    private var zoomValue: MutableLiveData<Float> = MutableLiveData()

    /**
     * Default lower zoom bound. Together with maxZoomValue's 5.0, it gives a 1.0 to 5.0 range
     * until either value is changed.
     */
    private var minZoomValue: Float = 1.0f

    private var minZoomAvailable = MutableLiveData<Boolean?>()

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


    /**
     * These setters use setValue, so they must be called on the main thread, because LiveData
     * throws when called from a background thread. Each call replaces the previous value, and
     * observers only see the latest one.
     */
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
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null

    private val shootDimensions = MutableLiveData<ShootDimensions>()
    /**
     * Stays null until setFrameTotalDimension runs.
     */
    private var frameImageWidth: Int? = null
    private var frameImageHeight: Int? = null
    private var imageCreationData: ImageCreationData? = null
    private var videoDetails: VideoDetails? = null
    private var videoThumbnail: Bitmap? = null
    var cameraInitialised = MutableLiveData<Boolean>()
    var pinchListerInitialized = MutableLiveData<Boolean>()
    /**
     * Stays null until a listener is assigned. pinchListerInitialized is a separate flag and is
     * not derived from this field.
     */
    private var pinchListener: TapFocusExposure? = null

    private var activeHotSpot: HotSpotData? = null
    private var interiorActiveHotSpot: InteriorHotspotData? = null


    private var maxZoomValue = 5.0f

    /**
     * Read once when the ViewModel is created, so a later change to the ENABLE_VIDEO_ZOOM setting
     * is not seen by this instance.
     */
    private var zoomFeatureFlag = Utilities.getBool(BaseApplication.context, AppConstants.ENABLE_VIDEO_ZOOM, true)

    private var is360Complete = false


    private var sku: Sku? = null
    private var backgroundId: String? = null
    private var backgroundName: String? = null
    private var backgorund: CarsBackgroundRes.Background? = null
    private var otherNote: String? = null
    private var numberPlateLogoId: String? = null
    private var numberPlateLogo: String? = null
    private var _createProjectRes =
        MutableLiveData<Resource<CreateProjectAndSkuRes>>()

    private val _uploadRes = MutableLiveData<Resource<ResponseBody>>()
    // High angle
    private val _exteriorFocusImageList = MutableLiveData<List<Image>>()
    private var _focusPreSignedRes:MutableLiveData<Resource<ImagePreSignedRes>> =
        MutableLiveData()
    private var _detectAutomaticHotspot:MutableLiveData<Resource<AutomaticHotspotResponse>> = MutableLiveData()


    private val dismissFocusShootDialog = MutableLiveData<Boolean>()

    private val dismissInterior360ConfirmationDialog = MutableLiveData<Boolean>()

    private val hotTagSpotMessage = MutableLiveData<String>()

    private val showInteriorDetails = MutableLiveData<Boolean?>()

    private var isOriginal = false

    private var selectedSubcategory = ""

    internal val _processSkuRes = MutableLiveData<Resource<ProcessSkuResV2>>()

    private val _projectStatusUpdate = MutableLiveData<Resource<MessageRes>>()

    private val _videoClassifier = MutableLiveData<Resource<VideoClassifierRes>>()

    private val _videoClassifierStatusCheck =
        MutableLiveData<Resource<VideoClassifierStatusCheckRes>>()

    private val _videoValidationLog =
        MutableLiveData<Resource<VideoValidationLogRes>>()

    private val _updateSkuIdForLog =
        MutableLiveData<Resource<UpdateSkuIdVideoValidationLog>>()

    private var _delete360Image =
        MutableLiveData<Resource<Delete360ImageResponse>>()

}
