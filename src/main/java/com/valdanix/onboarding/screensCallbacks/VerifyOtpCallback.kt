package com.valdanix.onboarding.screensCallbacks

/** What the OTP screen hands to its fragment. */
interface VerifyOtpCallback {
    fun onEmailChange()
    fun onVerifyButtonClicked()
    fun onResend()
    fun onUsePasswordClicked()
    fun openGmail()
    fun openOutlook()
}
