/*
 * Provides a navigation action from the send-email screen to the email login screen, for use with
 * NavController navigation.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

class SendEmailFragmentDirections private constructor() {
  companion object {
    /**
     * Returns directions holding only the action id, so no arguments are passed to the
     * destination.
     */
    public fun actionSendEmailFragmentToEmailLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendEmailFragment_to_emailLoginFragment)
  }
}
