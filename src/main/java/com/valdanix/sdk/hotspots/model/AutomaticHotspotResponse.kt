/*
 * Immutable result holding a message and a list of labeled boxes with corner coordinates and
 * integer sizes.
 */
package com.valdanix.sdk.hotspots.model

data class AutomaticHotspotResponse(
    val `data`: List<AutomaticHotspot>,
    val message: String
)
{
    data class AutomaticHotspot(
        val height: Int,
        val label: String,
        val width: Int,
        val x1: Double,
        val x2: Double,
        val y1: Double,
        val y2: Double
    )
}
