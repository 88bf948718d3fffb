/*
 * Gson model of an interior inspection response, holding the source image's id, category and URL
 * plus a list of marked points, each with a position, type, optional reasons and a focus image.
 */
package com.valdanix.sdk.hotspots.data

import com.google.gson.annotations.SerializedName

data class InteriorInspectionData(
    @SerializedName("dent_coordinates")
    val dentCoordinates: List<Coordinate>,
    @SerializedName("image_category")
    val imageCategory: String,
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("input_image_url")
    val inputImageUrl: String
) {
    /**
     * JSON keys "focus_image_url" and "reasons" map to focusShoot and subType; type, x and y are
     * read from keys matching their property names.
     */
    data class Coordinate(
        @SerializedName("focus_image_id")
        val focusImageId: String,
        @SerializedName("focus_image_url")
        val focusShoot: String,

        @SerializedName("reasons")
        val subType:List<String>? = null,
        val type: String,
        val x: Float,
        val y: Float
    )
}
