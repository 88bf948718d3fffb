/*
 * Carries a result code, error flag, message and untyped details for a logout outcome.
 */
package com.valdanix.dashboardV2.data.model

data class LogoutResponse(
    val code: String,
    val details: Any,
    val error: Boolean,
    val message: String
)
