/*
 * Saves a tapped frame count in fragment.currentFrame and clears the video-to-catalog frame
 * manager.
 */
package com.valdanix.sdk.shoot.ui

internal class FrameSelectionHandler(
    private val fragment: OverlaysFragment
) : (Int) -> Unit {

    override fun invoke(frame: Int) {
        fragment.currentFrame = frame
        fragment.viewModel.setVideoToCatalogFrameManager(null)
    }
}
