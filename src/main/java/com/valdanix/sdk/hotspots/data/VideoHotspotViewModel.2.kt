package com.valdanix.sdk.hotspots.data

import android.graphics.Bitmap
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.model.AutomaticHotspotResponse
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.ricohtheta.model.Interior360ShootData
import com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Swipe
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlin.Pair
import kotlin.Triple
import okhttp3.ResponseBody

/**
 * As a ViewModel this outlives configuration changes, so everything here, including the Bitmap, is
 * kept until the owner is cleared.
 */
class VideoHotspotViewModel : ViewModel() {

    var totalCapturedAngle: ArrayList<Int> = ArrayList()

    var dataForPieChart: List<Pair<Int, Int>> = ArrayList()

    val videoSectionList = MutableLiveData<ArrayList<VideoShootSection>>()

    val shootList = MutableLiveData<ArrayList<ShootData>>()

    /**
     * Stays null until assigned, so createProjectRes is nullable and callers must null-check
     * before observing.
     */
    private var _createProjectRes: MutableLiveData<Resource<CreateProjectAndSkuRes>>? =
        null
    /**
     * Returns whatever instance the backing field holds at call time, not one fixed at
     * construction.
     */
    val createProjectRes: LiveData<Resource<CreateProjectAndSkuRes>>?
        get() = _createProjectRes

    val _uploadRes = MutableLiveData<Resource<ResponseBody>>()
    val uploadRes: LiveData<Resource<ResponseBody>>
        get() = _uploadRes

    var sku: Sku? = null

    var isReClick = false

    var imageCreationData: ImageCreationData? = null

    var foundedAngle: ArrayList<Boolean> = ArrayList()

    var exteriorFocusList: List<ExteriorFocusShoot> = ArrayList()
    var interiorList: List<Interior> = ArrayList()

    val selectedInterior = MutableLiveData<Interior>()

    val selectedExteriorFocus = MutableLiveData<ExteriorFocusShoot>()

    val checkAllMandatoryClicked = MutableLiveData<Boolean>()

    private val _exteriorFocusImageList = MutableLiveData<List<Image>>()
    val exteriorFocusImageList: LiveData<List<Image>>
        get() = _exteriorFocusImageList

    val videoClassificationCheck = MutableLiveData<Boolean>()

    /**
     * The trigger flags below are LiveData, so a newly attached observer receives the last set
     * value again, for example after the view is recreated.
     */
    val showInterior360ConfirmationDialog = MutableLiveData<Boolean>()

    val dismissInterior360ConfirmationDialog = MutableLiveData<Boolean>()

    var isCarDetected = false

    var isVideoRecorded = false

    var lastImageUuid: String? = null

    val projectCreatedLocally = MutableLiveData<Boolean>()

    val removeGyro = MutableLiveData<Boolean>()

    val showLeveler = MutableLiveData<Boolean>()

    var is360Complete = false

    val openScanActivity = MutableLiveData<Boolean>()

    val closeStart = MutableLiveData<Boolean>()

    val swipe = MutableLiveData<Swipe>()

    var activeHotSpot: HotSpotData? = null

    var interiorActiveHotSpot: InteriorHotspotData? = null

    var cameFrom: String? = null

    var gotScannedValue = false

    val addCustomInteriorOverlay = MutableLiveData<Boolean>()

    val shootData = MutableLiveData<ShootData>()

    val showVideoShootStateDialog = MutableLiveData<Boolean>()

    val setVideoRecordCameraResource = MutableLiveData<Boolean>()

    val setVideoPauseCameraResource = MutableLiveData<Boolean>()

    val cameraCaptureButtonClicked = MutableLiveData<Boolean>()

    val startVideoShoot = MutableLiveData<Boolean>()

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

    /**
     * Both stay null until assigned, so callers must check them before using the camera.
     */
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null

    var videoThumbnail : Bitmap? = null

    var cropIntervals : List<Triple<Int, Int,Int>> = ArrayList()

    val startHotspotFlow = MutableLiveData<Boolean>()

    val startInteriorHotspotFlow = MutableLiveData<Boolean>()

    val startUploadService = MutableLiveData<Boolean>()

    var exteriorHotspotFrameList : ArrayList<Image> = ArrayList()

    var interiorHotspotFrameList : ArrayList<Image> = ArrayList()

    /**
     * The reference is fixed, so entries are added and removed in place.
     */
    val interior360ImageList = ArrayList<Interior360ShootData>()

    val showWaitingDialog = MutableLiveData<Boolean>()

    val showHotSpotDialog = MutableLiveData<Boolean>()

    val showInteriorHotspot = MutableLiveData<Boolean>()

    val hotTagSpotMessage = MutableLiveData<String>()

    var isClassifierApiError : Boolean = false

    /**
     * A public var: if this is reassigned, observers attached through getFocusPreSignedRes keep
     * watching the old instance and miss later values.
     */
    var _focusPreSignedRes: MutableLiveData<Resource<ImagePreSignedRes>> = MutableLiveData()

    fun getFocusPreSignedRes(): LiveData<Resource<ImagePreSignedRes>> {
        return _focusPreSignedRes
    }

    /**
     * Reassigning this leaves observers attached through getDetectAutomaticHotspot on the old
     * instance, cut off from new values.
     */
    var _detectAutomaticHotspot: MutableLiveData<Resource<AutomaticHotspotResponse>> = MutableLiveData()

    fun getDetectAutomaticHotspot(): LiveData<Resource<AutomaticHotspotResponse>> {
        return _detectAutomaticHotspot
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var hotspotType : HotSpotType

    /**
     * Writable only from inside this class.
     */
    var otherNote = ""
        private set

    val enableImageShoot = MutableLiveData<Boolean>()

    /**
     * Replacing the instance of this or any other var LiveData leaves existing observers on the
     * old one.
     */
    var enableCameraButton : MutableLiveData<Boolean> = MutableLiveData()

    var disableCameraButton : MutableLiveData<Boolean> = MutableLiveData()

    var isFramesCropped : Boolean = false

    var videoGuidlineFetched : MutableLiveData<String> = MutableLiveData()

    val inspectionDataList = MutableLiveData<List<InspectionData>>()

    val interiorInspectionDataList = MutableLiveData<List<InteriorInspectionData>>()


    val isInspectionDataCreated = MutableLiveData<Boolean>()

    val isReclickYes = MutableLiveData<Boolean>()


    var zoomValue: MutableLiveData<Float> = MutableLiveData()
    /**
     * Both bounds stay 0f until assigned.
     */
    var minZoomValue: Float = 0f
    var maxZoomValue: Float = 0f
    var minZoomAvailable: MutableLiveData<Boolean> = MutableLiveData()

    var zoomFeatureFlag = false

    var pinchListener: TapFocusExposure? = null


    var showZoom: MutableLiveData<Boolean> = MutableLiveData()

    var setZoom: MutableLiveData<Float> = MutableLiveData()

    var onSwipeDetected : MutableLiveData<Swipe> = MutableLiveData()

    val shootDimensions = MutableLiveData<ShootDimensions>()

    var cameraInitialised : MutableLiveData<Boolean> = MutableLiveData()


    var pinchListerInitialized  : MutableLiveData<Boolean> = MutableLiveData()
}
