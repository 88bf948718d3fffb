/*
 * One hook a host implements to handle a go-to-home click.
 */
package com.valdanix.sdk.upload.callbacks

interface ValidatingImageFragmentCallback {
    fun goToHomeClicked()

}
