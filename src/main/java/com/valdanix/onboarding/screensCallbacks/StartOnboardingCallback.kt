package com.valdanix.onboarding.screensCallbacks

/** What the get-started screen hands to its fragment. */
interface StartOnboardingCallback {
    fun onGetStartedButtonClicked()
    fun onChangeLanguageClicked()
}
