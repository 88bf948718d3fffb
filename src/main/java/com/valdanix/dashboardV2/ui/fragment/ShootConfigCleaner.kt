/*
 * Deletes the current user's shoot configurations twice, once with the flag true and once with it
 * false, each time keyed by the user id from preferences.
 */
package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import kotlinx.coroutines.CoroutineScope

class ShootConfigCleaner(
    private val fragment: NewHomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext needs the fragment still attached when this runs.
        fragment.viewModel.deleteUserShootConfiguration(
            Utilities.getPref(fragment.requireContext(), AppConstants.USER_ID,"").toString(),
            true
        )
        fragment.viewModel.deleteUserShootConfiguration(
            Utilities.getPref(fragment.requireContext(), AppConstants.USER_ID,"").toString(),
            false
        )
    }
}
