/*
 * Loads the user's shoot configuration on the IO dispatcher and stores it on the activity. It then
 * fetches background plans for video or image shoots, depending on the view model's fromVideo
 * flag. Any exception from either step is logged and swallowed.
 */
package com.valdanix.sdk.shoot.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadShootConfigAndPlans(
    private val activity: ShootConfigurationActivity
) {

    suspend operator fun invoke() {
        try {
            activity.userShootConfig = withContext(Dispatchers.IO) {
                LoadUserShootConfig(activity)()
            }

            if (activity.shootViewModel.fromVideo) {
                activity.shootViewModel.fetchBackgroundPlans("videoShoot")
            } else {
                ImageShootPlansFetcher(activity)()
            }

        } catch (e: Exception) {
            Log.e("ShootConfiguration", "Error loading user shoot config or background plans", e)
        }
    }
}
