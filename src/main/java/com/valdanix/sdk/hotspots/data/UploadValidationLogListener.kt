/*
 * Receives S3 transfer callbacks for one compressed validation log video and turns each into an
 * analytics event tagged with the sku uuid and the video name. The compressed file at
 * compressedPath is deleted through the view model on an error callback, on COMPLETED and on
 * FAILED.
 */
package com.valdanix.sdk.hotspots.data

import android.content.Context
import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valdanix.sdk.captureEvent

/**
 * S3 transfer listener for validation log video uploads. Reports the upload events and deletes the
 * compressed video once the upload has finished or failed.
 */
class UploadValidationLogListener internal constructor(
    private val context: Context,
    private val viewModel: VideoHotspotViewModel,
    private val videoName: String,
    private val compressedPath: String,
) : TransferListener {
    override fun onProgressChanged(id: Int, current: Long, total: Long) {
        // Percentage as a Double, e.g. 512 of 2048 bytes gives 25.0; a total of 0 yields NaN or
        // Infinity from floating-point division.
        val progress = (current.toDouble() / total) * 100
        //capture the event
        context.captureEvent("video validation video upload progress", HashMap<String, Any?>().apply {
            // When sku is null, session_id is stored as null.
            put("session_id", viewModel.sku?.uuid)
            put("video_name", videoName)
            put("progress", progress)
        })
    }

    override fun onError(id: Int, ex: Exception) {
        //capture the event
        context.captureEvent("video validation video upload error", HashMap<String, Any?>().apply {
            put("session_id", viewModel.sku?.uuid)
            put("video_name", videoName)
        })
        viewModel.deleteVideo(compressedPath)
    }

    override fun onStateChanged(id: Int, newState: TransferState) {
        // Only COMPLETED and FAILED act; other states such as IN_PROGRESS are ignored.
        when (newState) {
            TransferState.COMPLETED -> {
                context.captureEvent(
                    "video validation video upload success",
                    HashMap<String, Any?>().apply {
                        put("session_id", viewModel.sku?.uuid)
                        put("video_name", videoName)
                    })
                Log.d("VideoHotspotViewModel", "Upload Complete $videoName")
                // The local compressed copy is removed only after the success event has been
                // captured.
                viewModel.deleteVideo(compressedPath)
            }

            TransferState.FAILED -> {
                context.captureEvent(
                    "video validation video upload fail",
                    HashMap<String, Any?>().apply {
                        put("session_id", viewModel.sku?.uuid)
                        put("video_name", videoName)
                    })
                viewModel.deleteVideo(compressedPath)
            }

            else -> Unit
        }
    }
}
