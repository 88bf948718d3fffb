package com.valdanix.sdk.shoot.repository.model.sku

/** Time the server still needs for a SKU, shown on its list item; never stored. */
data class ProcessingStatus(
    val timeRemaining: Long? = null,
    val isCalculatingTime: Boolean = false,
    val status: String? = null
)
