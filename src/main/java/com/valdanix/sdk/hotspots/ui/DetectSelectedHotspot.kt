/*
 * Runs automatic hotspot detection on the currently selected exterior frame; does nothing when no
 * frame is selected.
 */
package com.valdanix.sdk.hotspots.ui

internal class DetectSelectedHotspot(
    private val dialog: TagHotspotDialog
) : () -> Unit {
    override fun invoke() {
        val selectedImage = dialog.viewModel.exteriorHotspotFrameList.find { it.isSelected }
        if (selectedImage != null) {
            dialog.detectAutomaticHotspot(selectedImage)
        }
    }
}
