package com.valdanix.skus.data.response

/** The estimated processing wait of each SKU asked about. */
data class SkusCompletionWaitTimeResponse(
    val data: List<Data>,
    val message: String,
    val status: Int
) {
    data class Data(
        val skuId: String,
        val status: String,
        val waitingTime: String,
        val isCalculated: Boolean,
        val isDelayed: Boolean
    )
}
