/*
 * Tags a draft intent with a shoot type, chosen from the SKU's uploaded-or-queued count, then
 * hands the intent to the fragment on the main thread. The count is read on the caller's thread
 * before the coroutine starts.
 */
package com.valdanix.sdk.sdk

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchImagesTask(
    private val sku: Sku,
    private val fragment: SignUpSdkFragment,
    private val draftIntent: Intent
) {
    fun run() {
        val data = sku.skuId?.let { fragment.viewModel.getSkuUploadedOrQueued(it) }
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (data != null) {
                // A count above zero marks a draft, while zero or less marks a queued draft. A
                // null skuId or a null count leaves the extra unset.
                if (data > 0) {
                    draftIntent.putExtra(AppConstants.SHOOT_TYPE, AppConstants.DRAFT)
                } else {
                    draftIntent.putExtra(AppConstants.SHOOT_TYPE, AppConstants.QUEUED_DRAFT)
                }
            }
            fragment.setIntentDataDraft(sku, draftIntent)
        }
    }
}
