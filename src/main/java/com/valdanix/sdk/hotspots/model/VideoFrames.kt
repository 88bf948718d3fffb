/*
 * Mutable data class for one video frame: its id, image path, SKU references, angle, selection and
 * recommendation flags, and frame index.
 */
package com.valdanix.sdk.hotspots.model

data class VideoFrames(
    var uuid : String = "",
    var imagePath : String? = null,
    var skuId : String? = null,
    var skuUuid : String? = null,
    var angle : Int? = null,
    var isSelected : Boolean = false,
    var isRecommended : Boolean = false,
    var video_frame_index : Int = 0

) {
    /**
     * The time argument becomes video_frame_index, and both flags stay false.
     */
    constructor(id: String, sku_id: String?, project_id: String?, local_path: String?, angle: Int?, time: Int) :
        this(uuid = id, imagePath = local_path, skuId = project_id, skuUuid = sku_id, angle = angle, video_frame_index = time)
}
