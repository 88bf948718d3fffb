/*
 * Hooks a host implements to remove a fragment and to handle a re-upload button.
 */
package com.valdanix.sdk.upload.callbacks

interface ValidationInfoCallback {
    fun onRemoveFragment()
    fun onReUploadButtonClicked()
}
