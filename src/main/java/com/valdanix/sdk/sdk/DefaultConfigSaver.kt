/*
 * Stores the given default shoot configuration when one is supplied, then calls
 * videoShootConfiguration on the main thread whether or not anything was stored.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignUpSdkFragment.saveDefaultShootConfiguration(
    defaultUserConfig: ShootConfiguration?
) {
    if (defaultUserConfig != null)
        shootConfigurationRepository.getOrInsertShootConfiguration(defaultUserConfig)

    withContext(Dispatchers.Main) {
        videoShootConfiguration()
    }
}
