/*
 * Saves a fetched image list for one SKU uuid into the local image table, then stores the
 * response's three-sixty list on that SKU when present.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.repository.model.image.Image

internal class ImagesV2InsertCoroutine(
    private val viewModel: ShootViewModel,
    private val response: Resource<ImageOfSkuResV2>,
    private val skuUuid: String
) {

    suspend operator fun invoke() {
        // Callers must pass a Success response, since any other Resource state fails this cast.
        viewModel.appDatabase.imageDao().insertImagesWithCheck(
            (response as Resource.Success).value.imageList as ArrayList<Image>,
            skuUuid
        )

        response.value.threeSixtyList?.let {
            viewModel.appDatabase.skuDao().updateThreeSixtyList(
                skuUuid,
                it
            )
        }
    }
}
