/*
 * Fetches the view model's image list for this image's SKU id string.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.shoot.repository.model.image.Image

internal class LoadSkuImages(
    private val dialog: HotspotDetailDialog,
    private val image: Image,
) {
    suspend fun run() = dialog.viewModel.getSkuImageList(image.skuId.toString())
}
