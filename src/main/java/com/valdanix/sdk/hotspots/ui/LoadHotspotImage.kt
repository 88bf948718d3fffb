/*
 * Looks up the image matching the hotspot data's imageId through the dialog's view model and
 * returns that lookup's result.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.hotspots.data.InteriorHotspotData

class LoadHotspotImage(
    private val dialog: InteriorHotspotDetailDialog,
    private val hotSpotData: InteriorHotspotData
) {

    suspend operator fun invoke() =
        dialog.viewModel.getImageByUuid(hotSpotData.imageId)
}
