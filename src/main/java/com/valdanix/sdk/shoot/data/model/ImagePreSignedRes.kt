/*
 * Holds the reply to a pre-signed URL request: a status code, a message and nested data.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class ImagePreSignedRes(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Pairs an image id with the presigned URL sent for it.
     */
    data class Data(
        @SerializedName("image_id")
        val imageId: String,
        @SerializedName("presigned_url")
        val presignedUrl: String
    )
}
