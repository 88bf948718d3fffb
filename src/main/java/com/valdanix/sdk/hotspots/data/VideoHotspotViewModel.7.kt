package com.valdanix.sdk.hotspots.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.data.InspectionData.DentCoordinate
import com.valdanix.sdk.hotspots.data.InteriorInspectionData.Coordinate
import com.valdanix.sdk.hotspots.model.VideoClassifierRes
import com.valdanix.sdk.hotspots.model.VideoClassifierStatusCheckRes
import com.valdanix.sdk.model.MessageRes
import com.valdanix.sdk.model.ProjectStatusBody
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.utils.TAG
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VideoHotspotViewModel : ViewModel() {

    var categoryName = MutableLiveData<String>()
    var processSkuRequest = false
    var fromShoot = false
    var sku : Sku? = null

    internal lateinit var repository: ShootRepository
    private lateinit var videoShootRepository: VideoShootRepository

    private var mMessage = MutableLiveData<MediatorState?>()
    private lateinit var exteriorHotspotFrameList: ArrayList<Image>
    private lateinit var interiorHotspotFrameList: ArrayList<Image>

    private lateinit var inspectionDataList : MutableLiveData<List<InspectionData>>
    private lateinit var interiorInspectionDataList : MutableLiveData<List<InteriorInspectionData>>
    private lateinit var isInspectionDataCreated : MutableLiveData<Boolean>

    internal lateinit var _processSkuRes: MutableLiveData<Resource<ProcessSkuResV2>>
    private lateinit var _projectStatusUpdate : MutableLiveData<Resource<MessageRes>>
    private lateinit var _videoClassifier : MutableLiveData<Resource<VideoClassifierRes>>
    private lateinit var _videoClassifierStatusCheck : MutableLiveData<Resource<VideoClassifierStatusCheckRes>>

    fun getMessage() = mMessage

    /**
     * Every lateinit backing field except the repositories is assigned here, so reading them never
     * throws an uninitialized-property error.
     */
    init {
        exteriorHotspotFrameList = ArrayList()
        interiorHotspotFrameList = ArrayList()
        _processSkuRes = MutableLiveData()
        _projectStatusUpdate = MutableLiveData()
        _videoClassifier = MutableLiveData()
        _videoClassifierStatusCheck = MutableLiveData()
        inspectionDataList = MutableLiveData()
        interiorInspectionDataList = MutableLiveData()
        isInspectionDataCreated = MutableLiveData(false)
    }

    /**
     * Returns the live list rather than a copy. Callers fill it with frames before calling
     * createInspectionData, which reads it.
     */
    fun getInteriorHotspotFrameList() : ArrayList<Image>{
        return interiorHotspotFrameList
    }

    fun getExteriorHotspotFrameList() : ArrayList<Image>{
        return exteriorHotspotFrameList
    }

    fun getInspectionDataList() : MutableLiveData<List<InspectionData>>{
        return inspectionDataList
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

        // The frame ids are read once here, before switching to IO. Frames added after this point
        // are not included in this run.
        val exteriorHotspotFrameIdList = getExteriorHotspotFrameList().map { it.imageId.toString() }
        val interiorHotspotFrameIdList = getInteriorHotspotFrameList().map { it.imageId.toString() }

        val hotspotList = withContext(Dispatchers.IO) {
            exteriorImageList(exteriorHotspotFrameIdList)
        }

        val interiorHotspotList = withContext(Dispatchers.IO) {
            interiorImageList(interiorHotspotFrameIdList)
        }

        Log.d(TAG, "createInspectionData: hotspot list ${hotspotList?.objectToString()}")

        if (hotspotList != null) {
            for (info in hotspotList) {
                val hotspotDataList = info.hotspotDataList
                // A frame whose hotspot list is null is dropped entirely. A non-null list that is
                // empty, or that becomes empty after AI filtering, still adds an entry with no
                // coordinates.
                if (hotspotDataList != null) {
                    val coordinates = ArrayList<DentCoordinate>()
                    // The setting defaults to false, so AI-generated hotspots are hidden unless it
                    // has been turned on.
                    val arrayCoordinates = if (Utilities.getBool(BaseApplication.context, AppConstants.SHOW_AUTOMATIC_HOTSPOT, false)) {
                        hotspotDataList
                    } else {
                        hotspotDataList.filterNot { it.isThisAIHotspot() }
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
                    inspectionDataList.add(
                        InspectionData(
                        coords = coordinates,
                        imgId = info.imageId.toString(),
                        imageUrl = info.preSignedUrl.substringBefore("?"),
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
                        // Yaw -180 gives x 0, yaw 0 gives 50, and yaw 180 gives 100, measured from
                        // the left.
                        val x = ((coordinate.yaw + 180) / 360 * 100)
                        val imageId = coordinate.focusImageId.toString()
                        val dentCoordinates =
                            Coordinate(imageId, focus, subtype, type, x.toFloat(), y.toFloat())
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
        // Both lists are set before the flag becomes true. An observer reacting to the flag
        // therefore reads the finished lists.
        getInspectionDataList().value = inspectionDataList
        getInteriorInspectionDataList().value = interiorInspectionDataList
        isInspectionDataCreated().value = true
    }

    fun processSku() = viewModelScope.launch {
        // Observers see Loading as soon as processing starts.
        _processSkuRes.value = Resource.Loading

       viewModelScope.launch {
            try {
                    processSkuRequest()
            } catch (e: Exception) {
                mMessage.value = MediatorState.DEFAULT
            }
        }
    }

    internal suspend fun processSkuRequest() {
        var videoProcessBody : VideoProcessBody? = null
        // Any exception while building or sending the request is swallowed here. The event and
        // message below still run afterwards.
        withContext(Dispatchers.IO) {
            try {
                // This local sku is separate from the property sku, which is the one read by the
                // event code below.
                val sku = repository.getSkuById(Utilities.getString(BaseApplication.context, SpyneAppConstants.LAST_SKU_ID)!!)
                videoProcessBody = (getBody(sku)) as VideoProcessBody
                // For shoots, the body's config is replaced by the sku's stored process map.
                if (fromShoot){
                    videoProcessBody!!.config = sku.processDataMap
                }
                // The event is sent before the request is created, so it is recorded even if the
                // request then fails.
                sendProcessRequestMapDataEvent(videoProcessBody!!)
                videoProcessBody?.let {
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
           withContext(Dispatchers.Main) {
               val data: HashMap<String, Any?> = HashMap()
               val spyne: Spyne? = SdkHolder.getSpyne()
               data["enterprise_sku_name"] = spyne?.foreignSkuId.toString()
               // If the property sku is null, this throws. The catch below then still posts
               // DEFAULT.
               data["sku_id"] = sku!!.skuId
               data["process_map"] = sku!!.processDataMap?.objectToString()
               data["data"] = videoProcessBody?.objectToString()

               captureEvent(
                   BaseApplication.context,
                   "Process Sku Data",
                   data
               )
               // Both the success path and the catch post DEFAULT. Observers get it whether or not
               // the event could be captured.
               mMessage.value = MediatorState.DEFAULT
           }
       }
       catch (e: Exception) {
                mMessage.value = MediatorState.DEFAULT
       }

    }


    /**
     * Failures here are swallowed, so event logging never interrupts request processing.
     */
    internal fun sendProcessRequestMapDataEvent(videoProcessBody: VideoProcessBody) {
        try {
            val data: HashMap<String, Any?> = HashMap()
            val spyne: Spyne? = SdkHolder.getSpyne()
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
        // Loading is published before the suspend call, so observers see it while the request is
        // in flight. The repository result then replaces it.
        _projectStatusUpdate.value = videoShootRepository.projectStatusUpdate(body)
    }

    fun getVideoClassifier(): LiveData<Resource<VideoClassifierRes>> {
        return _videoClassifier
    }

    fun videoClassifier(video_file: MultipartBody.Part, project_id: RequestBody, sku_id : RequestBody) = viewModelScope.launch {
        _videoClassifier.value = Resource.Loading
        // As with status updates, Loading precedes the upload result on the same LiveData.
        _videoClassifier.value = videoShootRepository.videoClassifier(video_file, project_id, sku_id)
    }

    fun getVideoClassifierStatusCheck(): LiveData<Resource<VideoClassifierStatusCheckRes>> {
        return _videoClassifierStatusCheck
    }

    fun videoClassifierStatusCheck(trackingId: String) = viewModelScope.launch {
        _videoClassifierStatusCheck.value = Resource.Loading
        // Each call posts Loading first, so a caller checking status repeatedly will see Loading
        // between results.
        _videoClassifierStatusCheck.value = videoShootRepository.videoClassifierStatusCheck(trackingId)
    }

}
