/*
 * Callable wrapper that runs the dialog's reUploadImage when it is invoked.
 */
package com.valdanix.sdk.hotspots.ui

class ObserverReUploadRequest(val dialog: InteriorHotspotDetailDialog) : () -> Unit {
    override fun invoke() {
        dialog.reUploadImage()
    }
}
