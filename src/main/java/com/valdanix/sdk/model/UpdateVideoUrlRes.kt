/*
 * Response carrying a string code, a message and a boolean error flag, read from the annotated
 * keys.
 */
package com.valdanix.sdk.model

import com.google.gson.annotations.SerializedName

data class UpdateVideoUrlRes(
        @SerializedName("code")
        val code: String,

        @SerializedName("message")
        val message: String,

        @SerializedName("error")
        val error: Boolean,
)
