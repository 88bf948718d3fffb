/*
 * Holds the images of a SKU with its 360 data, 360 list, message, paid flag and status, mapped
 * from JSON keys by Gson.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName
import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * Only threeSixtyList may be null; the three URL properties carry no SerializedName, so Gson
 * matches them by their own property names.
 */
data class
ImageOfSkuResV2(
    @SerializedName("360_data")
    val threeSixtyData: String,
    @SerializedName("data")
    val imageList: List<Image>,
    @SerializedName("360_list")
    val threeSixtyList: List<String>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("paid")
    val paid: String,
    @SerializedName("sku_status")
    val skuStatus: String,
    val nerfUrl : String  = "https://listings.example/vehicles/sample-one/1000001/",
    val nonNerfUrl : String  =  "https://listings.example/vehicles/sample-two/1000002/",
    val rawUrl : String = "https://listings.example/vehicles/sample-three/1000003/"
)
