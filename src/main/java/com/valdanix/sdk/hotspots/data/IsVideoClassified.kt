/*
 * Asks the video repository for classification status by sku uuid.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.videoshoot.data.model.VideoDetails

suspend fun VideoHotspotViewModel.isVideoClassified(sku: VideoDetails) = videoRepository.isVideoClassified(sku.uuid)
