/*
 * Sends frames from a catalog video to the angle-detection API and keeps running counts that
 * decide whether the video passes. angleDetector writes each bitmap to a JPEG, compresses it and
 * uploads it in a coroutine on the given scope. processResponse then sorts each answered frame
 * into no-car, crop-failed or angle-detected; a frame within 5 degrees of a required angle goes to
 * insertImageToDb under a mutex. analysisProgressFlow polls until totalFrameValidated reaches
 * totalFrameCount, after which the checks, pie chart data and crop timeline read the counts, and
 * resetData clears them between videos.
 */
package com.valdanix.sdk.videoToCatalog

import android.graphics.Bitmap
import android.util.Log
import androidx.core.content.ContextCompat
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.uuid
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Writes the bitmap as a quality-100 JPEG into the catalog video directory and returns the file,
 * or returns null when that path is not a directory even after mkdirs.
 */
fun convertBitmapToFile(bitmap: Bitmap): File? {
    val directory =
        File(AppConstants.CATALOG_VIDEO_DIRECTORY_PATH)
    directory.mkdirs()
    if (directory.isDirectory) {
        // The timestamp is appended directly, so CATALOG_VIDEO_DIRECTORY_PATH must end with a
        // separator. It is in nanoseconds, so frames written one after another get files of their
        // own, which each frame's delete can then remove.
        val file: File = File(
            (AppConstants.CATALOG_VIDEO_DIRECTORY_PATH
                    + System.nanoTime()
                    )
                    + ".jpg"
        )
        // A leftover file with the same name is removed so that createNewFile starts from an empty
        // file.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val fos = FileOutputStream(file)
        // use closes the stream even when compress throws.
        fos.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return file
    }
    return null
}


