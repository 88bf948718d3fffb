package com.valdanix.skus.data.response

import com.valdanix.sdk.shoot.repository.model.sku.Sku

/** One page of the user's SKUs. */
data class PagedSkuRes(
    val data: List<Sku>,
    val message: String,
    val status: Int
)
