/*
 * Saves an edited image and reloads its SKU's frames. When a set of exactly four filtered frames
 * is available, it replaces the exterior frame list and carries over the current selection.
 * Loading runs on the IO dispatcher. The final step on Main swaps the detail dialog for the tag
 * dialog, whatever the reload outcome.
 */
package com.valdanix.sdk.hotspots.ui

import android.util.Log
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateSelectedFrameHotspot(
    private val dialog: HotspotDetailDialog,
    private val image: Image,
) {
    suspend fun run() {
        dialog.viewModel.updateImage(image)

        val imageList = withContext(Dispatchers.IO) {
            LoadSkuImages(dialog, image).run()
        }

        // A null list skips the refresh, but the tag dialog is still shown below.
        if (imageList != null) {
            val filteredImageList = dialog.viewModel.getFilteredList(image.skuId.toString())

            // Only a complete set of four frames replaces the exterior frame list, keeping the current selection
            if (filteredImageList.size == 4) {
                val selectedFrame = dialog.viewModel.exteriorHotspotFrameList.firstOrNull { it.isSelected }

                // If no frame was selected, or the selected image is missing from the new set, the
                // old list stays untouched.
                selectedFrame?.let { selected ->
                    filteredImageList.firstOrNull { it.imageId == selected.imageId }?.let { match ->
                        match.isSelected = true

                        // Update by replacing the entire list
                        dialog.viewModel.exteriorHotspotFrameList.run {
                            clear()
                            addAll(filteredImageList)
                            firstOrNull { it.imageId == selected.imageId }?.apply { isSelected = true }
                        }

                        Log.d(dialog.TAG, "addOrUpdateHotspotDataInSelectedFrame: ${dialog.viewModel.exteriorHotspotFrameList.firstOrNull { it.isSelected }?.let { objectToString(it) }}")
                    }
                }
            }
        }

        withContext(Dispatchers.Main) {
            ShowTagDialogAfterUpdate(
                dialog = dialog
            ).run()
        }
    }
}
