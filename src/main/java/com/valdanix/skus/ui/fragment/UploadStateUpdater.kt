/*
 * Copies the matching SKU with the new upload state. Non-matching SKUs come back unchanged.
 */
package com.valdanix.skus.ui.fragment

import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku

internal fun updateUploadStateSku(
    sku: Sku,
    skuId: String,
    uploadState: UploadState
): Sku =
    if (sku.skuId == skuId)
        sku.copy(uploadState = uploadState)
    else sku
