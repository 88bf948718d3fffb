package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadFeatureList(private val dialog: InteriorHotspotDetailDialog) {

    suspend operator fun invoke() {
        // Clearing first keeps repeat calls from duplicating entries.
        dialog.featureList.clear()
        dialog.featureList.addAll(dialog.viewModel.getHotspotFeatureList(true, true))
        // Tags are drawn on the main thread whatever thread invoke runs on.
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            dialog.addTagList()
        }
    }
}
