/*
 * Response holding a message and nested data carrying a tracking_id string.
 */
package com.valdanix.sdk.hotspots.model

data class VideoClassifierRes(
    val data: Data,
    val message: String
) {
    data class Data(
        val tracking_id: String
    )
}
