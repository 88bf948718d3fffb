/*
 * Supplies the navigation action from the team picker to email login; the private constructor
 * leaves only the companion factory.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

class SelectTeamFragmentDirections private constructor() {
  companion object {
    fun actionSelectTeamFragmentToEmailLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectTeamFragment_to_emailLoginFragment)
  }
}
