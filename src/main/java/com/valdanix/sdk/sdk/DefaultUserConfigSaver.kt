/*
 * Saves a shoot configuration from the sign-up fragment to its repository, with the write done off
 * the main thread.
 */
package com.valdanix.sdk.sdk

import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignUpSdkFragment.saveDefaultUserConfig(defaultUserConfig: Ref.ObjectRef<ShootConfiguration>)  {
    // requireContext throws if the fragment is not attached, so call this only while it is.
    shootConfigurationRepository = ShootConfigurationRepository(requireContext())
    withContext(Dispatchers.IO) {
        shootConfigurationRepository.saveShootConfiguration(defaultUserConfig.element)
    }
}
