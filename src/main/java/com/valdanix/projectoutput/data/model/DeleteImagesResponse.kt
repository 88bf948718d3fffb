/*
 * Holds a message string and a status string.
 */
package com.valdanix.projectoutput.data.model

data class DeleteImagesResponse(
    val message: String,
    val status: String
)
