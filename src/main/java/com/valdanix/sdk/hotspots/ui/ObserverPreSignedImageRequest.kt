/*
 * Callable wrapper that asks the dialog's view model for a presigned image.
 */
package com.valdanix.sdk.hotspots.ui

class ObserverPreSignedImageRequest(val dialog: InteriorHotspotDetailDialog) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.getPreSignedImage()
    }
}
