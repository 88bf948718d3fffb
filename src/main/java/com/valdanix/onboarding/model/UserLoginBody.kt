package com.valdanix.onboarding.model

/** The login payload, sent base64-encoded as the bearer token of the login call. */
data class UserLoginBody(
    val loginType: String,
    val clientId: String,
    val email: String,
    val password: String
)
