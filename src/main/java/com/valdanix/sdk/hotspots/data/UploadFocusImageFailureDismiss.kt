/*
 * Closes the focus shoot dialog and clears _uploadRes, as the success path does.
 */
package com.valdanix.sdk.hotspots.data

fun VideoHotspotViewModel.uploadFocusImageFailureDismiss() {
    dismissFocusShootDialog.value = true
    _uploadRes.value = null
}
