package com.valdanix.onboarding.screensCallbacks

/** What the create-enterprise screen hands to its fragment. */
interface CreateEnterpriseCallback {
    fun onBackClicked()
    fun onContinueButtonCLicked()
}
