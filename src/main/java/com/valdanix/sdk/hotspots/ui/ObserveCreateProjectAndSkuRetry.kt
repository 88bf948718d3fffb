/*
 * Launches the view model's createProjectAndSku in the dialog's lifecycleScope, which cancels the
 * coroutine once that lifecycle is destroyed.
 */
package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ObserveCreateProjectAndSkuRetry(
    private val dialog: VideoShootValidationDialog
) : () -> Unit {
    override fun invoke() {
        dialog.lifecycleScope.launch { dialog.viewModel.createProjectAndSku() }
    }
}
