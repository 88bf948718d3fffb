/*
 * Parses a token refresh answer; Gson reads the JSON key is_owner into isOwner.
 */
package com.valdanix.dashboardV2.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val base64Token: String,
        @SerializedName("is_owner")
        val isOwner: Boolean,
        val role: String
    )
}
