package com.valdanix.sdk.reshoot.data

import com.valdanix.sdk.shoot.repository.model.sku.Sku

/** The SKU of a draft or reshoot project, which the SDK syncs into its own database. */
data class GetProjectBySkuRes(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val skuData: Sku
    )
}
