/*
 * Describes one analysed image as Gson maps it from JSON: its id, category, angle, URL and video
 * frame index, plus the boxes found on it, each nested entry holding a type, reasons, a focus
 * image and corner coordinates x1 to y2.
 */
package com.valdanix.sdk.hotspots.data

import com.google.gson.annotations.SerializedName

data class InspectionData(
    @SerializedName("dent_coordinates")
    val dentCoordinates: List<DentCoordinate>,
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("input_image_url")
    val inputImageUrl: String = "https://images.example",
    @SerializedName("image_category")
    val imageCategory: String,
    @SerializedName("angle")
    val angle: Int,
    @SerializedName( "video_frame_index")
    var videoFrameIndex: Int
) {

    data class DentCoordinate(
        @SerializedName( "focus_image_url")
        val focusShoot: String,

        @SerializedName( "type")
        val type: String,

        @SerializedName("reasons")
        val subType: List<String>? = null,

        @SerializedName("x1")
        val x1: Float,
        @SerializedName("x2")
        val x2: Float,
        @SerializedName("y1")
        val y1: Float,
        @SerializedName("y2")
        val y2: Float,

        @SerializedName( "focus_image_id")
        val focusImageId: String,
    )
}
