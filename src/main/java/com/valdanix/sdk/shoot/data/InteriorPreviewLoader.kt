/*
 * Parses the "interior" array of the payload into Interior entries. Each entry takes its path,
 * classification status and uuid from the first stored Interior classified image with the same
 * overlay id. The list then goes to updateInteriorPreviews on the main thread.
 */
package com.valdanix.sdk.shoot.data

import com.google.gson.Gson
import com.valdanix.sdk.shoot.data.model.Interior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ShootViewModel.loadInteriorPreviews(data: JSONObject) {
    val skuId = sku?.skuId
    // Null when there is no sku, so every entry keeps its parsed values.
    val copiedImageList = skuId?.let {
        localRepository.getClassifiedImages(it, "Interior")
    }
    val listData = Gson().fromJson(data.getJSONArray("interior").toString(), Array<Interior>::class.java).toList()
    listData.forEach { angle ->
        copiedImageList?.firstOrNull { it.overlayId == angle.overlayId.toString() }?.let { copiedImage ->
            angle.imagePath = copiedImage.path
            angle.classificationStatus = copiedImage.classificationStatus
            angle.imageUuid = copiedImage.uuid
        }
    }
    withContext(Dispatchers.Main) {
        updateInteriorPreviews(listData)
    }
}
