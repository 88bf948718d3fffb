/*
 * Reads the stored classification text for an image, takes its "result" array, parses it into
 * ClassificationResult objects and passes them to showValidationResult on the main thread.
 */
package com.valdanix.sdk.shoot.data

import com.google.gson.Gson
import com.valdanix.sdk.upload.data.model.ClassificationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ShootViewModel.loadClassificationResults(
    imageUuid: String
) {
    val classificationResult = localRepository.getClassificationResult(imageUuid)
    // JSONObject throws if the stored text is not a JSON object or has no "result" array.
    val jsonArray = JSONObject(classificationResult).getJSONArray("result")
    val resultList = jsonArray.toString()
    val classificationResultList = Gson().fromJson(resultList, Array<ClassificationResult>::class.java).toList()

    withContext(Dispatchers.Main) {
        showValidationResult(classificationResultList)
    }
}
