/*
 * Bundles a list of image ids with a single skuId as one immutable value.
 */
package com.valdanix.sdk.ricohtheta.model

data class DeleteRicohImageBody(
    val imageIds: List<String>,
    val skuId: String
)
