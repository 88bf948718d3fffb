/*
 * Holds the forget-password reply: status code, error flag, message, and untyped data and details.
 */
package com.valdanix.onboarding.model

data class ForgetPasswordResponse(
    val code: String,
    val `data`: Any,
    val details: Any,
    val error: Boolean,
    val message: String
)
