package com.valdanix.sdk.hotspots.data

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.hotspots.manager.HotspotAngleDetectorAndValidationManager
import com.valdanix.sdk.hotspots.model.UpdateSkuIdVideoValidationLog
import com.valdanix.sdk.hotspots.model.VideoValidationLogRes
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.data.model.VideoShoot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class VideoHotspotViewModel(
    private val imageRepositoryV2: ImagesRepoV2,
    private val localRepository: ShootLocalRepository,
    //for angle validation work
    private val hotspotAngleDetectorAndValidationManager: HotspotAngleDetectorAndValidationManager
) : ViewModel(){



    private var imageCreationData: ImageCreationData? = null
    private var sku: Sku? = null
    private var videoThumbnail: Bitmap? = null

    private var isFramesCropped = false
    private var isClassifierApiError= false
    private var isCarDetected=false
    private var is360Complete=false
    private var foundedAngle: ArrayList<Boolean> = arrayListOf()
    private var dataForPieChart=  listOf<Pair<Int,Int>>()
    private var cropIntervals = listOf<Triple<Int, Int, Int>>()
    private var totalCapturedAngle :ArrayList<Int> = arrayListOf()


    /**
     * A null sku or sku field is printed as the text "null" by the string template. For example,
     * skuName "abc", uuid "u1", prefix "X" and sequence 3 give "ABC_u1_X_3".
     */
    fun getFileName(filePrefix: String) = "${sku?.skuName?.uppercase()}_".plus("${sku?.uuid}_").plus("${filePrefix}_${getSequenceNumber()}")

       fun getSequenceNumber() = imageCreationData?.overlaySequence

    fun getImagesbySkuId(skuId: String) = imageRepositoryV2.getImagesBySkuId(skuId)

    fun getImageByImageId(imageId: String) = localRepository.getImageByImageId(imageId)

    fun deleteImageFromDb(imageId: String) = localRepository.deleteImageFromDb(imageId)

    fun getImageByOverlayId(overlayId: String, skuID: String) = localRepository.getImageByOverlayId(overlayId,skuID)

    fun getImageByUuid(uuid: String) = localRepository.getImageByUuid(uuid)

    fun updateImage(image: Image) = localRepository.updateImage(image)

    fun getInt360TotalImageCount(skuUud: String) = localRepository.getInt360TotalImageCount(skuUud)

    fun insertImage(image: Image) = localRepository.insertHotspotFrame(image)

    fun getSkuImageList(skuId: String) = localRepository.getSkuImageList(skuId)


    fun getVideoThumbnail(context: Context, videoPath: String): Bitmap? {
        if (videoThumbnail != null) return videoThumbnail
        // The retriever holds native resources, so it is released in finally on both the success
        // and failure paths.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.fromFile(File(videoPath)))
            // The time is in microseconds, and OPTION_CLOSEST_SYNC picks the nearest sync frame,
            // so the frame shown is close to the start of the video.
            val thumbnailUrl = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            thumbnailUrl
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure to open or decode the file gives no thumbnail rather than an exception.
            null
        } finally {
            retriever.release()
        }
    }

    private val _exteriorFocusImageList = MutableLiveData<List<Image>>()

    fun getExteriorFocusImageList_2(
        ) = viewModelScope.launch{
        _exteriorFocusImageList.value = withContext(Dispatchers.IO){
            // When sku is null, sku?.uuid.toString() passes the literal text "null" as the id. The
            // same applies to the count queries below.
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

        // The timer text must be in "mm:ss" form, or this throws before the manager is called.
        var timeInSecond = convertTimeToSeconds(timerString)

        // Throws if sku has not been set, because it is force-unwrapped.
        hotspotAngleDetectorAndValidationManager.angleDetector(bitmap ,sku!!,timeInSecond)

    }


    internal fun resetDataOfAngleDetectorManager(){
        hotspotAngleDetectorAndValidationManager.resetData()
    }


    fun startVideoFrameAnalysis(){

        viewModelScope.launch {

            // Emitted values are ignored. Collection is bound to viewModelScope, so it stops when
            // the ViewModel is cleared.
            hotspotAngleDetectorAndValidationManager.analysisProgressFlow()
                .collect { }
        }

    }

    fun deleteImagesAndVideoFrame(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteVideoFramesDirectory()
                deleteImageFromDb(sku?.uuid.toString())
            }
        }
    }


    /**
     * Accepts only "minutes:seconds" with exactly one colon. For example, "2:05" gives 125.
     * "1:02:03" throws IllegalArgumentException, and a non-numeric part throws
     * NumberFormatException from toInt.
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


    private fun deleteVideoFramesDirectory(directoryPath: String = AppConstants.HOTSPOT_ANGLE_DIRECTORY_PATH) {

        val folder = File(directoryPath)

        if (folder.exists() && folder.isDirectory) {
            // Only direct children are deleted, and the folder itself is kept. listFiles returns
            // null on an I/O error, which skips deletion.
            val files = folder.listFiles()
            files?.forEach { file ->
                file.delete()
            }

        }
    }


    fun isClassifierApiFailed(): Boolean{

        // The event is logged before the result is returned, so every check is recorded.
        BaseApplication.context.captureEvent(
            "validation_api_failure_80_present_above", hashMapOf("reason" to hotspotAngleDetectorAndValidationManager.isApiError()))

        return hotspotAngleDetectorAndValidationManager.isApiError()

    }


    fun getVideoValidationData(  ) {

            // This copies a snapshot of the manager's state. Later changes in the manager are not
            // seen until this is called again.
            isFramesCropped = hotspotAngleDetectorAndValidationManager.isCarCropped()
            isClassifierApiError = hotspotAngleDetectorAndValidationManager.isApiError()
            isCarDetected = hotspotAngleDetectorAndValidationManager.isCarDetected()
            cropIntervals = hotspotAngleDetectorAndValidationManager.getCroppedFrameTimeline()
            is360Complete = hotspotAngleDetectorAndValidationManager.check360DegreeCompletion()
            foundedAngle = hotspotAngleDetectorAndValidationManager.getAnglesFounded()
            dataForPieChart = hotspotAngleDetectorAndValidationManager.prepareDataForPieChart()
            totalCapturedAngle = hotspotAngleDetectorAndValidationManager.getTotalCapturedAngles()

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
     * Each slot of foundedAngle stands for a 10-degree step, so a false at index i reports angle i
     * * 10. For example, [true, false, true, false] gives [10, 30].
     */
    private fun getMissingAngle(): ArrayList<Int>{
        val missingAngle = ArrayList<Int>()
        foundedAngle.forEachIndexed{index, angle ->

            if (!angle){
                missingAngle.add(index * 10)
            }

        }
        return missingAngle
    }

    private val _videoValidationLog = MutableLiveData<Resource<VideoValidationLogRes>>()

    val videoValidationLog: LiveData<Resource<VideoValidationLogRes>>
        get() = _videoValidationLog






    private val _updateSkuIdForLog = MutableLiveData<Resource<UpdateSkuIdVideoValidationLog>>()

    val updateSkuIdForLog: LiveData<Resource<UpdateSkuIdVideoValidationLog>>
        get() = _updateSkuIdForLog


}
