/*
 * Models an enterprise-name check reply with a code, error flag, message and untyped payloads.
 */
package com.valdanix.onboarding.model

data class VerifyEnterpriseName(
    val code: String,
    val data: Any,
    val details: Any,
    val error: Boolean,
    val message: String
)
