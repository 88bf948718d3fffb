/*
 * Wraps three navigation action IDs that start from the password screen as NavDirections that
 * carry no arguments. The private constructor means they are reached only through the companion.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

class PasswordVerificationFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections holding just the action ID.
     */
    fun actionPasswordVerificationFragmentToForgetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passwordVerificationFragment_to_forgetPasswordFragment)

    fun actionPasswordVerificationFragmentToVerifyOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passwordVerificationFragment_to_verifyOtpFragment)

    fun actionPasswordVerificationFragmentToSendEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passwordVerificationFragment_to_sendEmailFragment)
  }
}
