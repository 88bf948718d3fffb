/*
 * Sets the parsed progress on the SKU whose id matches and returns other SKUs unchanged.
 */
package com.valdanix.skus.ui.fragment

import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku

internal fun updateSkuProgress(
    sku: Sku,
    skuId: String,
    progressPercentage: String
): Sku =
    if (sku.skuId == skuId) {

        sku.copy(
            progress = progressPercentage.toInt(),
            uploadState = if (progressPercentage.toInt() == 100) {
                UploadState.UPLOADED
            } else {
                UploadState.UPLOADING
            }
        )
    } else sku
