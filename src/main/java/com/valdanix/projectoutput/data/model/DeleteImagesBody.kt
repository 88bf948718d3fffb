/*
 * Holds a list of image IDs together with one SKU ID.
 */
package com.valdanix.projectoutput.data.model

data class DeleteImagesBody(
    val imageIds: List<String>,
    val skuId: String
)
