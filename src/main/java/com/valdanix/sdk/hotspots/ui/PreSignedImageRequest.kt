/*
 * A no-argument callback that asks the dialog's view model for a presigned image.
 */
package com.valdanix.sdk.hotspots.ui

internal class PreSignedImageRequest(
    private val dialog: HotspotDetailDialog
):() -> Unit {
    override fun invoke() {
        dialog.viewModel.getPreSignedImage()
    }
}
