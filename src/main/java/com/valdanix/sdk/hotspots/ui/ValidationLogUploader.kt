/*
 * Suspending callback that uploads the dialog's videoPath through the view model, skipping it when
 * null.
 */
package com.valdanix.sdk.hotspots.ui

internal class ValidationLogUploader(
    private val dialog: VideoShootValidationDialog
) : suspend () -> Unit {
    override suspend fun invoke() {
        dialog.videoPath?.let { path ->
            dialog.viewModel.uploadValidationLogVideo(path)
        }
    }
}
