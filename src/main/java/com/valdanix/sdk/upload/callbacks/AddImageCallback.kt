/*
 * Two no-argument hooks a host implements: remove a fragment, and handle an upload button.
 */
package com.valdanix.sdk.upload.callbacks

interface AddImageCallback {

    fun onRemoveFragment()
    fun onUploadButtonClicked()

}
