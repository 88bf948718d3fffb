/*
 * Asks the local repository about interior images, keyed by the sku id.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.videoshoot.data.model.VideoDetails

suspend fun VideoHotspotViewModel.isInteriorImageAdded(sku: VideoDetails) = localRepository.isInteriorImageAdded(sku.skuId)
