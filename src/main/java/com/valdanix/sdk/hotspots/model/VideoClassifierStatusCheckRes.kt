/*
 * Holds message and process_status, plus validation_info and validation_status nested inside data.
 */
package com.valdanix.sdk.hotspots.model

data class VideoClassifierStatusCheckRes(
    val data: ResultData,
    val message: String,
    val process_status: String
) {
    data class ResultData(
        val validation_info: String,
        val validation_status: String
    )
}
