/*
 * Marks one image as Miscellaneous under the view model's current overlay id. It then reloads the
 * SKU's others-image list and publishes that list on the main dispatcher.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MiscellaneousOverlayAssigner(
    private val model: ShootViewModel,
    private val image: Image
) {
    suspend fun assign() {
        model.localRepository.updateOverlayId(
            image.uuid,
            model.addImageOverlayId,
            "Miscellaneous"
        )
        val skuId = model.sku?.skuId
        // With no SKU id there is no reload and nothing is published.
        val othersImages = skuId?.let { model.localRepository.getOthersImageList(it) }
        withContext(Dispatchers.Main) {
            othersImages?.let { model._othersPreviewList.value = it }
        }
    }

}
