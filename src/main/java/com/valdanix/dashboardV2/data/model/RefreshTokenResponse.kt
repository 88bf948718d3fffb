package com.valdanix.dashboardV2.data.model

data class RefreshTokenResponse(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val base64Token: String,
        val isOwner: Boolean,
        val role: String
    )
}
