/*
 * Wraps a single Sku; equality and copy depend only on it.
 */
package com.valdanix.dashboardV2.ui.model

import com.valdanix.sdk.shoot.repository.model.sku.Sku

data class ReshootModel(
    val sku:Sku,
)
