/*
 * Stores an image response under a SKU uuid: images first, then its 360 list.
 */
package com.valdanix.sdk.draft.data

import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image

suspend fun saveImagesAndThreeSixty(model: DraftViewModel, response: Resource<ImageOfSkuResV2>, skuUuid: String) {
    //Insert image data into DB
    model.appDatabase.imageDao().insertImagesWithCheck((response as Resource.Success)
        .value.imageList as ArrayList<Image>, skuUuid)

    //Insert three sixty list if availble
    response.value.threeSixtyList?.let { it1 ->
        model.appDatabase.skuDao().updateThreeSixtyList(skuUuid, it1)
    }

}
