/*
 * Asks the video repository whether the details' uuid is recorded.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.videoshoot.data.model.VideoDetails

fun VideoHotspotViewModel.isVideoRecordedCheck(details: VideoDetails) =
    videoRepository.isVideoRecorded(details.uuid)
