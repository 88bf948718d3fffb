/*
 * Callback asking the dialog's view model for a pre-signed image.
 */
package com.valdanix.sdk.hotspots.ui

internal class FetchPreSignedImage(
    private val dialog: TagHotspotDialog
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.getPreSignedImage()
    }
}
