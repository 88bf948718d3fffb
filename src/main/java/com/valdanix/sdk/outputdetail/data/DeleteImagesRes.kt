/*
 * The server's reply to an image delete request: a message and a numeric status.
 */
package com.valdanix.sdk.outputdetail.data

data class DeleteImagesRes(
    val message: String,
    val status: Int
)
