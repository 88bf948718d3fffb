package com.valdanix.sdk.hotspots.model

/**
 * Every field has a default, so a no-argument instance is possible.
 */
data class VideoFrames(
    var uuid : String = "",
    var imagePath : String? = null,
    var skuId : String? = null,
    var skuUuid : String? = null,
    var angle : Int? = null,
    var isSelected : Boolean = false,
    var isRecommended : Boolean = false,
    var video_frame_index : Int = 0

)
