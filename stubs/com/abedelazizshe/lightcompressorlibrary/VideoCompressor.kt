// Stand-in for LightCompressor (not served): no video encoder here, so "compressing" writes the
// input unchanged to the output file (in the app's external files dir under saveAt, else its cache)
// and reports start, progress and success (or failure) on the main thread, as the library does.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

object VideoCompressor {

    @JvmStatic
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean = false,
        saveAt: String? = null,
        listener: CompressionListener,
        configureWith: Configuration
    ) {
        val main = Handler(Looper.getMainLooper())
        val dir = (saveAt?.let { context.getExternalFilesDir(it) } ?: context.cacheDir).apply { mkdirs() }
        Thread {
            uris.forEachIndexed { index, uri ->
                main.post { listener.onStart(index) }
                try {
                    val out = File(dir, "compressed_${System.currentTimeMillis()}_$index.mp4")
                    val input = context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
                    input.use { ins -> out.outputStream().use { ins.copyTo(it) } }
                    main.post {
                        listener.onProgress(index, 100f)
                        listener.onSuccess(index, out.length(), out.absolutePath)
                    }
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: "Compression failed") }
                }
            }
        }.start()
    }
}
