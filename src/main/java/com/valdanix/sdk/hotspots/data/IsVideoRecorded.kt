/*
 * Asks the video repository for recording status by sku uuid.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.videoshoot.data.model.VideoDetails

suspend fun VideoHotspotViewModel.isVideoRecorded(sku: VideoDetails) = videoRepository.isVideoRecorded(sku.uuid)
