/*
 * Gson model whose three string fields read the JSON keys of the same names.
 */
package com.valdanix.sdk.upload.data.model

import com.google.gson.annotations.SerializedName

data class ClassificationResult(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("status") val status: String
)
