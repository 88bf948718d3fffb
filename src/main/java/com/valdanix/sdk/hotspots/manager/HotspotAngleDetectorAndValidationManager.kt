/*
 * Sends video frames one at a time to an angle-detection API and tallies the results into counters
 * that later decide whether a hotspot video is acceptable. angleDetector writes each bitmap to a
 * full-quality JPEG, uploads a compressed copy, and passes a successful response to
 * processResponse. processResponse records the angle and the crop or not-detected outcome, then
 * stores the frame in the local repository, either as a required-angle image or as a plain video
 * frame. The counters and lists are mutable state shared by the launched coroutines.
 * analysisProgressFlow polls them until every counted frame is validated, and the percentage
 * checks, pie chart, timeline and 360 check read them afterwards; within this class only resetData
 * clears them.
 */
package com.valdanix.sdk.hotspots.manager

import android.graphics.Bitmap
import android.util.Log
import androidx.core.content.ContextCompat
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.uuid
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HotspotAngleDetectorAndValidationManager(
    private val scope: CoroutineScope, // Needed for coroutines
    private val videoShootRepository: VideoShootRepository,
    private val localRepository: ShootLocalRepository,
) {


    /**
     * Only a frame whose angle is exactly one of these and that passes the crop check is stored as
     * an image, and only once per angle, as tracked by requiredAngleDetectedList.
     */
    private var requiredAngles = arrayListOf(0, 90, 180, 270)
    var requiredAngleDetectedList = arrayListOf<Int>()
    /**
     * totalFrameCount rises at the start of each frame's coroutine; totalFrameValidated rises when
     * that frame ends in a conversion failure, a successful response or an API failure, and
     * progress is complete when the two are equal.
     */
    var totalFrameCount = 0
    var totalFrameValidated = 0
    var carNotDetectedCount = 0
    var apiErrorCount = 0
    var cropFrameCount = 0
    var cropTimeList = arrayListOf<Int>()
    var totalCapturedAngles = arrayListOf<Int>()
    var anglesFounded = arrayListOf<Boolean>()
    /**
     * The last three thresholds are percentages of totalFrameCount; anglesThreshold is instead a
     * count of the 36 ten-degree steps checked by check360DegreeCompletion.
     */
    var anglesThreshold = 34.0
    var carNotDetectedThreshold = 95.0
    var apiErrorThreshold = 80.0
    var cropThreshold = 5.0

    /**
     * Returns at once; the upload and all bookkeeping run in a coroutine on scope, so several
     * frames can be in flight together.
     */
    fun angleDetector(bitmap: Bitmap, sku: Sku, time: Int) {
        scope.launch {
            // Counted before any suspension, so the progress flow already sees this frame as
            // pending.
            totalFrameCount++

            // Text parts of the multipart request
            val idPart: RequestBody =
                AppConstants.CARS_CATEGORY_ID.toRequestBody("text/plain".toMediaTypeOrNull())
            val detectionToggle: RequestBody =
                "true".toRequestBody("text/plain".toMediaTypeOrNull())
            // A frame that could not be written still counts as validated, so progress can reach
            // 100 without an upload.
            val imageFile = convertBitmapToFile(bitmap) ?: run {
                totalFrameValidated++
                return@launch
            }

            // Compress the image (lower quality)
            val compressedImageFile = Compressor.compress(BaseApplication.context, imageFile) {
                // The upload copy is limited to 640x360 at quality 60, while the stored path keeps
                // the full-quality JPEG.
                resolution(640, 360)
                quality(60)
            }

            val photoRequestBody =
                compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            val photoBody =
                MultipartBody.Part.createFormData(
                    "image_file",
                    compressedImageFile.name,
                    photoRequestBody
                )

            // Make the API call (wrapped in coroutine)
            when (val result = videoShootRepository.detectAngleForHotspot(
                photoBody, idPart, detectionToggle
            )) {
                is Resource.Success -> {
                    // The response value is turned into text and parsed as JSON by
                    // processResponse.
                    val resultString = result.value.toString()
                    // Process the result in the coroutine context
                    processResponse(resultString, imageFile, sku, time)
                    // Incremented after processResponse returns, but the database writes it
                    // launched may still be running.
                    totalFrameValidated++
                }

                is Resource.Failure -> {
                    captureEvent(
                        BaseApplication.context, "validation_api_failure", hashMapOf(
                            "reason" to result.errorMessage,
                            "enterprise_sku_name" to ((SdkHolder.spyne)?.foreignSkuId).toString()
                        )
                    )

                    // API failures feed isApiError, and the frame is still stored, without an
                    // angle.
                    totalFrameValidated++
                    apiErrorCount++
                    // Handle API failure (also within coroutine context)
                    scope.launch(Dispatchers.IO) {
                        insertVideoFramesToDb(null, imageFile, sku, time)
                    }
                }
                else -> {}
            }
            // Only the full-quality file is stored; the compressed copy was for the upload alone.
            deleteUnusedImageFromStorage(compressedImageFile.path)
        }
    }


    /**
     * Emits (false, percent) every 500 ms while frames are outstanding, for example 3 of 8
     * validated gives 37, then (true, 100); if no frame has been counted when collection starts,
     * it finishes at once.
     */
    fun analysisProgressFlow(): Flow<Pair<Boolean, Int>> = flow {
        while (totalFrameValidated < totalFrameCount) {
            val progress = (totalFrameValidated.toFloat() / totalFrameCount * 100).toInt()
            emit(Pair(false, progress))
            delay(500) // Poll the progress every 500 ms
        }
        // When process is finished
        emit(Pair(true, 100))
    }

    /**
     * requiredAngles and the thresholds are left as they are; only the tallies and lists are
     * cleared.
     */
    fun resetData() {
        requiredAngleDetectedList.clear()

        totalFrameCount = 0
        totalFrameValidated = 0

        carNotDetectedCount = 0
        apiErrorCount = 0
        cropFrameCount = 0
        cropTimeList.clear()
        totalCapturedAngles.clear()
        anglesFounded.clear()
    }


    /**
     * Example: 3 cropped frames out of 40 give 7.5 percent, which meets the 5.0 threshold, so the
     * result is true; with no frames, 0 divided by 0 is NaN and the check returns false.
     */
    fun isCarCropped(): Boolean {
        val cropPercentage =
            (cropFrameCount.toFloat() / totalFrameCount.toFloat()) * 100
        return cropPercentage >= cropThreshold
    }

    /**
     * Example: 33 API failures out of 40 frames give 82.5 percent, which is at least 80.0, so the
     * result is true.
     */
    fun isApiError(): Boolean {
        val apiErrorPercentage =
            (apiErrorCount.toFloat() / totalFrameCount.toFloat()) * 100
        return apiErrorPercentage >= apiErrorThreshold
    }

    /**
     * The comparison is reversed here: the car counts as detected while the not-detected share
     * stays at or below 95 percent, so 39 of 40 (97.5) gives false.
     */
    fun isCarDetected(): Boolean {
        val carNotDetectedPercentage =
            (carNotDetectedCount.toFloat() / totalFrameCount.toFloat()) * 100
        return carNotDetectedPercentage <= carNotDetectedThreshold

    }

    /**
     * Yields one (degree, count) pair for each whole degree from 0 to 359, with zero for degrees
     * never seen; captured angles outside that range are counted but never appear.
     */
    fun prepareDataForPieChart(): List<Pair<Int, Int>> {
        val angleCountMap = countAngle()

        val entries = mutableListOf<Pair<Int, Int>>()
        for (angle in 0 until 360) {
            val count = angleCountMap[angle] ?: 0
            entries.add(Pair(angle, count))
        }

        return entries

    }

    private fun countAngle(): Map<Int, Int> {
        // Create a mutable map to store angle frequencies
        val angleCountMap = mutableMapOf<Int, Int>()

        // Loop through the list of angles
        for (angle in totalCapturedAngles) {
            // Update the count in the map
            angleCountMap[angle] = angleCountMap.getOrDefault(angle, 0) + 1
        }
        return angleCountMap
    }


    /**
     * Merges the sorted crop times into runs of consecutive values, each scaled by 1000 and paired
     * with the red colour; for example, [3,4,5,9] gives (3000,5000) and (9000,9000).
     */
    fun getCroppedFrameTimeline(): List<Triple<Int, Int, Int>> {
        val timeWithColor = mutableListOf<Triple<Int, Int, Int>>()

        // Sorting happens in place, so cropTimeList itself stays ordered afterwards.
        cropTimeList.sort()

        var start: Int? = null
        var end: Int? = null
        for (time in cropTimeList) {
            if (start == null) {
                start = time
            } else {
                // A gap ends the current run; a repeated time also counts as a gap, so [4,4,5]
                // gives (4000,4000) and then (4000,5000).
                if (end != null && time != end + 1) {
                    timeWithColor.add(
                        Triple(
                            start * 1000,
                            end * 1000,
                            ContextCompat.getColor(BaseApplication.context, R.color.red_60)
                        )
                    )
                    start = time
                }
            }
            end = time
        }

        // Add the last range found
        if (start != null && end != null) {
            // The loop only closes a run when a gap follows it, so the final run is added here.
            timeWithColor.add(
                Triple(
                    start * 1000,
                    end * 1000,
                    ContextCompat.getColor(BaseApplication.context, R.color.red_60)
                )
            )
        }
        return timeWithColor

    }

    /**
     * Each step 0, 10, ..., 350 counts as covered if any captured angle lies within 10 degrees of
     * it, inclusive; windows do not wrap, so 355 does not cover step 0, and at least 34 of the 36
     * steps must be covered.
     */
    fun check360DegreeCompletion(): Boolean {
        val anglesStable = (0 until 360 step 10).map { angle ->
            totalCapturedAngles.any { it in (angle - 10..angle + 10) }
        }

        // Each call appends another 36 entries, so repeated calls accumulate until resetData.
        anglesFounded.addAll(anglesStable)
        // Check if enough 10-degree steps have a captured angle nearby
        val trueCount = anglesStable.count { it }
        return trueCount >= anglesThreshold
    }

    /**
     * Expects data.result to be an array of checks with title and status, and data.response to be
     * a classifier string written with single quotes and capitalised booleans.
     */
    private fun processResponse(
        resultString: String,
        imageFile: File,
        sku: Sku,
        time: Int
    ) {
        // Parsing response result
        try {
        val responseObject = JSONObject(resultString)
        // fetching the check results and the classifier response
        val jsonArray =
            responseObject.getJSONObject("data").getJSONArray("result")

        val processRecord =
            responseObject.getJSONObject("data").getString("response")


        // Turns the classifier text into JSON; for example, {'is_car': True, 'angle': 90} becomes
        // {"is_car": true, "angle": 90}, though the replacements also change matching text inside
        // values.
        val doubleQuoted = processRecord.replace('\'', '\"')
        val withJsonTrue = doubleQuoted.replace("True", "true")
        val classifierJson = withJsonTrue.replace("False", "false")
        val data = JSONObject(classifierJson)

            // Any parse failure falls through to the catch block, which only reports an event, so
            // the frame is neither stored nor counted as cropped or not detected.
            if (data.getBoolean("is_car")) {
                var isCropCheckPassed = false

                // The crop check passes when any check whose title contains "crop" has the status
                // "passed"; if no such check exists, the frame is treated as cropped.
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(index)
                    val title = jsonObject.getString("title").lowercase()
                    if (title.contains("crop")) {
                        // If the crop check has passed
                        if (jsonObject.getString("status") == "passed") {
                            isCropCheckPassed = true
                            break
                        }
                    }
                }

                // A string angle becomes null; a missing angle key makes getInt throw, which ends
                // in the catch block.
                val angle: Int? =
                    if (data.has("angle") && data.get("angle") is String) null
                    else data.getInt("angle")

                Log.d(
                    "HotspotAngleDetector",
                    "classifier result car detected: $data $angle"
                )
                // Numeric angles are recorded for the pie chart and the 360 check whether or not
                // the frame is cropped.
                angle?.let {
                    totalCapturedAngles.add(angle)
                }
                // frame is not cropped
                if (isCropCheckPassed) {
                    Log.d(
                        "HotspotAngleDetector",
                        "classifier result crop pass: $totalFrameValidated $totalFrameCount"
                    )

                    // A null angle never matches, and only the first frame seen at each of 0, 90,
                    // 180 and 270 becomes an image; later matches go to the video-frame table.
                    if (requiredAngles.contains(angle) && !requiredAngleDetectedList.contains(
                            angle
                        )
                    ) {

                        angle?.let {
                            requiredAngleDetectedList.add(it)
                        }

                        // capture image with required angle
                        scope.launch(Dispatchers.IO) {
                            angle?.let {
                                insertImageToDb(it, imageFile, sku, time)
                            }
                        }
                    } else {
                        scope.launch(Dispatchers.IO) {
                            Log.d(
                                "HotspotAngleDetector",
                                "classifier result angle: $angle $cropFrameCount"
                            )
                            insertVideoFramesToDb(angle, imageFile, sku, time)
                        }
                    }
                } else {
                    // cropped image
                    synchronized(cropTimeList) {
                        // The crop count feeds isCarCropped, and the time feeds
                        // getCroppedFrameTimeline.
                        cropFrameCount++
                        cropTimeList.add(time)
                    }
                    scope.launch(Dispatchers.IO) {
                        Log.d(
                            "HotspotAngleDetector",
                            "classifier result angle: $angle $cropFrameCount"
                        )

                        insertVideoFramesToDb(null, imageFile, sku, time)

                        captureEvent(
                            BaseApplication.context,
                            "validation_video_frame_crop",
                            hashMapOf(
                                "reason" to synchronized(cropTimeList) { cropTimeList.toString() },
                                "enterprise_sku_name" to ((SdkHolder.spyne)?.foreignSkuId).toString()
                            )
                        )
                    }
                }
            } else {
                // car not detected

                synchronized(this) {
                    // Feeds isCarDetected; the frame is stored without an angle.
                    carNotDetectedCount++
                }
                scope.launch(Dispatchers.IO) {

                    insertVideoFramesToDb(null, imageFile, sku, time)
                    Log.d(
                        "HotspotAngleDetector",
                        "classifier result car not detected: $carNotDetectedCount"
                    )
                    captureEvent(
                        BaseApplication.context,
                        "validation_video_frame_object_not_detected",
                        hashMapOf(
                            "reason" to synchronized(cropTimeList) { cropTimeList.toString() },
                            "enterprise_sku_name" to ((SdkHolder.spyne)?.foreignSkuId).toString()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            captureEvent(
                BaseApplication.context,
                "validation_video_frame_unable_to_process",
                hashMapOf(
                    "reason" to e.message.toString(),
                    "enterprise_sku_name" to ((SdkHolder.spyne)?.foreignSkuId).toString()
                )
            )
        }
    }

    private suspend fun insertImageToDb(angle: Int, imageFile: File, sku: Sku, time: Int) {
        // The four required angles map to image slots 1 to 4.
        val imageIndex = when (angle) {
            0 -> 1
            90 -> 2
            180 -> 3
            270 -> 4
            else -> 1
        }

        // isVideo receives time times 30, the same scaling used for a video frame's time.
        val image = Image(
            id = uuid,
            projectId = sku.projectId,
            skuId = sku.uuid,
            view = AppConstants.HOTSPOT_FRAME,
            name = sku.skuName,
            imageName = "${sku.skuName?.uppercase()}_${sku.uuid}${AppConstants.HOTSPOT_FRAME}_${imageIndex}.jpg",
            imageIndex = imageIndex,
            angle = angle,
            reclick = angle.toString(),
            isDetails = false,
            local_image_path = imageFile.path,
            isVideo = time * 30
        )
        localRepository.insertHotspotFrame(image)
        Log.d(
            "HotspotAngleDetector",
            "classifier result image inserted$image"
        )
    }

    /**
     * Frames stored here keep the full-quality file path, and the angle is null whenever the angle
     * is unknown, the frame is cropped, no car is found or the call failed.
     */
    private suspend fun insertVideoFramesToDb(angle: Int?, imageFile: File, sku: Sku, time: Int) {
        val videoFrame = VideoFrames(
            id = uuid,
            sku_id = sku.uuid,
            project_id = sku.skuId,
            local_path = imageFile.path,
            angle = angle,
            time = time * 30
        )
        localRepository.insertVideoFrame(videoFrame)
    }

    /**
     * Returns true only if the file existed and was deleted.
     */
    private fun deleteUnusedImageFromStorage(filePath: String): Boolean {
        val imageFile = File(filePath)

        // Check if the file exists before trying to delete it
        return if (imageFile.exists()) {
            imageFile.delete() // Deletes the file
        } else {
            false // File does not exist, no need to delete
        }
    }
}

/**
 * Writes the bitmap as a full-quality JPEG; it returns null only when the directory is still
 * missing after mkdirs, while IO errors from creating or writing the file propagate to the caller.
 */
fun convertBitmapToFile(bitmap: Bitmap): File? {
    val dirPath = AppConstants.HOTSPOT_ANGLE_DIRECTORY_PATH
    val fileDirectory = File(dirPath)
    fileDirectory.mkdirs()

    if (fileDirectory.isDirectory) {
        // dirPath is joined to the name as is, so it must end with a separator; the name is in
        // nanoseconds, so frames written one after another get files of their own.
        val image = File(dirPath + System.nanoTime() + ".jpg")

        // A file of the same name is replaced.
        if (image.exists())
            image.delete()

        image.createNewFile()
        FileOutputStream(image).use { fileOutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        }

        return image
    }
    return null
}
