/*
 * Handles a successful reshoot SKU result. It saves the returned SKUs through the view model,
 * then, on the main thread, checks the first SKU's QC status and either opens the reshoot flow for
 * it or hides the progress dialog.
 */
package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.base.network.Resource
import com.valdanix.needs.utils.Utilities
import com.valdanix.skus.data.response.PagedSkuRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class ReshootResultHandler(
    private val resource: Resource<PagedSkuRes>,
    private val fragment: NewHomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assumes a Success resource, so callers pass only successful results.
        val skuList = (resource as Resource.Success).value.data

        if (skuList.isEmpty()) {
            // No reshoot data available
            return
        }

        // Store the reshoot SKUs
        fragment.viewModel.insertReshootSKU(ArrayList(skuList))

        // Handle main thread operations
        withContext(Dispatchers.Main) {
            val qcStatus = skuList[0].qcStatus.lowercase(Locale.getDefault())

            // Lowercasing first makes the match case-insensitive, so "Reshoot" and "RESHOOT" both
            // take the reshoot branch.
            when (qcStatus) {
                "reshoot" -> {
                    fragment.handleReshoot(skuList[0])
                }
                else -> {
                    Utilities.hideProgressDialog()
                }
            }
        }
    }
}
