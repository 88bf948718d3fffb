/*
 * Saves a list of overlay responses through the view model's local repository.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.hotspots.data.OverlaysResponse

suspend fun ShootViewModel.insertOverlays(overlaysList: List<OverlaysResponse.Overlays>) {
    localRepository.insertOverlays(overlaysList)
}
