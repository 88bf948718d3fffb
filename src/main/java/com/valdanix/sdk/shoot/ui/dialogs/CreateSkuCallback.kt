/*
 * Wraps a ConfirmReshootDialog as a no-argument function that calls createSku.
 */
package com.valdanix.sdk.shoot.ui.dialogs

class CreateSkuCallback(
    private val dialog : ConfirmReshootDialog,
) : () -> Unit {
    override fun invoke() {
        dialog.createSku()
    }
}
