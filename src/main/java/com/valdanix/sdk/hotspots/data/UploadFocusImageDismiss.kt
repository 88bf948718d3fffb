/*
 * Signals the focus shoot dialog to close and clears the upload result.
 */
package com.valdanix.sdk.hotspots.data

fun VideoHotspotViewModel.uploadFocusImageDismiss() {
    dismissFocusShootDialog.value = true
    _uploadRes.value = null
}
