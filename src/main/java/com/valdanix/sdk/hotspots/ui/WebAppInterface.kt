package com.valdanix.sdk.hotspots.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * JavaScript bridge that forwards rotation data and hotspot click events
 * from the web page to the main thread.
 */
class WebAppInterface(
    private val callback: (Float, Float) -> Unit,
    private val onHotspotClick: (String) -> Unit
) {

    /**
     * JavaScript bridge calls arrive off the main thread, so each callback is posted to the main
     * looper.
     */
    @JavascriptInterface
    fun sendYawPitch(yaw: Float, pitch: Float) {
        Handler(Looper.getMainLooper()).post {
            callback(yaw, pitch)
        }
    }

    @JavascriptInterface
    fun sendHotspotId(hotspotId: String) {
        Handler(Looper.getMainLooper()).post {
            onHotspotClick(hotspotId)
        }
    }
}
