package com.valdanix.onboarding.screensCallbacks

/** What the forgot-password and reset-mail screens hand to their fragments. */
interface ResetPasswordCallback {
    fun sendLink()
    fun goToHome()
    fun openGmail()
    fun openOutlook()
    fun onChangeClicked()
    fun onBackButtonPressed()
}
