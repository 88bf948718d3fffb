/*
 * Merges stored exterior classification results into the overlays, marks exterior images whose
 * overlay is absent as failed and saves them, then publishes the overlays as the exterior preview.
 */
package com.valdanix.sdk.shoot.data

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.upload.data.model.ClassificationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun ShootViewModel.classifyPreviewImages(overlays: List<Subcategory.Overlay>?,
                                                 exteriorAngle: Int, prodSubcatId: String) {

    // Null without a sku or skuId; then nothing is matched or saved and only the preview is
    // published.
    val classifiedImageList = sku?.skuId?.let { skuId ->
        localRepository.getClassifiedImages(
            skuId,
           "Exterior"
        )
    }

    val params = HashMap<String, Any?>()
    params.put("overlaysList", overlays?.let { objectToString(it) })
    params.put("classifiedImageList", classifiedImageList?.let {
        objectToString(it)
    })
    params.put("angle", exteriorAngle)
    params.put("subcategory", prodSubcatId)
    captureEvent(BaseApplication.context,"Classification Result Data", params )
    var failedObj = false
    // Each overlay copies path, status and uuid from the first image whose overlayId equals its id
    // as text.
    overlays?.forEach {
        classifiedImageList?.find { classifiedImage ->
            classifiedImage.overlayId == it.id.toString()
        }?.let { image ->
            it.imagePath = image.path
            it.classificationStatus = image.classificationStatus
            it.imageUuid = image.uuid
        }
    }

    classifiedImageList?.filter { it.image_category == "Exterior" }?.let { exteriorImages ->

        val fIlteredOverlays = overlays?.map { it.id.toString() }
        // With null overlays, contains yields null rather than false, so nothing is marked.
        val classifiedIds = exteriorImages.map { it.overlayId }

        // images whose overlay is not part of the current overlays are marked as failed
        classifiedIds.forEach { overlayId ->
            if (fIlteredOverlays?.contains(overlayId) == false) {
                failedObj = true
                // Clearing overlayId below keeps the next search for the same id from returning
                // this image, so duplicates are all marked.
                exteriorImages.find { it.overlayId == overlayId }?.let{ image ->
                    try {
                        image.classificationStatus = "failed"
                        image.overlayId = ""

                        image.classificationResult?.let{ result ->
                            val rootObj = JSONObject(result)
                            // Only the result key is replaced, by a one-element array holding a
                            // failed ClassificationResult; other keys stay.
                            if (rootObj.has("result")) {
                                val jsonArray = JSONArray()
                                val classResult = ClassificationResult("Angle is incorrect",
                                    "The class color tooltip is very benefial for users to recognize a particular class",
                                "failed")
                                val gson = Gson()
                                jsonArray.put(JSONObject(GsonInstrumentation.toJson(gson, classResult)))
                                rootObj.put("result", jsonArray)
                                image.classificationResult = rootObj.toString()
                            }
                        }

                    }
                    catch (e: Exception){}
                }
            }
        }

        // Saves the whole exterior list on IO, only when at least one image was marked.
        if (failedObj) {
            withContext(Dispatchers.IO) {
                updateExteriorImages(exteriorImages)
            }
        }
    }

    // Runs on the main dispatcher even when nothing was matched or saved.
    withContext(Dispatchers.Main) {
        publishExteriorPreview(overlays)
    }
}
