/*
 * Stores a video record through the repository and returns the id it gives.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.videoshoot.data.model.VideoDetails

private fun VideoHotspotViewModel.insertVideoRecord(videoDetails: VideoDetails): Long {
    val id: Long = videoRepository.insertVideo(videoDetails)
    return id
}
