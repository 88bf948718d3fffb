/*
 * A no-argument callback that runs the dialog's image re-upload.
 */
package com.valdanix.sdk.hotspots.ui

internal class ReUploadImageRequest(
    private val dialog: HotspotDetailDialog
) : () -> Unit {
    override fun invoke() {
        dialog.reUploadImage()
    }
}
