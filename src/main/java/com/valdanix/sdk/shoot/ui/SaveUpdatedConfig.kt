/*
 * Hands the updated shoot configuration to the activity's view model to save, suspending until
 * that call returns.
 */
package com.valdanix.sdk.shoot.ui

import com.valdanix.sdk.shoot.data.model.ShootConfiguration

internal class SaveUpdatedConfig(
    private val activity: ShootConfigurationActivity,
    private val updatedConfig: ShootConfiguration
) {

    suspend operator fun invoke() {
        activity.shootViewModel.saveShootConfiguration(updatedConfig)
    }
}
