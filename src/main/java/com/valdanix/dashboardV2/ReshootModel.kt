/*
 * Wraps a single Sku as one value, with equality and copy supplied by the data class.
 */
package com.valdanix.dashboardV2

import com.valdanix.sdk.shoot.repository.model.sku.Sku

data class ReshootModel(
    val sku: Sku
)
