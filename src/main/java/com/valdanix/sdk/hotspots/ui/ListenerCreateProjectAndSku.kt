/*
 * A no-argument callback that calls createProjectAndSku on the dialog's view model.
 */
package com.valdanix.sdk.hotspots.ui

internal class ListenerCreateProjectAndSku(
    private val dialog: VideoShootValidationDialog
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.createProjectAndSku()
    }
}
