/*
 * Stores the user shoot configuration loaded by the view model on the fragment.
 */
package com.valdanix.sdk.hotspots.ui

suspend fun HotspotSectionsFragment.fetchUserShootConfig() {
    userShootConfig = viewModel.loadUserShootConfig()
}
