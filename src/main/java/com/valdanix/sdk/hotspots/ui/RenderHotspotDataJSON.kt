/*
 * Plain holder of a hotspot's yaw, pitch, CSS class and id.
 */
package com.valdanix.sdk.hotspots.ui

class RenderHotspotDataJSON(
    val yaw: Float,
    val pitch: Float,
    val cssClass: String,
    val id: String
)
