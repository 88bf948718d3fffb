/*
 * Fetches the last clicked interior 360 image for the current SKU, and returns null without
 * querying when there is no SKU id.
 */
package com.valdanix.sdk.shoot.ui

import com.valdanix.sdk.shoot.repository.model.image.Image

class Interior360ImageLoader(private val fragment: OverlaysFragment) {

    suspend fun load(): Image? {
        val skuId = fragment.viewModel.sku?.skuId ?: return null
        return fragment.viewModel.getLastClickedInterior360Image(skuId)
    }
}
