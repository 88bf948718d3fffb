/*
 * Declares the click handlers a host implements for the registration and OCR screen buttons.
 */
package com.valdanix.carinspectionocr.callback

interface RegistrationCallback {
    fun onStartShootClick()
    fun onCaptureClick()
    fun onDemoButtomClick()
    fun onOcrBackClick()
    fun onRegistrationBackButton()
    fun onVinConfirmButtonClicked()
}
