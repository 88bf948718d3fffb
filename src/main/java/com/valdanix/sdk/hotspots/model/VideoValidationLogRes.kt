/*
 * Gson-mapped response that carries a code, a message and an error flag from the JSON keys of the
 * same names.
 */
package com.valdanix.sdk.hotspots.model

import com.google.gson.annotations.SerializedName

class VideoValidationLogRes(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("error")
    val error: Boolean
) {
}
