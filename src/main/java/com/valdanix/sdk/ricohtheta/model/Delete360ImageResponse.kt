/*
 * Pairs a message string with a status string as one immutable value.
 */
package com.valdanix.sdk.ricohtheta.model

data class Delete360ImageResponse(
    val message: String,
    val status: String
)
