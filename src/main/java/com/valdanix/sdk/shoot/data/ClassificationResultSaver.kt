/*
 * Turns a successful classification response for a re-uploaded picture into a stored Image record
 * and an updated preview. The view model's classificationRes must already hold a Resource.Success
 * and reUploadImagePath must be set, otherwise nothing is stored. The response's data object is
 * parsed: a failed status only marks the preview as failed, on Main. Otherwise an Image is built
 * and routed by addImageType to exterior, interior or miscellaneous handling. Most storage runs on
 * IO and preview updates run on Main; branch exceptions are reported through captureEvent and
 * never rethrown.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; invoke reads and writes only the view model's fields.
 */
internal class ClassificationResultSaver(val viewModel: ShootViewModel) {

    /**
     * Suspends because it switches dispatchers, so it must be called from a coroutine as saver().
     */
    suspend operator fun invoke() {
        viewModel.apply {
            try {
                // A null reUploadImagePath makes the whole call do nothing.
                reUploadImagePath?.let { path ->
                    val resultJson = (classificationRes.value as Resource.Success<JsonElement>).value
                    // The Gson element is re-parsed from its JSON text into org.json; a missing
                    // "data" or "classification_result" key throws into the outer catch.
                    val dataObject = JSONObject(resultJson.toString()).getJSONObject("data")
                    val classificationObject = dataObject.getJSONObject("classification_result")

                    var classificationStatus = dataObject.getString("classification_status") ?: ""
                    var category = classificationObject.getString("category") ?: ""

                    // A failed classification only notifies the UI, nothing is stored
                    if ("failed" == classificationStatus) {
                        withContext(Dispatchers.Main) {
                            handleReUploadFailed(this@apply, path)
                        }
                        return
                    }

                    // Leaves invoke without storing anything when sku or its skuId is null.
                    val exteriorsImageCount = sku?.skuId?.let { getSkuImagesCount(it) } ?: return
                    // For example, skuName "Car", skuId "42" and 3 stored exterior pictures give
                    // "Car_42_Exterior_4.jpg" and imageIndex 4.
                    val imageName =
                        "${sku?.skuName}_${sku?.skuId}_Exterior_${exteriorsImageCount + 1}.jpg"
                    val locationObject = JSONObject()
                    locationObject.put("latitude", Spyne.latitude)
                    locationObject.put("longitude", Spyne.longitude)

                    var overlayId: String = "";

                    // imagePath stays empty and the file goes in path; the full data object is
                    // kept as classificationResponse.
                    val image =
                        Image(
                            uuid,
                            projectId = sku?.projectId,
                            skuName = sku?.skuName,
                            skuId = sku?.skuId,
                            imageName = imageName,
                            imageIndex = exteriorsImageCount + 1,
                            imagePath = "",
                            status = ImageState.QUEUED,
                            location = locationObject.toString(),
                            category = category,
                            classificationStatus = classificationStatus,
                            classificationResponse = dataObject.toString(),
                            path = path,
                            skuUuid = sku?.uuid
                        )

                    // Only the "Exterior" category reads overlay_id; getString throws into the
                    // outer catch if the key is absent.
                    if (category.equals("Exterior")) {
                        overlayId = classificationObject.getString("overlay_id");
                        image.overlayId = overlayId
                    }

                    // Stays null for the exterior and interior branches; only the miscellaneous
                    // branch looks up a stored picture.
                    var existingImage: com.valdanix.sdk.shoot.repository.model.image.Image? = null

                    Log.d(
                        "ShootViewModel", "path: ${path}"
                    )

                    // The three type checks are separate ifs, so an addImageType that matches none
                    // builds the Image but stores nothing.
                    if (addImageType == "Exterior") {
                        try {
                            withContext(Dispatchers.Main) {
                                handleExteriorImageResult(
                                    addImageType,
                                    path,
                                    isExteriorSelected,
                                    classificationStatus,
                                    existingImage,
                                    image,
                                    overlayId
                                )
                            }
                        } catch (e: Exception) {

                            // Reported with the SDK's foreign SKU id and the exception text, then
                            // execution continues normally.
                            BaseApplication.getContext()?.let {
                                captureEvent(
                                    it,
                                    "Exterior insert data Exception",
                                    hashMapOf(
                                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                                        "error" to objectToString(e)
                                    )
                                )
                            }
                        }
                    }

                    if (addImageType == "Interior") {
                        // Takes the first selected interior preview; with none selected, toString
                        // on null yields the text "null".
                        overlayId = _interiorPreviewList.value?.firstOrNull { it.isSelected }?.overlayId.toString()

                        withContext(Dispatchers.IO) {
                            handleReuploadImageResult(
                                existingImage,
                                overlayId,
                                image
                            )

                            // Records one more re-shoot on the picture being replaced, keyed by
                            // reUploadImage's uuid.
                            localRepository.updateImage(
                                Image(
                                    reUploadImage.uuid,
                                    reimageClickCount = reUploadImage.reimageClickCount + 1
                                )
                            )

                            // Drops the pending re-upload entry for this file once it has been
                            // handled.
                            path?.let {
                                localRepository.deleteReuploadImage(
                                    it
                                )
                            }

                        }

                        try {
                            withContext(Dispatchers.Main) {
                                // An empty status makes insertOrUpdateImageData fall back to the
                                // image's own classificationStatus.
                                insertOrUpdateImageData(
                                    path,
                                    existingImage,
                                    image,
                                    ""
                                )
                            }
                        } catch (e: Exception) {

                            BaseApplication.getContext()?.let {
                                captureEvent(
                                    it,
                                    "Interior insert data Exception",
                                    hashMapOf(
                                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                                        "error" to objectToString(e)
                                    )
                                )
                            }
                        }
                    }

                    if (addImageType == "Miscellaneous") {
                        overlayId = _miscPreviewList.value?.firstOrNull { it.isSelected }?.overlayId.toString()
                        // Looks for a picture already stored for this SKU under the selected misc
                        // overlay.
                        existingImage = isImageExist(sku?.skuId.toString(), overlayId)

                        // A new overlay inserts the re-upload record, while an existing picture
                        // only gets the new file path; both run on the caller's dispatcher.
                        if (existingImage == null) {
                            image.overlayId = overlayId
                            localRepository.insertReuploadImage(image)
                        } else {
                            existingImage.path = path
                            localRepository.updateImage(existingImage)
                        }

                        try {
                            withContext(Dispatchers.Main) {
                                insertOrUpdateImageData(
                                    path,
                                    existingImage,
                                    image, ""
                                )
                            }
                        } catch (e: Exception) {
                            BaseApplication.getContext()?.let {
                                captureEvent(
                                    it,
                                    "Misc insert data Exception",
                                    hashMapOf(
                                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                                        "error" to objectToString(e)
                                    )
                                )
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Uses a safe cast so the report itself cannot fail on a non-Success value,
                // sending JsonNull instead.
                captureEvent(
                    BaseApplication.getContext(),
                    "Insert Classification Data Exception",
                    hashMapOf(
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "exception" to objectToString(e),
                        "error_message" to e.message,
                        "sku_id" to sku?.skuId,
                        "classificarion_response" to objectToString((classificationRes.value as? Resource.Success<JsonElement>)?.value ?: JsonNull.INSTANCE)
                    )
                )
            }
        }
    }
}

/** A rejected re-upload: the tapped preview is marked failed. */
internal fun handleReUploadFailed(viewModel: ShootViewModel, path: String) = viewModel.markClassificationFailed(path)

/** How many exterior pictures the SKU (by its server id) holds. */
internal fun ShootViewModel.getSkuImagesCount(skuId: String) = appDatabase.imageDao().getImagesWithCategory(skuId, "Exterior").size

/** An exterior re-upload: stored under the overlay it was classified for; a selected preview is checked against it. */
internal suspend fun ShootViewModel.handleExteriorImageResult(
    addImageType: String, path: String, isExteriorSelected: Boolean, classificationStatus: String,
    existingImage: Image?, image: Image, overlayId: String
) {
    // The overlay and image are wrapped in Ref.ObjectRef holders so the called functions can read
    // and reassign them. The holder filled by saveReuploadImage is then passed on to
    // updateExteriorClassification.
    val overlay = Ref.ObjectRef<String>().apply { element = overlayId }
    val newImage = Ref.ObjectRef<Image?>().apply { element = existingImage }
    // Saving happens on IO before the preview check, so the classification update sees the saved
    // picture.
    withContext(Dispatchers.IO) { saveReuploadImage(newImage, overlay, path, image) }
    if (isExteriorSelected) updateExteriorClassification(overlay, path, Ref.ObjectRef<String>().apply { element = classificationStatus }, newImage, image)
}

/** An interior re-upload: stored under the selected preview's overlay, or the stored picture gets the new file. */
internal suspend fun ShootViewModel.handleReuploadImageResult(existingImage: Image?, overlayId: String, image: Image) =
    saveReuploadImage(Ref.ObjectRef<Image?>().apply { element = existingImage }, Ref.ObjectRef<String>().apply { element = overlayId }, image, image.path)

/** Shows the stored re-upload on the selected interior or misc preview. */
internal fun ShootViewModel.insertOrUpdateImageData(path: String, existingImage: Image?, image: Image, classificationStatus: String) {
    // An empty status falls back to the image's classificationStatus, or to "" when that is null.
    val status = Ref.ObjectRef<String>().apply { element = classificationStatus.ifEmpty { image.classificationStatus.orEmpty() } }
    val newImage = Ref.ObjectRef<Image?>().apply { element = existingImage }
    // Any addImageType other than "Interior" is treated as miscellaneous.
    if (addImageType == "Interior") updateInteriorClassification(path, status, newImage, image)
    else updateMiscClassification(path, status, newImage, image)
}
