/*
 * Holds one interior hotspot placed by yaw and pitch on an image, with its type, focus shot and
 * selection and AI-origin flags, all mutable.
 */
package com.valdanix.sdk.hotspots.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InteriorHotspotData(
    var hotspotId: Long,
    var yaw: Float,
    var pitch: Float,
    var type: String,
    var imageId: String,
    var subType: ArrayList<String>? = null,
    var focusShoot: String? = null,

    @SerializedName("focus_image_id")
    var focusImageId: String? = null,

    var isSelected: Boolean = false,
    var isThisAIHotspot : Boolean = false
): Serializable
