/*
 * Builds typed navigation directions for the start onboarding screen; its single factory returns
 * the action to the email login fragment.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

class StartOnboardingFragmentDirections private constructor(
) {
    companion object {
        fun actionStartOnboardingFragmentToEmailLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_startOnboardingFragment_to_emailLoginFragment)

    }
}
