/*
 * The overlay write and the list reload run on the caller's dispatcher. Only the publish step
 * switches to the main dispatcher, so the list is read after the write has finished.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Assign interior overlay id to the image and refresh the others preview list.
 */
internal class InteriorOverlayAssigner(
    private val model: ShootViewModel,
    private val image: Image
) {
    suspend fun assign() {
        model.localRepository.updateOverlayId(
            image.uuid,
            model.addImageOverlayId,
            "Interior"
        )
        val skuId = model.sku?.skuId
        // Without a SKU id nothing is reloaded, and the preview list keeps its current value.
        val othersImages = skuId?.let { model.localRepository.getOthersImageList(it) }
        withContext(Dispatchers.Main) {
            othersImages?.let { model._othersPreviewList.value = it }
        }
    }
}
