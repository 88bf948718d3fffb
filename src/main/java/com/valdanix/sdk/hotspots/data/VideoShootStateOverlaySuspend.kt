/*
 * Hides the video shoot overlay by setting the view model's hideOverlay value to true.
 */
package com.valdanix.sdk.hotspots.data

class VideoShootStateOverlaySuspend (private val viewModel: VideoHotspotViewModel)
{
    suspend operator fun invoke() {
        viewModel.hideOverlay.value = true
    }
}
