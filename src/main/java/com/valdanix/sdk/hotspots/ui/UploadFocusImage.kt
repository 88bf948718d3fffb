/*
 * Callback telling the dialog's view model to upload the focus image.
 */
package com.valdanix.sdk.hotspots.ui

internal class UploadFocusImage(private val dialog: TagHotspotDialog) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.uploadFocusImage()
    }
}
