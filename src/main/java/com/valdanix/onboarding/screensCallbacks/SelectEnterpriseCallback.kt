package com.valdanix.onboarding.screensCallbacks

import com.valdanix.onboarding.model.IsUserExistResponse

/** What the enterprise list hands to its fragment. */
interface SelectEnterpriseCallback {
    fun onEmailChangeClicked()
    fun onCreateEnterpriseButtonClicked()
    fun onEnterpriseSelection(data: IsUserExistResponse.Data.EnterpriseData)
}
