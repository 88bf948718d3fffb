/*
 * Runs the view model's video-state check on the IO dispatcher, then shows the hotspot dialog,
 * hides interior thumbnail details, sets removeGyro and clears startHotspotFlow.
 */
package com.valdanix.sdk.hotspots.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotspotVideoStateLoader(
    private val fragment: HotspotSectionsFragment
) {
    suspend fun load() =
        withContext(Dispatchers.IO) {
            fragment.viewModel.checkVideoState()
            // Flag writes and view updates run only after the IO check returns, back on the main
            // thread.
            withContext(Dispatchers.Main) {
                with(fragment) {
                    viewModel.showHotSpotDialog.value = true
                    hideInteriorThumbNailDetails()
                    viewModel.removeGyro.value = true
                    viewModel.startHotspotFlow.value = false
                }
            }
        }
}
