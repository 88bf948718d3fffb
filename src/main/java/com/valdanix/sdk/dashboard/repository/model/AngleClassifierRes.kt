package com.valdanix.sdk.dashboard.repository.model

/** The classifier's verdict on one image: category, crop, angle, distance, reflection and exposure. */
data class AngleClassifierRes(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val validCategory: Boolean?,
        val crop_array: CropArray?,
        val valid_angle: Boolean?,
        val distance: String?,
        var reflection: String?,
        val exposure: String?
    )

    data class CropArray(val left: Boolean, val right: Boolean, val top: Boolean, val bottom: Boolean)
}
