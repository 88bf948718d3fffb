package com.valdanix.onboarding.screensCallbacks

/** What the password screen hands to its fragment. */
interface PasswordVerificationCallback {
    fun onBackButtonClicked()
    fun onContinueButtonClicked()
    fun onForgotPasswordClicked()
    fun onUseOtpClicked()
}
