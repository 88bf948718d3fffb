/*
 * Models an OTP verification reply with a code, error flag, message and untyped payloads.
 */
package com.valdanix.onboarding.model

data class VerifyOtpResponse(
    val code: String,
    val data: Any,
    val details: Any,
    val error: Boolean,
    val message: String
)
