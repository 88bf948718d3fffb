package com.valdanix.skus.data.response

/** The 360 views of a SKU: the exterior spin, the interior panoramas and the original video. */
data class ThreeSixtyFrameData(
    val nerf_360: String?,
    val interior_360: String?,
    val multiple_interior_360: ArrayList<MultipleInterior360>?,
    val original_video_url: String?
) {
    data class MultipleInterior360(
        val name: String?,
        val url: String?
    )
}
