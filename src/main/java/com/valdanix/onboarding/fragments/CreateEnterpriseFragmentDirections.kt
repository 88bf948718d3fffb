/*
 * Wraps one navigation action id in an argument-free ActionOnlyNavDirections, and the private
 * constructor leaves the companion function as the only way to reach it.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

public class CreateEnterpriseFragmentDirections private constructor() {
  public companion object {
    public fun actionCreateEnterpriseFragmentToVerifyOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createEnterpriseFragment_to_verifyOtpFragment)
  }
}
