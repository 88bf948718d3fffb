/*
 * Callable action that makes the fragment's view model fetch all SKUs using the stored body.
 */
package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.skus.data.FetchSkuBody

class FetchAllSkusAction(
    private val fragment: NewHomeFragment,
    private val body: FetchSkuBody
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchAllSkus(body)
    }
}
