/*
 * Builds the NavDirections for this fragment's three navigation actions, each an
 * ActionOnlyNavDirections that carries no arguments; the fragment itself navigates with the raw
 * action ids.
 */
package com.valdanix.onboarding.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdanix.R

/**
 * The private constructor leaves the companion functions as the only way to use it.
 */
class SelectEnterpriseFragmentDirections private constructor() {
    companion object {
        fun actionSelectEnterpriseFragmentToEmailLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectEnterpriseFragment_to_emailLoginFragment)
        fun actionSelectEnterpriseFragmentToCreateEnterpriseFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectEnterpriseFragment_to_createEnterpriseFragment)
        fun actionSelectEnterpriseFragmentToSelectTeamFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_selectEnterpriseFragment_to_selectTeamFragment)
    }
}
