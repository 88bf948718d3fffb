package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

/**
 * Wraps the action from the forgot-password fragment to the sent-email fragment in an
 * argument-free ActionOnlyNavDirections, reachable only through the companion.
 */
public class ForgotPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionForgetPasswordFragmentToSendEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgetPasswordFragment_to_sendEmailFragment)
  }
}
