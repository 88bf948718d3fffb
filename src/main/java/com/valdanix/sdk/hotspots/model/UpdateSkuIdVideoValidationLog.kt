/*
 * Gson maps the JSON keys code, message and error onto these immutable fields.
 */
package com.valdanix.sdk.hotspots.model

import com.google.gson.annotations.SerializedName

data class UpdateSkuIdVideoValidationLog(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("error")
    val error: Boolean
)
