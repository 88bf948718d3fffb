/*
 * Returns a copy of the SKU with new numeric progress and upload state when its ID matches,
 * otherwise the same SKU.
 */
package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku

private fun updateSkuProgress(
    sku: Sku,
    skuId: String,
    progress: String
) :Sku {
    if (sku.skuId == skuId) {
        sku.apply {
            // Progress "100" gives UPLOADED and "40" gives UPLOADING; non-numeric text makes toInt
            // throw.
            return sku.copy(
                progress = progress.toInt(),
                uploadState = if(progress.toInt() == 100) UploadState.UPLOADED
                else UploadState.UPLOADING
            )
        }
    }
        return sku
}
