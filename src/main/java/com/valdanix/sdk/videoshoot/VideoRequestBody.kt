/*
 * Streams a video file as an OkHttp request body, copying it to the sink in 2048-byte chunks. As
 * it goes, it reports whole-number upload percentages, tagged with the skuId, to a
 * ProgressListener, but only when the percentage changes.
 */
package com.valdanix.sdk.videoshoot

import android.util.Log
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class VideoRequestBody(

    private val skuId: String,
    private val file: File,
    private val contentType: MediaType?,
    private val progressListener: ProgressListener
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        // This length is reported as the body size, and writeTo also divides by it to get the
        // percentage.
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytesRead: Int
        var totalBytesRead = 0L
        val fileSize = contentLength()
        FileInputStream(file).use { fileInputStream ->
            while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                sink.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
                // Integer percent of bytes sent so far; for example, 1024 of 4096 bytes gives
                // 100*1024/4096 = 25.
                val progress = ((100 * totalBytesRead) / fileSize).toInt()

                if (progress!=previousProgress) {
                    progressListener.onProgress(
                        progress,
                        skuId
                    )
                    Log.d("TAG", "Received video progress: $progress")

                    previousProgress = progress
                }
            }
        }
    }

    /**
     * Starts at -1 so the first chunk always reports. It lives on the instance, so a repeated
     * writeTo reports only percentages that differ from the last one sent.
     */
    var previousProgress = -1

    interface ProgressListener {
        fun onProgress(progress: Int,skuId: String)
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
