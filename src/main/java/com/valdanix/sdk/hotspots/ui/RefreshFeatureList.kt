/*
 * Reloads the hotspot feature list from the view model and redraws the tags on the main thread,
 * for both dialog types. Each list is cleared and refilled in place.
 */
package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun HotspotDetailDialog.refreshFeatureList() {
    featureList.clear()
    featureList.addAll(viewModel.getHotspotFeatureList(false))

    // Launched after the refill, so addTagList reads the updated featureList.
    lifecycleScope.launch(Dispatchers.Main) { addTagList() }
}

suspend fun InteriorHotspotDetailDialog.refreshFeatureList() {
    featureList.clear()
    // The interior dialog passes a second flag, true.
    featureList.addAll(
        viewModel.getHotspotFeatureList(false, true)
    )


    lifecycleScope.launch(Dispatchers.Main) {
        addTagList()
    }


}
