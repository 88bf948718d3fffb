package com.valdanix.sdk.draft.data

import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * Caller must pass a Resource.Success holding an ArrayList imageList, or the casts throw; images
 * are written before the three-sixty list.
 */
suspend fun saveImagesAndThreeSixty(model: DraftViewModel, it: Resource<ImageOfSkuResV2>, skuId: String) {
    //4. Insert image data into DB
    model.appDatabase.imageDao().insertImagesWithCheck((it as Resource.Success)
        .value.imageList as ArrayList<Image>, skuId)

    //4.1 Insert three sixty list if availble
    (it as Resource.Success).value.threeSixtyList?.let { it1 ->
        model.appDatabase.skuDao().updateThreeSixtyList(skuId, it1)
    }

}
