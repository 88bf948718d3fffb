/*
 * Returns a copy of the SKU with only its upload state replaced when the ID matches; any other SKU
 * comes back unchanged.
 */
package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku

private fun updateUploadState(
    sku: Sku,
    skuId: String,
    uploadState: UploadState
) : Sku {
    if (sku.skuId == skuId) {
        sku.apply {
            return sku.copy(
                uploadState = uploadState
            )
        }
    }

    return sku
}
