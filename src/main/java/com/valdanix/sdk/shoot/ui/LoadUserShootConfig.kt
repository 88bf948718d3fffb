/*
 * Fetches the stored shoot configuration for the current SDK user's id, passed as text, and for
 * the view model's fromVideo flag; the result may be null.
 */
package com.valdanix.sdk.shoot.ui

import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.model.ShootConfiguration

internal class LoadUserShootConfig(
    private val activity: ShootConfigurationActivity
) {

    suspend operator fun invoke(): ShootConfiguration? {
        return activity.shootViewModel.getUserShootConfig(
            SdkHolder.spyne?.userId.toString(),
            activity.shootViewModel.fromVideo
        )
    }
}