class VideoToCatalogFrameManager(
    private val scope : CoroutineScope,
    internal val videoShootRepository: VideoShootRepository,
    private val localRepository: ShootLocalRepository,
    var angleAndOverlayMap : HashMap<Int,Subcategory.Overlay>
) {
    val TAG = VideoToCatalogFrameManager::class.java.simpleName

    /**
     * This is a copy of the map's keys taken at construction; assigning a new angleAndOverlayMap
     * later leaves requiredAngles unchanged, while insertImageToDb reads the new map.
     */
    var requiredAngles = angleAndOverlayMap.keys.toTypedArray()
    /**
     * Holds exact angle readings that already matched a required angle, so the same reading is not
     * sent to insertImageToDb twice.
     */
    var requiredAngleDetectedList = ArrayList<Int>()
    /**
     * Holds the time values of frames that failed the crop check, as passed to angleDetector;
     * getCroppedFrameTimeline multiplies them by 1000.
     */
    var cropTimeList = ArrayList<Int>()
    /**
     * Holds every angle reported for a car frame, repeats included, whether or not the crop check
     * passed; it feeds the pie chart.
     */
    var totalCapturedAngles = ArrayList<Int>()
    var anglesFounded = ArrayList<Boolean>()

    var anglesThreshold: Double = 34.000
    var totalFrameCount: Int = 0
    var carNotDetectedCount: Int = 0 // car not detected in frames
    /**
     * This is a percent of totalFrameCount: isCarDetected passes at or below it.
     */
    var carNotDetectedThreshold: Double = 95.00
    var cropFrameCount: Int = 0
    /**
     * This is a percent of totalFrameCount: isCarCropped reports true at or above it.
     */
    var cropThreshold: Double = 05.00
    /**
     * Rises by one per frame, when its file could not be written or the API answered with Success
     * or Failure; progress is this count over totalFrameCount.
     */
    var totalFrameValidated = 0
    /**
     * Serializes insertImageToDb, so two frames near the same angle can't both pass the exists
     * check before either one inserts.
     */
    private val insertMutex = Mutex()

    /**
     * Returns at once; the upload and the handling of the result run in a coroutine on scope, and
     * time travels with the frame into processResponse and insertImageToDb.
     */
    fun angleDetector(bitmap: Bitmap,sku: Sku, time : Int) {
        Log.d(TAG, "angleDetector: ${objectToString(sku)}")
        // Counted before the launch so the progress flow sees the frame at once.
        totalFrameCount++
        scope.launch {
            // Create RequestBody for category_id
            val categoryId = AppConstants.CARS_CATEGORY_ID.toRequestBody("text/plain".toMediaTypeOrNull())

            // Create RequestBody for use_mg
            val useMg = "true".toRequestBody("text/plain".toMediaTypeOrNull())


            var tempFile = bitmap.let { convertBitmapToFile(it) }

            // A frame that could not be written still counts as validated, so progress can reach
            // 100.
            if (tempFile == null) {
                totalFrameValidated++
                return@launch
            }

            // The compressed copy, at most 640 by 360, is only for upload, while tempFile keeps
            // the full-quality JPEG that may be stored against the SKU.
            val compressedImageFile = Compressor.compress(BaseApplication.context, tempFile!!) {
                resolution(640, 360)
                quality(50) // Lower quality may lead to smaller file size
            }

            val reducedBody: RequestBody = compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
            val fileBody = MultipartBody.Part.createFormData(
                "image_file",
                compressedImageFile.name,
                reducedBody
            )

            // Both result branches increment totalFrameValidated, so the progress flow still
            // reaches 100 when calls fail.

            when (val response = videoShootRepository.detectAngleForHotspot(
                imageFile = fileBody,
                prodCatId = categoryId,
                cropCheck = useMg
            )) {
                is Resource.Success -> {
                    Log.d(TAG, "angleDetector: success")
                    // The frame is counted before parsing, so a body that can't be read still
                    // completes it.
                    totalFrameValidated++
                   val jsonResponse = response.value.toString()
                    try {
                        processResponse(jsonResponse,tempFile,sku, time)
                    } catch (e: JSONException) {
                        // Only errors from the first parsing steps of processResponse reach here,
                        // because it catches later errors itself.
                        Log.d(TAG, "angleDetector: unreadable response ${e.message}")
                    }
                }

                is Resource.Failure -> {
                    Log.d(TAG, "angleDetector: failed")
                    BaseApplication.context.captureEvent(
                        "validation_api_failure",
                        hashMapOf(
                            "reason" to response.errorMessage
                        )
                    )
                    // On failure the full-quality frame will not be stored, so it is removed.
                    deleteUnusedImageFromStorage(tempFile.path)
                    totalFrameValidated++
                }

                else -> {}
            }
            // The upload copy is removed after every outcome.
            deleteUnusedImageFromStorage(compressedImageFile.path)

        }
    }

    /**
     * Polls every 500 ms and emits (false, percent) until the counts meet, then emits (true, 100)
     * once and completes. For example, 30 of 40 frames validated emits (false, 75). With no frames
     * counted, 0 >= 0 holds, so it completes at once with (true, 100).
     */
    fun analysisProgressFlow() : Flow<(Pair<Boolean,Int>)> = flow {
        while (true) {
            if (totalFrameValidated >= totalFrameCount){
               println("isVideoAnalyzed Success: $totalFrameValidated $totalFrameCount")
                emit(Pair(true,100))
                break
            }
            else {
                val p = ((totalFrameValidated).toFloat()/totalFrameCount) * 100
                println("isVideoAnalyzed Fail: $totalFrameValidated $totalFrameCount $p")
                emit(Pair(false,p.toInt()))
                delay(500) // Check every 500 milliseconds
            }
        }
    }

     /**
      * Clears the counts and lists for one video; requiredAngles and angleAndOverlayMap stay as
      * they are.
      */
     fun resetData() {
        requiredAngleDetectedList.clear()
         totalFrameCount = 0
         totalFrameValidated = 0
         carNotDetectedCount = 0
         cropFrameCount = 0
         cropTimeList.clear()
         totalCapturedAngles.clear()
         anglesFounded.clear()
     }


    /**
     * For example, 3 crop failures in 40 frames is 7.5 percent, which is at or above 5, so the
     * result is true. With totalFrameCount 0 the float division gives NaN and the result is false.
     */
    fun isCarCropped(): Boolean {
        // Calculate the cropped frames percentage
        val carCroppedNotDetectedPercentage = (cropFrameCount.toFloat() / totalFrameCount) * 100
        // Check if cropped frames percentage reaches the threshold
        println("isCarCropped: $carCroppedNotDetectedPercentage")
        return (carCroppedNotDetectedPercentage >= cropThreshold)
    }

    /**
     * For example, 38 of 40 frames without a car is 95 percent and still passes, while 39 gives
     * 97.5 and fails. With no frames the NaN makes the result false.
     */
    fun isCarDetected(): Boolean {
        // Calculate the car-not-detected frames percentage
        val carNotDetectedPercentage = (carNotDetectedCount.toFloat() / totalFrameCount) * 100
        // Check if car-not-detected percentage is within the threshold
        println("isCarDetected: $carNotDetectedPercentage")
        return (carNotDetectedPercentage <= carNotDetectedThreshold)
    }

    /**
     * Always returns 360 pairs of (angle, count) for angles 0 to 359; any reported angle outside
     * that range is counted but left out here.
     */
    fun prepareDataForPieChart(): List<Pair<Int, Int>> {
        val angleCount = countFrequency()
        val sequentialData = mutableListOf<Pair<Int, Int>>()

        // Ensure every number from 0 to 359 is included
        for (i in 0..359) {
            // If the angle is not present in the map, default to count 0
            val count = angleCount[i] ?: 0
            sequentialData.add(Pair(i, count))
        }

        return sequentialData
    }

    private fun countFrequency(): MutableMap<Int, Int> {
        val frequencyMap = mutableMapOf<Int, Int>()
        for (number in totalCapturedAngles) {
            frequencyMap[number] = frequencyMap.getOrDefault(number, 0) + 1
        }
        return frequencyMap
    }


    /**
     * Merges consecutive crop-failure times into segments in milliseconds, each paired with the
     * red_60 color, and sorts cropTimeList in place. For example, [3, 4, 5, 9] gives (3000, 5000)
     * and (9000, 9000). A repeated time ends a segment, so [3, 3, 4] gives (3000, 3000) and (3000,
     * 4000). An empty list gives an empty timeline.
     */
    fun getCroppedFrameTimeline() :  List<Triple<Int,Int,Int>> {
        val timeline = mutableListOf<Triple<Int, Int, Int>>()

        // Sort the list to ensure timestamps are in ascending order
        cropTimeList.sort()

        var startTime: Int? = null
        var endTime: Int? = null

        // Iterate through the sorted list of timestamps
        for (timestamp in cropTimeList) {
            if (startTime == null) {
                // Start a new segment
                startTime = timestamp
            }

            // A gap of more than one, or a repeat, closes the open segment; the first timestamp
            // only opens one because endTime is still null.
            if (endTime == null || timestamp != endTime + 1) {
                // Add the previous segment to the timeline if it exists
                if (startTime != null && endTime != null) {
                    timeline.add(Triple(startTime * 1000, endTime * 1000, ContextCompat.getColor(BaseApplication.context, R.color.red_60)))
                }
                // Start a new segment
                startTime = timestamp
            }

            // Update the endTime to the current timestamp
            endTime = timestamp
        }

        // Add the last segment to the timeline
        if (startTime != null && endTime != null) {
            timeline.add(Triple(startTime * 1000, endTime * 1000, ContextCompat.getColor(BaseApplication.context, R.color.red_60)))
        }

        println("Crop Time Interval $timeline")
        println("timelines $cropTimeList")
        return  timeline
    }


    /**
     * Expects data.result to be an array of checks and data.response to be a dict-like string. For
     * example, {'is_car': True, 'angle': 90} is rewritten to {"is_car": true, "angle": 90} before
     * it is parsed.
     */
    private fun processResponse(response: String, frameFile: File, sku: Sku, time : Int) {
        // Step 1: Parse the JSON response
        val jsonObject = JSONObject(response)

        // Step 2: Extract the nested JSON object from the "data" key
        val dataObject = jsonObject.getJSONObject("data")

        // Step 3: Extract the "result" array and the "response" string within the "data" object
        val resultArray = dataObject.getJSONArray("result")
        val responseJson: String = dataObject.getString("response")


        // Step 4: Convert the response string to a JSON string format (replace single quotes with double quotes and handle boolean values)
        val responseJsonStringCorrected = responseJson
            .replace('\'', '"')
            .replace("True", "true")
            .replace("False", "false")

        val responseObject = JSONObject(responseJsonStringCorrected)
        Log.d(TAG, "processResponse: $responseObject")
        // Step 5: Extract values from the "response" object
        try {
            val isCar: Boolean = responseObject.getBoolean("is_car")
            if (isCar) {
                var isCropPassed: Boolean = false
                // The crop check passes when any result whose title contains crop, in any case,
                // has the status passed; if no such entry exists, it fails.
                for (i in 0 until resultArray.length()) {
                    val item = resultArray.getJSONObject(i)
                    val title = item.getString("title").lowercase()
                    if (title.contains("crop")) {
                        val status: String = item.getString("status")
                        if (status == "passed") {
                            isCropPassed = true
                            break
                        }
                    }
                }
                // The angle is recorded for the chart before the crop outcome is known, so frames
                // that fail the crop check are included.
                val angle: Int = responseObject.getInt("angle")
                totalCapturedAngles.add(angle)
                Log.d(TAG, "processResponse: angle $angle")
                Log.d(TAG, "processResponse: angle ${objectToString(requiredAngles)}")
                if (isCropPassed) {
                    for (requiredAngle in requiredAngles) {
                        // A frame matches when it is within 5 degrees of any required angle, the
                        // same range insertImageToDb uses.
                        if (abs(requiredAngle - angle) <= 5) {
                            // This list holds exact readings, so 88 and 90 near a required 90 are
                            // both sent on, and the range check in insertImageToDb decides between
                            // them.
                            if (!requiredAngleDetectedList.contains(angle)) {
                                requiredAngleDetectedList.add(angle)
                                Log.d(TAG, "Crop check passed, saved angle is: $angle")
                                // The insert runs on IO without holding up this frame's coroutine;
                                // frameFile stays on disk because it becomes the image's
                                // localPath.
                                scope.launch (Dispatchers.IO){
                                    insertMutex.withLock { insertImageToDb(angle, frameFile, sku, time) }
                                }
                            }
                            // If an angle of the car matched, stop further check
                            return
                        }
                    }
                    // No required angle lies within 5 degrees, so the frame is not kept.
                    deleteUnusedImageFromStorage(frameFile.path)
                } else {
                    // Crop verification failed
                    cropFrameCount ++
                    cropTimeList.add(time)
                    val isDelete = deleteUnusedImageFromStorage(frameFile.path)
                    println("Crop check isDelete: $isDelete")
                    return
                }
            } else if (!isCar) {
                // No car present
                carNotDetectedCount ++
                val isDelete = deleteUnusedImageFromStorage(frameFile.path)
                println("Crop check isDelete: $isDelete")
            }

        } catch (ignored : Exception) {

        }
    }

    private suspend fun insertImageToDb(
        angle: Int,
        imageFile: File,
        sku: Sku,
        time: Int
    ) {
        Log.d(TAG, "insertImageToDb: $angle")
        // Takes the first map key within 5 degrees of the reading; with keys 0 and 10, a reading
        // of 5 goes to whichever key the HashMap iterates first.
        val foundAngle = angleAndOverlayMap.keys.firstOrNull() { abs(it - angle) <=  5}
        val overlay = foundAngle?.let { angleAndOverlayMap[it] }

        if (foundAngle != null && overlay != null){
            // Stops without inserting when the repository reports an existing image for this SKU
            // near foundAngle, with 5 passed as the range.
            if (localRepository.imageExistsForAngleRange(sku.uuid, foundAngle, 5)) {
                Log.d(TAG, "insertImageToDb: Image already exists for angle $angle")
                return
            }

            Log.d(TAG, "insertImageToDb: ${overlay.sequenceNumber}")
            Log.d(TAG, "insertImageToDb: ${overlay.id}")
            val image = Image(
                imageNumber = uuid,
                sku = sku.uuid,
                enterprise_id = Utilities.getPreference(BaseApplication.context, AppConstants.ENTERPRISE_ID),
                categoryName = AppConstants.EXTERIOR_CATALOG,
                skuName = sku.skuName,
                imageName = "${sku.skuName?.uppercase()}_${sku.uuid}_${AppConstants.EXTERIOR_CATALOG}_${overlay.sequenceNumber}.jpg",
                sequenceNumber = overlay.sequenceNumber,
                angle = angle,
                overlayUrl = "${overlay.id}",
                localPath = imageFile.path
            )

            localRepository.insertHotspotFrame(image)
        }
    }

    /**
     * Returns false when the file is missing or could not be deleted.
     */
    private fun deleteUnusedImageFromStorage(filePath: String): Boolean {
        val file = File(filePath)
        var isDeleted = false
        if (file.exists()) {
            isDeleted = file.delete()
        }
        return isDeleted
    }

}
