package com.valdanix.onboarding.screensCallbacks

/** The terms, privacy and cookie links under the onboarding forms. */
interface TermsAndConditionCallback {
    fun onTermsOfServiceClicked()
    fun onPrivacyPolicyClicked()
    fun onCookiePolicyClicked()
}
