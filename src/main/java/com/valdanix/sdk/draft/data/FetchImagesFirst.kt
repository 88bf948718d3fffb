/*
 * Reads every image the database's image DAO holds for the given SKU id.
 */
package com.valdanix.sdk.draft.data

import com.valdanix.sdk.shoot.repository.model.image.Image

suspend fun fetchImagesFirst(model: DraftViewModel, skuId: String): List<Image> {

    val imagesFromDb = model.appDatabase.imageDao().getImagesBySkuId(skuId)

    return imagesFromDb
}
