package com.valdanix.sdk.hotspots.data

/**
 * Overlays of a subcategory for a number of angles; each Overlays is also a row of the Overlays
 * table, numbered locally by uuid.
 */
data class OverlaysResponse(
    val data: List<Overlays>,
    val message: String,
    val status: Int
) {
    data class Overlays(
        val uuid: Int = 0,
        val tag_id: String? = null,
        val overlay_id: String,
        var fetchAngle: Int = 0,
        val active: Int,
        val angle_name: String,
        val angles: Int,
        val created_at: String,
        val display_name: String,
        val display_thumbnail: String,
        val enterprise_id: String,
        val frame_angle: String,
        val id: Int,
        val priority: Int,
        val prod_cat_id: String,
        val prod_sub_cat_id: String,
        val type: String,
        val updated_at: String,
        val mandatory: Boolean = false,
        var isSelected: Boolean = false,
        var imageClicked: Boolean = false,
        var imagePath: String? = null,
        var sequenceNumber: Int = 0
    )
}
