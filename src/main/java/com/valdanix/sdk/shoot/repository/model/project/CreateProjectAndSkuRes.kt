package com.valdanix.sdk.shoot.repository.model.project

import com.google.gson.annotations.SerializedName

/**
 * The answer to createProject: the server's project id and, for each local SKU, its server id.
 * When the server already holds a draft of the SKU, draftData names it.
 */
data class CreateProjectAndSkuRes(
    val data: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val projectId: String,
        val draftAvailable: Boolean,
        val draftData: List<SkuIds>,
        val skusList: List<SkuIds>
    )

    data class SkuIds(
        @SerializedName(value = "localId", alternate = ["localSkuId"])
        val localId: String,
        val skuId: String
    )
}
