package com.valdanix.sdk.hotspots.ui

import androidx.camera.core.ImageProxy
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs until its coroutine is cancelled; take() blocks while the queue is empty.
 */
internal suspend fun HotspotCameraFragment.analyzeFrames(imageQueue: LinkedBlockingQueue<ImageProxy>) {
    while (true) {
        val image = imageQueue.take()

        val bitmap = withContext(Dispatchers.Default) {
            image.toBitmap()
        }

        // Closing only after conversion lets the camera reuse the frame buffer.
        image.close()

        withContext(Dispatchers.Main) {
            viewModel.detectAngleAndValidateVideoForHotspot(
                bitmap,
                binding.tvTimer.text.toString()
            )
        }
    }
}
