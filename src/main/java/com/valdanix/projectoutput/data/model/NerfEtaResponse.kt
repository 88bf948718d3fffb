/*
 * Models a nested response: data holds ai_status, optional output fields, a remaining-time
 * estimate split into format and value, and a list of named statuses.
 */
package com.valdanix.projectoutput.data.model

import com.google.gson.annotations.SerializedName

data class NerfEtaResponse(
    val data: Data,
    val message: String
) {
    data class Data(
        val ai_status: String,
        val input_360: String? = null,
        val output_video_url: String? = null,
        val failedReason: List<String>? = null,
        val count: Int? = null,
        val estimated_time_remaining: EstimatedTimeRemaining? = null,
        @SerializedName("statusList")
        val nerfStatusList: List<NerfStatus>
    ) {
        data class EstimatedTimeRemaining(
            val format: String? = null,
            val value: Int? = null
        )

        data class NerfStatus(
            val name: String,
            val status: String
        )
    }
}
