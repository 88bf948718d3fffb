/*
 * Holds one hotspot's rectangle coordinates, type, image reference and selection flags as a
 * mutable, Serializable record.
 */
package com.valdanix.sdk.hotspots.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Gson reads focusImageId from the JSON key focus_image_id; imageWidth and imageHeight have no
 * defaults, so callers must pass them.
 */
data class HotSpotData(
    var hotspotId: Long,
    var x1: Double,
    var x2: Double,
    var y1: Double,
    var y2: Double,
    var type: String,
    var imageId: String,
    var subType: ArrayList<String>? = null,
    var focusShoot: String? = null,
    @SerializedName("focus_image_id") var focusImageId: String? = null,
    var imageWidth: Int?, var imageHeight: Int?,
    var isSelected: Boolean = false,
    var isThisAIHotspot: Boolean = false
): Serializable {

}
