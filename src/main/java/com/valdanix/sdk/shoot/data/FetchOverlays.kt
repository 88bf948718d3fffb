/*
 * Reads the overlays stored locally for a product subcategory and frames value through the local
 * repository.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.hotspots.data.OverlaysResponse

suspend fun ShootViewModel.fetchOverlays(prodSubcategoryId: String,
                                         frames: String) : List<OverlaysResponse.Overlays> {
    return localRepository.getOverlays(prodSubcategoryId, frames)
}
