package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadFeatureList(
    private val dialog: HotspotDetailDialog,
) {
    suspend fun run() {
        // Cleared before refilling so repeated loads don't duplicate features; tags then redraw on
        // Main.
        dialog.featureList.clear()
        dialog.featureList.addAll(dialog.viewModel.getHotspotFeatureList(true))
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            AddTagListAction(dialog).run()
        }
    }
}
