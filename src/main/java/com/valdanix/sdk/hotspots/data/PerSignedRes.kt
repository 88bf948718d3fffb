package com.valdanix.sdk.hotspots.data

/** The pre-signed URL to which a focus image is uploaded. */
data class PerSignedRes(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val presigned_url: String
    )
}
