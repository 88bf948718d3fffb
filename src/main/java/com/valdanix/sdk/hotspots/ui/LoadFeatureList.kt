/*
 * Refreshes a detail dialog's feature list from its view model, then rebuilds the tag list on the
 * main thread. The public constructors always set exactly one of the two dialog references. run
 * and invoke each hand off to the other when their own dialog is absent, so calling either one
 * works for both kinds of dialog.
 */
package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadFeatureList private constructor(
    private val dialog: HotspotDetailDialog?,
    private val interiorDialog: InteriorHotspotDetailDialog?,
) {
    constructor(dialog: HotspotDetailDialog) : this(dialog, null)
    constructor(dialog: InteriorHotspotDetailDialog) : this(null, dialog)

    suspend fun run() {
        val dialog = dialog ?: return invoke()
        // The fetch runs in the caller's coroutine; only the tag list rebuild is launched in the
        // dialog's lifecycle scope on Main.
        dialog.featureList.clear()
        dialog.featureList.addAll(dialog.viewModel.getHotspotFeatureList(true))
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            AddTagListAction(dialog).run()
        }
    }

    suspend operator fun invoke() {
        val dialog = interiorDialog ?: return run()
        dialog.featureList.clear()
        dialog.featureList.addAll(dialog.viewModel.getHotspotFeatureList(true, true))
        dialog.lifecycleScope.launch(Dispatchers.Main) {
            dialog.addTagList()
        }
    }
}
