/*
 * Saves an edited image, reloads its SKU's image list off the main thread, and may rebuild the
 * exterior frame list before advancing to the next automatic hotspot on the main thread.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateSelectedFrame(
    private val dialog: TagHotspotDialog,
    private val image: Image
) {
    suspend operator fun invoke() {
        dialog.viewModel.updateImage(image)

        val updatedList = withContext(Dispatchers.IO) {
            dialog.viewModel.getSkuImageList(image.skuId.toString())
        }

        if (updatedList != null) {
            val filteredList =
                dialog.viewModel.getFilteredList(image.skuId.toString())

            // The frame list is replaced only when the filtered list has exactly four entries and
            // contains the currently selected frame's imageId.
            if (filteredList.size == 4) {
                dialog.viewModel.exteriorHotspotFrameList
                    .find { it.isSelected }
                    ?.let { selectedItem ->
                        filteredList
                            .find { it.imageId == selectedItem.imageId }
                            ?.let { matchingItem ->
                                matchingItem.isSelected = true
                                // Selection is set on the new entry first so it survives replacing
                                // the list.
                                dialog.viewModel.exteriorHotspotFrameList.clear()
                                dialog.viewModel.exteriorHotspotFrameList.addAll(filteredList)
                            }
                    }

            }
        }


        withContext(Dispatchers.Main) {
            dialog.automaticHotspotIndex++
            dialog.processHotspot()
        }
    }
}
