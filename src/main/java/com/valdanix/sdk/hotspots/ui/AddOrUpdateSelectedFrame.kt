/*
 * Saves the given image through the dialog's view model and then reloads the SKU image list on the
 * IO dispatcher. When that list is non-null, it fetches the interior 360 hotspot frames for the
 * view model's current SKU. It replaces the shared frame list with those frames and keeps the
 * previously selected frame selected, matched by uuid. Finally, on the main thread, it clears the
 * active hotspot, opens the tagging dialog and dismisses the detail dialog. It must be called from
 * a coroutine.
 */
package com.valdanix.sdk.hotspots.ui

import android.util.Log
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.shoot.repository.model.image.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddOrUpdateSelectedFrame(
    private val dialog: InteriorHotspotDetailDialog,
    private val image: Image
) {

    suspend operator fun invoke() {

        dialog.viewModel.updateImage(image)

        val imageList = withContext(Dispatchers.IO){
            dialog.viewModel.getSkuImageList(image.skuId.toString())
        }

        // A null image list skips the frame refresh, but the tagging dialog below is still shown.
        imageList?.let {

            val finalImageList = dialog.viewModel.sku?.skuId?.let {
                dialog.viewModel.getInterior360HotspotFrame(skuId = it)
            }

            finalImageList?.let {
                // The frame list is left unchanged if the refreshed list is empty, if no frame was
                // selected before, or if that frame's uuid is not in the refreshed list.
                if(it.isNotEmpty()){
                    val previouslySelectedFrame = dialog.viewModel.interiorHotspotFrameList.find { it.isSelected }
                    previouslySelectedFrame?.let {

                        val selectedFrame =
                            finalImageList.find { it.uuid == previouslySelectedFrame.uuid }

                        // Replace the frames with the refreshed list and keep the same frame selected
                        selectedFrame?.let {
                            selectedFrame.isSelected = true
                            dialog.viewModel.interiorHotspotFrameList.clear()
                            dialog.viewModel.interiorHotspotFrameList.addAll(finalImageList)
                            dialog.viewModel.interiorHotspotFrameList.find { it.uuid == previouslySelectedFrame.uuid }?.let {
                                it.isSelected = true
                            }
                            Log.d(dialog.TAG, "addOrUpdateHotspotDataInSelectedFrame: ${dialog.viewModel.interiorHotspotFrameList.find { it.isSelected }?.let { objectToString(it) }}")
                        }
                    }
                }
            }
        }

        // Showing a fragment dialog needs the main thread, so these UI steps switch back from IO.
        withContext(Dispatchers.Main){
            dialog.viewModel.interiorActiveHotSpot = null

            InteriorTaggingDialog().show(
                dialog.requireActivity().supportFragmentManager, "InteriorTaggingDialog"
            )

            dialog.dismissWithDelay()
        }
    }
}
