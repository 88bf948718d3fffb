package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.shoot.data.model.ShootConfiguration

/**
 * Passes the configuration to the view model for saving; a null one is not saved.
 */
suspend fun HotspotSectionsFragment.saveUpdatedConfig(updatedConfig: ShootConfiguration?) {
    updatedConfig?.let { viewModel.saveShootConfiguration(it) }
}
