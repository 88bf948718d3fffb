/*
 * Holds a shoot type's title, status text and image counts, defaulting to zero.
 */
package com.valdanix.sdk.hotspots.data

data class VideoShootFlowStatus(
    var shootTypeTitle: String,
    var status: String,
    var imageExist: Boolean = false,
    var clickedImageCount: Int = 0,
    var totalImageCount: Int = 0
)
