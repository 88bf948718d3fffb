/*
 * Bridges a compression callback to a suspended coroutine. Each lifecycle event is recorded as an
 * analytics event tagged with the sku uuid and the video name. Success resumes the coroutine with
 * the output path, and failure resumes it with an exception. Progress reports are throttled
 * through an IntRef shared with the caller. Cancellation only records an event and does not resume
 * the continuation.
 */
package com.valdanix.sdk.hotspots.data

import android.util.Log

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

/**
 * uniqueProgress keeps the last reported percent so that repeated callbacks at the same step are
 * dropped. The continuation may be resumed at most once, and here only onSuccess or onFailure
 * resumes it.
 */
class VideoCompressionListener(
    private val uniqueProgress: Ref.IntRef,
    private val viewModel: VideoHotspotViewModel,
    private val videoName: String,
    private val continuation: Continuation<String>
) :
    CompressionListener {

    override fun onProgress(index: Int, percent: Float) {
        // Truncates rather than rounds, so 39.9 becomes 39 and fails the step check, while 40.2
        // becomes 40 and passes.
        val currentPercent = percent.toInt()

        // Report progress in steps of 20 percent, each step only once
        if (currentPercent % 20 == 0 && currentPercent != uniqueProgress.element) {
            uniqueProgress.element = currentPercent

            BaseApplication.context.captureEvent(
                "video validation compress progress",
                hashMapOf<String, Any?>().apply {
                    put("session_id", viewModel.sku?.uuid)
                    put("video_name", videoName)
                    put("progress", currentPercent)
                })

            Log.d("VideoHotspotViewModel", "Compression Progress $currentPercent")
        }
    }

    override fun onStart(index: Int) {
        BaseApplication.context.captureEvent(
            "video validation compress start",
            hashMapOf<String, Any?>().apply {
                put("session_id", viewModel.sku?.uuid)
                put("video_name", videoName)
            })
    }

    override fun onSuccess(index: Int, size: Long, path: String?) {
        BaseApplication.context.captureEvent(
            "video validation compression success",
            hashMapOf<String, Any?>().apply {
                put("session_id", viewModel.sku?.uuid)
                put("video_name", videoName)
            })
        // A null path resumes with an empty string rather than failing.
        continuation.resume(path ?: "")
    }

    override fun onFailure(index: Int, failureMessage: String) {
        BaseApplication.context.captureEvent(
            "video validation compression fail",
            hashMapOf<String, Any?>().apply {
                put("session_id", viewModel.sku?.uuid)
                put("video_name", videoName)
            })
        // Surfaces the failure message as a RuntimeException thrown at the suspended caller.
        continuation.resumeWithException(RuntimeException(failureMessage))
    }

    override fun onCancelled(index: Int) {
        BaseApplication.context.captureEvent(
            "video validation compression cancelled",
            hashMapOf<String, Any?>().apply {
                put("session_id", viewModel.sku?.uuid)
                put("video_name", videoName)
            })
    }

}
