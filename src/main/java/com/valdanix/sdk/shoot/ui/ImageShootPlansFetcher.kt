/*
 * Requests background plans from the activity's shoot view model with the key imageShoot.
 */
package com.valdanix.sdk.shoot.ui

internal class ImageShootPlansFetcher(
    private val activity: ShootConfigurationActivity
) {

    operator fun invoke() {
        activity.shootViewModel.fetchBackgroundPlans("imageShoot")
    }
}
