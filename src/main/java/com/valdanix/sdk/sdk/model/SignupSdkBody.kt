/*
 * Data class holding a single email_id string, compared and copied by value.
 */
package com.valdanix.sdk.sdk.model

data class SignupSdkBody(
    val email_id: String
)
