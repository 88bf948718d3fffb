package com.valdanix.dashboardV2.data.model

/** Asks for a token of the user in another enterprise and team ("set"). */
data class RefreshTokenBody(
    val type: String,
    val enterprise_id: String,
    val team_id: String,
    val user_id: String
)
