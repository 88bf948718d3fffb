/*
 * Lists three states of a video, from upload pending to ready for hotspots.
 */
package com.valdanix.sdk.hotspots.data

enum class VideoState {
    UPLOAD_PENDING,
    FRAMES_PENDING,
    READY_FOR_HOTSPOT
}
