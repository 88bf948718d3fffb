/*
 * The server's reply to a reshoot status update: a message and a numeric status.
 */
package com.valdanix.sdk.reshoot.data

data class UpdateReshootStatusRes(
    val message: String,
    val status: Int
)
