package com.valdanix.sdk.hotspots.ui

import androidx.camera.core.ImageProxy
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * Runs until its coroutine is cancelled; take() blocks while the queue is empty, and a cancel
 * interrupts it, so an ended recording's loop takes no frame of the next one.
 */
internal suspend fun HotspotCameraFragment.analyzeFrames(imageQueue: LinkedBlockingQueue<ImageProxy>) {
    while (true) {
        val image = runInterruptible { imageQueue.take() }

        val bitmap = try {
            withContext(Dispatchers.Default) {
                image.toBitmap()
            }
        } finally {
            // Closing only after conversion lets the camera reuse the frame buffer.
            image.close()
        }

        withContext(Dispatchers.Main) {
            viewModel.detectAngleAndValidateVideoForHotspot(
                bitmap,
                binding.tvTimer.text.toString()
            )
        }
    }
}
