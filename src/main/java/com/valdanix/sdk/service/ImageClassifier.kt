/*
 * Runs a background loop that repeatedly pulls the next image from the local database, uploads it
 * to a remote angle classifier, and stores the result back on the image row. classifyParent is the
 * entry point: it launches startClassification on the IO scope at most once while isActive is
 * true, and that loop calls classifyImage for each pending image until none remain or
 * connectionLost is set. The fields retryCount, lastIdentifier, isActive and
 * currentlyClassificationData are shared by all methods of the one instance, and progress, pauses
 * and completion are reported through the DataSyncListener. Each step is also logged as an
 * analytics event.
 */
package com.valdanix.sdk.service

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.captureFailureEvent
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.upload.data.model.CurrentlyClassificationData
import java.io.File
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * retryCount is not per image: it grows on each failed request and is reset only by a success, an
 * HTTP 400, or a forced skip, so failures can accumulate across loop iterations.
 */
class ImageClassifier(
    val context: Context,
    val localRepository: ImagesRepoV2,
    val shootRepository: ShootRepository,
    var listener: DataSyncListener,
    var lastIdentifier: String = "0",
    var imageType: String = AppConstants.UPLOAD,
    var retryCount: Int = 0,
    var connectionLost: Boolean = false,
    var isActive: Boolean = false

) {

    val TAG = "ImageClassifier"

    /**
     * The SupervisorJob keeps one failed coroutine from cancelling the scope, so later
     * classifyParent calls can still launch on it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    val outputDirectory = "/storage/emulated/0/DCIM/Spynetemp/"

    /**
     * Holds the uuid and skuId of the image being classified; it is cleared only when the queue
     * drains, not when the loop stops for a lost connection.
     */
    public var currentlyClassificationData : CurrentlyClassificationData? = null


    companion object {

        @Volatile
        private var instance: ImageClassifier? = null

        /**
         * Only the first call builds the instance; later calls return it and ignore their context
         * and listener arguments.
         */
        fun getInstance(context: Context, listener: DataSyncListener): ImageClassifier =
            synchronized(this) {
                instance ?: ImageClassifier(
                    context,
                    ImagesRepoV2(
                        AppDatabase.getInstance(BaseApplication.context).imageDao(),
                        AppDatabase.getInstance(BaseApplication.context).skuDao()
                    ),
                    ShootRepository(),
                    listener
                ).also { instance = it }
            }
    }

    /**
     * Starts the loop only if it is not already running and the device is online; offline, it
     * reports a pause to the listener instead.
     */
    public fun classifyParent(type: String, service_started_by: String?) {

        captureEvent(
            context,
            "CLASSIFY PARENT TRIGGERED",
            hashMapOf(
                "type" to type,
                "service_started_by" to service_started_by,
                "upload_running" to isActive
            )
        )

        Utilities.saveBool(context, AppConstants.CLASSIFY_TRIGGERED, true)
        if (Utilities.getBool(context, AppConstants.CLASSIFY_TRIGGERED, true)) {
            if (!isActive) {
                if (isInternetActive(context)) {
                    // isActive is set before the coroutine is launched, so a second call made
                    // before it starts running does not launch another loop.
                    isActive = true
                    scope.launch {
                        isActive = true
                        captureEvent(
                            context,
                            "START CLASSIFICATION CALLED",
                            hashMapOf()
                        )
                        startClassification()
                    }
                } else {
                    isActive = false
                    listener.onConnectionLost(
                        "Image classification paused",
                        ServerSyncTypes.CLASSIFICATION
                    )
                }
            }
        }
    }

    /**
     * Loops until a break: either connectionLost is set or the repository returns no image. The
     * while condition is reached only when an image was found, so it never ends the loop by
     * itself.
     */
    suspend fun startClassification() {
        do {
            // A random 7-character id is set first; when an image is found it is replaced by
            // "name_skuId".
            lastIdentifier = getUniqueIdentifier()

            val image: Image? = localRepository.getImageForClassification()

            // The connection check runs before the null check, so a lost connection is reported as
            // a pause even when no image is left.
            if (connectionLost) {
                captureEvent(
                    context,
                    AppConstants.CONNECTION_BREAK,
                    hashMapOf(
                        "remaining_images" to JSONObject()
                            .apply {
                                put(
                                    "classification_remaining",
                                    localRepository.getTotalRemainingClassification()
                                )
                            }.toString()
                    )
                )

                // Clearing isActive lets a later classifyParent call restart the loop.
                isActive = false
                listener.onConnectionLost(
                    if (image == null)
                        "Image classification paused"
                    else
                        "Image classification paused at ${image.skuName?.uppercase()} (${image.image_category}-${image.sequence})",
                    ServerSyncTypes.CLASSIFICATION
                )
                break
            } else if (image == null) {
                captureEvent(
                    context,
                    AppConstants.ALL_CLASSIFICATION_BREAK,
                    hashMapOf(
                        "remaining_images" to JSONObject()
                            .apply {
                                put(
                                    "classification_remaining",
                                    localRepository.getTotalRemainingClassification()
                                )
                            }.toString()
                       )
                )

                currentlyClassificationData = null
                break
            }


            lastIdentifier = "${image.name}_${image.skuId}"

            captureEvent(
                context,
                AppConstants.IMAGE_SELECTED,
                hashMapOf(
                    "sku_id" to image.skuId,
                    "iteration_id" to lastIdentifier,
                    "retry_count" to retryCount,
                    "upload_type" to imageType,
                    "data" to Gson().toJson(image),
                    "remaining_images" to JSONObject()
                        .apply {
                            put(
                                "classification_remaining", localRepository
                                    .getTotalRemainingClassification()
                            )
                        }.toString()
                 )
            )

            //Update Currently Classifying Model

            currentlyClassificationData.run {
                if (currentlyClassificationData == null)
                    currentlyClassificationData = CurrentlyClassificationData(
                        image.uuid,
                        image.skuId)
                else {
                    currentlyClassificationData?.imageUuid = image.uuid
                    currentlyClassificationData?.skuId = image.skuId
                }
            }


            listener.inProgress(
                "Classifying ${image.skuName?.uppercase()} (${image.image_category}-${image.sequence})",
                ServerSyncTypes.CLASSIFICATION
            )
            isActive = true

            // With retryCount at 5 or more, the selected image is skipped instead of sent, and its
            // processing time is pushed back by its own retryCount times RETRY_DELAY_TIME; for
            // example, an image retryCount of 3 moves it three delay units later. The shared
            // counter then restarts at 0.
            if (retryCount > 4) {
                val skipImage = localRepository.skipImage(
                    image.uuid,
                    image.toProcessAT + image.retryCount * AppConstants.RETRY_DELAY_TIME
                )
                captureEvent(Events.MAX_RETRY, image, false, "Image classify limit reached",
                    skipImage)
                retryCount = 0
            } else {
                // Only images in CLASSIFICATION_PENDING are uploaded; any other state is sent back
                // to the queue through markStatusQueued.
                when(image.imageState) {
                    ImageState.CLASSIFICATION_PENDING -> classifyImage(image)
                    else -> {
                        localRepository.markStatusQueued(image.uuid)
                    }
                }
            }
        } while (image != null)

        // When the loop stopped because of a lost connection, onCompleted is not sent and isActive
        // was already cleared.
        if (!connectionLost) {
            listener.onCompleted("All images classified", ServerSyncTypes.CLASSIFICATION)
            isActive = false
        }
    }

    /**
     * Builds "code: message"; for example, code 500 with no message gives "500: Http exception
     * from server".
     */
    private fun getErrorMessage(response: Resource.Failure): String {
        return StringBuilder().apply {
            append(response.errorCode)
            append(": ")
            if (response.errorMessage == null)
                append("Http exception from server")
            else
                append(response.errorMessage)
        }.toString()
    }

    /**
     * Returns false when the file is missing or the request fails with a code other than 400. It
     * returns true after a 400, after a parsed success, and after a success whose body fails to
     * parse.
     */
    private suspend fun classifyImage(image: Image): Boolean {

        val skuUuid = image.skuUuid
        // The subcategory comes from the SKU row, found through the image's skuUuid; when either
        // lookup fails, sku is null and a fixed default id is used.
        val sku = if (skuUuid != null)
            localRepository.getSkuIdByUuid(skuUuid)?.let { localRepository.skuDao.getSkuBySkuId(it) }
        else
            null

        val file = File(image.classificationPath)
        val classificationPath = image.classificationPath
        // A missing file is sent back to the queue without changing retryCount, so it does not
        // count toward the skip limit.
        if (!file.exists() || classificationPath.isNullOrEmpty()) {
            val markStatusQueued = localRepository.markStatusQueued(image.uuid)
            captureEvent(context, Events.IMAGE_DELETED,
                hashMapOf(
                    "sku_id" to image.skuId,
                    "project_id" to image.projectId,
                    "uuid" to image.skuUuid,
                    "data" to objectToString(image),
                    "image_exits" to file.exists(),
                    "path" to image.path,
                    "classificationPath" to image.classificationPath,
                    "marked_queued" to markStatusQueued
                ))
            return false
        }

        // The file is uploaded as the multipart field "image_file" under its own file name.
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val imageFilePart =
            MultipartBody.Part.createFormData(
                "image_file",
                file.name,
                requestFile
            )

        val categoryIdBody = AppConstants.CARS_CATEGORY_ID.toRequestBody("text/plain".toMediaTypeOrNull())
        val subcategoryId = sku?.subcategoryId ?: "prod_seY3vxhATCH"
        val requestSubCategoryId = subcategoryId.toRequestBody("text/plain".toMediaTypeOrNull())

        // The angle count comes from SdkHolder and falls back to 8 when none is set.
        val response = shootRepository.angleClassifierV2(
            imageFilePart,
            categoryIdBody,
            requestSubCategoryId,
            SdkHolder.spyne?.angles ?: 8
        )

        // The cast to Resource.Success throws for a Failure, and the empty catch swallows that, so
        // the initiated event is captured only for successful responses.
        try {
            captureEvent(
                context,
                Events.IMAGE_CLASSIFICATION_INITIATED,
                hashMapOf(
                    "sku_id" to image.skuId,
                    "iteration_id" to lastIdentifier,
                    "upload_type" to imageType,
                    "retry_count" to retryCount,
                    "data" to Gson().toJson(image),
                    "response" to response as Resource.Success<JsonElement>
                )
            )
        } catch (e: Exception) {

        }

        when (response) {
            is Resource.Failure -> {
                // A 400 is treated as final: the image is stored as "failed" and reported as
                // classified, and retryCount does not change.
                if (response.errorCode == 400) {
                    localRepository.updateFailedClassificationResponse(
                        image.uuid,
                        "failed"
                    )
                    listener.onImageClassified(image)
                    return true
                } else {
                    //Log Error
                    captureEvent(
                        Events.IMAGE_CLASSIFICATION_FAILED,
                        image,
                        false,
                        getErrorMessage(response),
                        0,
                        Gson().toJson(response).toString(),
                        retryCount,
                        response.throwable
                    )
                    // Any other error code counts as one retry; after five, startClassification
                    // skips the next image it selects.
                    retryCount++
                    return false
                }
            }

            else -> {
                // A JSON-null body skips the database update but still logs the completed events
                // and resets retryCount below.
                if (image != null && !(response as Resource.Success<JsonElement>).value.isJsonNull) {
                    //Insertion Of Classification Response Of Each Image As Soon As Its Received
                    // For An Image
                    try {
                        //Get Data Json Object from it
                        val jsonObject =
                            JSONObject(response.value.toString()).getJSONObject("data")
                        //Get Classification_Result Details
                        val classificationResult =
                            jsonObject.getJSONObject("classification_result")
                        //Get All Details About Classification Status
                        val classificationStatus =
                            jsonObject.getString("classification_status")
                        // The category comes from data.classification_result.category; only
                        // "Exterior" takes the overlay path.
                        val category = classificationResult.getString("category")

                        if (category == "Exterior") {
                            //Check For Overlay Id
                            val overlayId = classificationResult.getString("overlay_id")
                            // Looks for another image in the same SKU that already has this
                            // overlay_id.
                            val duplicateImage = localRepository.isImageExist(
                                image.skuId.toString(),
                                overlayId
                            )

                            if (duplicateImage != null) {
                                //Hide Existing Image With Same Overlay Id
                                duplicateImage.apply {
                                    // The older image is hidden and its overlay id cleared, so the
                                    // new image is the only visible one holding that overlay.
                                    this.isHidden = true
                                    this.overlayId = ""
                                }.let {
                                    val updateImage = localRepository.updateImage(it)
                                    //Capture Same Overlay Id Event
                                    captureEvent(
                                        context,
                                        "Update Same Overlay Id Image",
                                        hashMapOf(
                                            "sku_id" to it.skuId,
                                            "previous_image" to objectToString(it),
                                            "new_image" to objectToString(image),
                                            "is_deleted" to updateImage
                                        )
                                    )
                                }
                            }

                            // Exterior results are stored with their overlay id, while other
                            // categories use the interior update, which takes no overlay.
                            localRepository.updateClassificationResponse(
                                image.uuid,
                                classificationStatus,
                                jsonObject.toString(),
                                category,
                                overlayId
                            )
                        } else {
                            localRepository.updateInteriorClassificationResponse(
                                image.uuid,
                                classificationStatus,
                                jsonObject.toString(),
                                category
                            )
                        }
                        // In the catch path the listener is not notified; the image is only marked
                        // "failed" with a blank response and category.
                        listener.onImageClassified(image)
                    } catch (e: Exception) {
                        //Mark Classification Failed With A Blank Response
                        localRepository.updateInteriorClassificationResponse(
                            image.uuid,
                            "failed",
                            "",
                            ""
                        )

                        //Insert Json Exception Event
                        captureEvent(
                            context,
                            "Insert Classification Data Exception",
                            hashMapOf(
                                "exception" to objectToString(e),
                                "error_message" to e.message,
                                "sku_id" to image.skuId,
                                "image" to objectToString(image),
                                "image" to objectToString(image),
                                "classificarion_response" to response.value.toString()
                            )
                        )
                    }
                }

                //Capture Classification Response Event
                captureEvent(
                    Events.IMAGE_CLASSIFICATION_COMPLETED,
                    image,
                    true,
                    null,
                    0,
                    Gson().toJson(response).toString(),
                    retryCount,
                    null
                )

                //Capture Classification Update Completed Event
                captureEvent(
                    Events.CLASSIFICATION_RESPONSE_UPDATED,
                    localRepository.getImage(image.uuid!!)!!,
                    true,
                    null,
                    0,
                    null,
                    retryCount,
                    null
                )

                //Reset Retry Count if Response Success
                retryCount = 0
            }
        }
        // This line is reached only on the success branch, because the failure branch returns in
        // both of its cases.
        return true
    }

    /**
     * Routes to the plain or the failure analytics call based on isSuccess; when isSuccess is
     * false, error must be non-null because it is forced with !!.
     */
    private fun captureEvent(
        eventName: String,
        image: Image,
        isSuccess: Boolean,
        error: String?,
        dbUpdateStatus: Int = 0,
        response: String? = null,
        retryCount: Int = 0,
        throwable: String?= null
    ) {
        // The map always carries the current lastIdentifier and the image serialized by Gson, so
        // events can be grouped per loop iteration.
        val map = hashMapOf<String, Any?>(
            "sku_id" to image.skuId,
            "iteration_id" to lastIdentifier,
            "db_update_status" to dbUpdateStatus,
            "data" to Gson().toJson(image),
            "response" to response,
            "retry_count" to retryCount,
            "throwable" to throwable
        )

        if (isSuccess)
            captureEvent(
                context,
                eventName,
                map
            )
        else
            captureFailureEvent(
                context, eventName,
                map, error!!
            )
    }

    /**
     * Deletes children depth-first because File.delete fails on a non-empty directory. The
     * returned value reflects only the top-level delete, which fails if any child remained.
     */
    private fun deleteTempFiles(file: File): Boolean {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (subFile in files) {
                    if (subFile.isDirectory) {
                        deleteTempFiles(subFile)
                    } else {
                        subFile.delete()
                    }
                }
            }
        }
        return file.delete()
    }

    /**
     * Picks 7 characters from a 36-character alphabet, giving 36^7 = 78,364,164,096 possible ids;
     * these are not guaranteed to be unique.
     */
    private fun getUniqueIdentifier(): String {
        val alphaNumericString = ("abcdefghijklmnopqrstuvwxyz" + "1234567890")
        val random = Random()
        return StringBuilder().apply {
            for (i in 0 until 7) {
                (alphaNumericString[random.nextInt(
                    alphaNumericString
                        .length
                )]).let { append(it) }
            }
        }.toString()
    }
}
