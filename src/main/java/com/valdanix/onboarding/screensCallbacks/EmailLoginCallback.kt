package com.valdanix.onboarding.screensCallbacks

/** What the email login screen hands to its fragment. */
interface EmailLoginCallback {
    fun onContinueWithEmailClicked()
    fun onContinueWithGoogleClicked()
}
