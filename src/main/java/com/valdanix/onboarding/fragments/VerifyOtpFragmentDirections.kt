/*
 * Supplies argument-free navigation actions from the OTP verification screen, each factory
 * wrapping one fixed action id from the generated resources.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdanix.R

/**
 * The private constructor leaves only the companion factories usable.
 */
class VerifyOtpFragmentDirections private constructor() {
    companion object {
        fun actionVerifyOtpFragmentToSelectEnterpriseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyOtpFragment_to_selectEnterpriseFragment)

        fun actionVerifyOtpFragmentToEmailLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyOtpFragment_to_emailLoginFragment)
    }
}
