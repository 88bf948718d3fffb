package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.shoot.data.model.ShootConfiguration

/**
 * Passes the configuration, possibly null, straight to the view model for saving.
 */
suspend fun HotspotSectionsFragment.saveUpdatedConfig(updatedConfig: ShootConfiguration?) {
    viewModel.saveShootConfiguration(updatedConfig)
}
