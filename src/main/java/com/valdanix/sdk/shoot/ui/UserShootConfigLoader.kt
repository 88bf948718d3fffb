/*
 * Loads the user's shoot configuration and stores it on the fragment.
 */
package com.valdanix.sdk.shoot.ui

class UserShootConfigLoader(private val fragment: OverlaysFragment) {

    suspend fun load() {
        fragment.userShootConfig = fragment.viewModel.loadUserShootConfig()
    }
}
