/*
 * Hooks for back, continue, info-icon and add-image clicks; the last two pass an image UUID or
 * overlay id.
 */
package com.valdanix.sdk.upload.callbacks

interface ValidationResultCallback {
    fun onBackButtonClicked()
    fun onContinueButtonClicked()
    fun onInfoIconCLicked(imageUuid: String)
    fun onAddImageClicked(overlayId: String)
}
