/*
 * Saves the given configuration, which may be null, through the fragment's view model; save must
 * run in a coroutine.
 */
package com.valdanix.sdk.shoot.ui

import com.valdanix.sdk.shoot.data.model.ShootConfiguration

class ShootConfigurationSaver(
    private val fragment: OverlaysFragment,
    private val updatedConfig: ShootConfiguration?
) {
    suspend fun save() {
        fragment.viewModel.saveShootConfiguration(updatedConfig)
    }
}
