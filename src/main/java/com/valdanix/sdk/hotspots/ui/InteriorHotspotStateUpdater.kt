/*
 * Switches the fragment into interior-hotspot mode in one synchronous call: shows the interior
 * hotspot, hides thumbnail details, sets removeGyro and clears startHotspotFlow.
 */
package com.valdanix.sdk.hotspots.ui

internal class InteriorHotspotStateUpdater(
    private val fragment: HotspotSectionsFragment
) {
    fun update() {
        with(fragment) {
            viewModel.showInteriorHotspot.value = true
            hideInteriorThumbNailDetails()
            viewModel.removeGyro.value = true
            viewModel.startHotspotFlow.value = false
        }
    }
}
