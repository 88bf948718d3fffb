/*
 * Holds the OTP generation reply: status code, error flag, message, and untyped data and details.
 */
package com.valdanix.onboarding.model

data class GenerateOtpResponse(
    val code: String,
    val `data`: Any,
    val details: Any,
    val error: Boolean,
    val message: String
)
