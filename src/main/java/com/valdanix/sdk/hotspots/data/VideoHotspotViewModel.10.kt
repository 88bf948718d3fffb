package com.valdanix.sdk.hotspots.data

import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.getVideoDuration
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.manager.HotspotAngleDetectorAndValidationManager
import com.valdanix.sdk.hotspots.model.UpdateSkuIdVideoValidationLog
import com.valdanix.sdk.hotspots.model.VideoValidationLogRes
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.model.Delete360ImageResponse
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoHotspotViewModel(): ViewModel() {

    private var transferUtility: TransferUtility? = null
    private lateinit var repository: ShootRepository
    private lateinit var videoShootRepository: VideoShootRepository
    private lateinit var hotspotAngleDetectorAndValidationManager: HotspotAngleDetectorAndValidationManager

    private val _videoValidationLog: MutableLiveData<Resource<VideoValidationLogRes>> = MutableLiveData()
    private val _updateSkuIdForLog: MutableLiveData<Resource<UpdateSkuIdVideoValidationLog>> = MutableLiveData()

    private var isClassifierApiError: Boolean = false
    private var isCarDetected: Boolean = false
    private var isFramesCropped: Boolean = false
    private var is360Complete: Boolean = false

    private var sku: Sku? = null

    /**
     * sku must already be set with both uuid and skuId, or the !! here throws before any request
     * is launched.
     */
    fun updateSkuIdValidationLog() {
        val body = UpdateSkuIdVideoValidationBody(
            sessionId = sku?.uuid!!,
            skuId = sku?.skuId!!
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
            }
        }
    }

    /**
     * The first matching check sets the reason, so a cropped capture with missing angles reports
     * the combined reason rather than either one alone. All checks passing gives null, which
     * leaves out the failure details below.
     */
    private fun videoValidationLog(url: String, originalVideoPath: String) {
        val reason =
            if (!isClassifierApiError)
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
            totalAngles = 2,
            videoUrl = url,
        )
        val successDetails = VideoValidationLogBody.SuccessDetails(
            totalAngles = 5,
            videoTime = getVideoDuration(
                context = BaseApplication.context,
                vidURI = Uri.fromFile(File(originalVideoPath))
            ) / 1000,
            totalImages = 2,
            videoUrl = url
        )
        // Failure details are sent only when a reason exists. Success details are sent only when
        // frames are uncropped, a car was detected and the 360 is complete. Crop times are
        // attached only for cropped captures.
        val body = VideoValidationLogBody(
            failureDetails = if (reason != null)
                VideoValidationLogBody.FailureDetails(
                    failureData = failureData.copy(
                        cropTimeList = if (isFramesCropped) hotspotAngleDetectorAndValidationManager.cropTimeList else null
                    ),
                    reason = reason
                )
            else null,
            sessionId = sku?.uuid!!,
            successDetails = if (isFramesCropped || !isCarDetected || !is360Complete)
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
            }
        }
    }

    suspend fun uploadValidationLogVideo(originalVideoPath: String) {

        val context = BaseApplication.context
        // The current time in milliseconds names the file, so each call gets its own object key.
        // The same name is passed to the background upload and the transfer listener so they refer
        // to one upload.
        val videoName = System.currentTimeMillis().toString() + ".mp4"
        val mKey =
            "multipartUpload/" + Utilities.getPreference(context, AppConstants.ENTERPRISE_ID) +
                    "/" + Utilities.getPreference(context, AppConstants.USER_ID) + "/video/" + videoName

        // The log is submitted with the final object URL before the upload starts, so it refers to
        // the key the upload below writes to.
        videoValidationLog("https://media-bucket.example/$mKey", originalVideoPath)

        // This uses the same order of checks as videoValidationLog, so the screen event and the
        // submitted log report the same reason.
        val reason =
            if (!isClassifierApiError) {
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

        // The background upload starts only when the network is active and runs on
        // Dispatchers.Default. Compression below goes ahead either way.
        if (isInternetActive(context))
            viewModelScope.launch(Dispatchers.Default) {
                uploadValidationLogVideoInBackground(context, this@VideoHotspotViewModel, videoName)
            }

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

        // A null path from a failed compression skips the upload. A null transferUtility also
        // skips it, since no S3 client has been set.
        compressedVideoPath?.let { videoPath ->
            transferUtility?.upload(
                "media-bucket",
                mKey,
                File(videoPath),
                CannedAccessControlList.PublicRead
            )?.setTransferListener(
                VideoUploadTransferListener(context,  this@VideoHotspotViewModel, videoName, videoPath)
            )
        }
    }

    /**
     * This suspends until the compressor calls onSuccess or onFailure, each resuming once with the
     * output path or null. Only one uri is passed, so only one of them is called.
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

                VideoCompressor.start(
                    context = BaseApplication.context,
                    uris = uriList,
                    isStreamable = true,
                    saveAt = Environment.DIRECTORY_MOVIES, // => The video will be saved in the movies directory
                    listener = object : CompressionListener {
                        override fun onStart() {
                            // videoLength is reset here and is not assigned anywhere else in this
                            // listener.
                            videoLength = 0
                        }

                        override fun onSuccess(index: Int, size: Long, path: String?) {
                            // path is forced non-null; a null path from the compressor throws
                            // here.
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
            }
        }

    internal fun initializeS3ClientWithCredentialsProvider() {
        // One retry and 55-second connect and socket timeouts (55 * 1000 ms), so a stalled request
        // fails rather than hanging.
        val clientConfiguration = ClientConfiguration().apply {
            this.maxErrorRetry = 1
            this.connectionTimeout = 55 * 1000
            this.socketTimeout = 55 * 1000
        }
        // These credentials are cached, and the pool is looked up in US_EAST_1, so the region must
        // match where the pool lives.
        val cognitoCachingCredentialsProvider = CognitoCachingCredentialsProvider(
            BaseApplication.context.applicationContext,
            "COGNITO_IDENTITY_POOL_ID",
            Regions.US_EAST_1
        )
        setS3Client(AmazonS3Client(cognitoCachingCredentialsProvider, clientConfiguration))
    }

    /**
     * Returns false when the file is missing, when delete fails or when an exception is caught; it
     * never throws.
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

    private var _delete360Image: MutableLiveData<Resource<Delete360ImageResponse>> = MutableLiveData()
    val delete360Image: LiveData<Resource<Delete360ImageResponse>>
        get() = _delete360Image
}
