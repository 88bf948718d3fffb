/*
 * Resolves a hotspot's imageId to an Image through the dialog's view model, returning the nullable
 * lookup result unchanged.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.shoot.repository.model.image.Image

internal class ImageForHotSpot(
    private val dialog: TagHotspotDialog,
    private val hotSpotData: HotSpotData
) {
    operator fun invoke(): Image? {
        return dialog.viewModel.getImageByImageId(hotSpotData.imageId)
    }
}
