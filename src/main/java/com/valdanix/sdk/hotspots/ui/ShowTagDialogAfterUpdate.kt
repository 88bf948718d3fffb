/*
 * Clears the active hotspot, opens a fresh TagHotspotDialog and dismisses the detail dialog after
 * a delay.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.dashboard.ui.dismissWithDelay

internal class ShowTagDialogAfterUpdate(
    private val dialog: HotspotDetailDialog,
) {
    fun run() {
        dialog.viewModel.activeHotSpot = null
        val dialogFrag = TagHotspotDialog()
        dialogFrag.show(dialog.requireActivity().supportFragmentManager, "HotspotDetailDialog")
        dialog.dismissWithDelay()
    }
}
