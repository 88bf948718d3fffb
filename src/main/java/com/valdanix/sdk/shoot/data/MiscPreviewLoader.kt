/*
 * Parses the "Misc" array into Miscellaneous entries. Each entry takes its path, classification
 * status and uuid from the first stored Miscellaneous classified image with the same overlay id.
 * The list is then published to _miscPreviewList on the main thread.
 */
package com.valdanix.sdk.shoot.data

import com.google.gson.Gson
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ShootViewModel.loadMiscPreviews(data: JSONObject) {
    val skuId = sku?.skuId
    val copiedImageList = skuId?.let {
        localRepository.getClassifiedImages(it, "Miscellaneous")
    }
    // getJSONArray throws when the "Misc" key is absent. Entries with no matching image keep their
    // parsed values.
    val list = Gson().fromJson(data.getJSONArray("Misc").toString(), Array<Miscellaneous>::class.java).toList()
    list.forEach { miscellaneous ->
        copiedImageList?.find { it.overlayId == miscellaneous.overlayId.toString() }?.let { copiedImage ->
            miscellaneous.imagePath = copiedImage.path
            miscellaneous.classificationStatus = copiedImage.classificationStatus
            miscellaneous.imageUuid = copiedImage.uuid
        }
    }
    withContext(Dispatchers.Main) {
        _miscPreviewList.value = list
    }
}
