/*
 * Offers four navigation actions that start at the email login fragment, each wrapped in
 * ActionOnlyNavDirections so callers can pass the result straight to NavController.navigate.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

public class EmailLoginFragmentDirections private constructor() {
  public companion object {
    /**
     * Each call builds a new NavDirections that carries no arguments, so the destination receives
     * an empty argument bundle from this action.
     */
    public fun actionEmailLoginFragmentToVerifyOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_verifyOtpFragment)

    public fun actionEmailLoginFragmentToSelectEnterpriseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_selectEnterpriseFragment)

    public fun actionEmailLoginFragmentToPasswordVerificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_passwordVerificationFragment)

    public fun actionEmailLoginFragmentToCreateEnterpriseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emailLoginFragment_to_createEnterpriseFragment)
  }
}
