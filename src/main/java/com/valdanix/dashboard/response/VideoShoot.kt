package com.valdanix.dashboard.response

/** How a category records its 360 video: the frame counts offered and the lists tagged on it. */
data class VideoShoot(
    val videoFrames: List<Int>? = null,
    val defaultVideoFrame: Int? = null,
    val validateVideo: Boolean = false,
    val interior360: Boolean = false,
    val interior: Boolean = false,
    val interiorFeatureList: List<String> = emptyList(),
    val interiorDamageList: List<String> = emptyList(),
    val exteriorFeatureList: List<String> = emptyList(),
    val exteriorDamageList: List<String> = emptyList()
)
