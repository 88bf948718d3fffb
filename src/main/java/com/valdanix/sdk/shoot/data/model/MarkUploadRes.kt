/*
 * Gson-parsed reply carrying a message text and a status code.
 */
package com.valdanix.sdk.shoot.data.model

import com.google.gson.annotations.SerializedName

data class MarkUploadRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
