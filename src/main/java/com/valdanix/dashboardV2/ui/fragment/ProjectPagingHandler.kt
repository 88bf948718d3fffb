/*
 * Takes each paging stream of SKUs and marks as QUEUED every SKU whose id the view model still
 * lists as unuploaded. It then keeps the result on the fragment and submits it to the paged
 * adapter.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.util.Log
import androidx.paging.PagingData
import androidx.paging.map
import com.valdanix.needs.utils.objectToString
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku

class ProjectPagingHandler(
    private val fragment: NewHomeFragment
) : suspend (PagingData<Sku>) -> Unit {
    override suspend fun invoke(resource: PagingData<Sku>) {
        val transformedPagingData = resource.map { sku ->
            Log.d("NewHomeFragment", "getProjectData: ${sku.objectToString()}")
            // Looked up once per SKU as items are mapped, not once per stream.
            val unuploadedSkus = fragment.viewModel.getUnuploadedSkuIds()
            if (unuploadedSkus.contains(sku.skuId)) {
                sku.copy(uploadState = UploadState.QUEUED)
            } else {
                sku
            }
        }

        // Keep the transformed paging data on the fragment
        fragment.currentPagingData = transformedPagingData
        fragment.projectPagedAdapter.submitData(transformedPagingData)
    }
}
