/*
 * Delegates the initial processing check straight to getOngoingSkus.
 */
package com.valdanix.skus.ui.fragment

internal suspend fun AllSkuFragment.runInitialProcessingCheck() {
    getOngoingSkus()
}
