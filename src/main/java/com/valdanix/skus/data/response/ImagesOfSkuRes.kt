/*
 * Gson maps the SKU images response by the @SerializedName keys. The 360_frame key is not a legal
 * Kotlin name, so it lands in threeSixtyFrame, which stays null when the key is absent.
 */
package com.valdanix.skus.data.response

import com.google.gson.annotations.SerializedName
import com.valdanix.sdk.shoot.repository.model.image.Image

data class ImagesOfSkuRes(
    @SerializedName("data")
    val data: List<Image>,
    @SerializedName("message")
    val message: String,
    @SerializedName("paid")
    val paid: String,
    @SerializedName("sku_status")
    val sku_status: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("is_original")
    val is_original: Boolean = false,
    @SerializedName("360_frame")
    val threeSixtyFrame: ThreeSixtyFrameData? = null
)
