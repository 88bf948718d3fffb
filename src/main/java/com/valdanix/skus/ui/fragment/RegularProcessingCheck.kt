/*
 * Runs the same getOngoingSkus call as runInitialProcessingCheck.
 */
package com.valdanix.skus.ui.fragment

internal suspend fun AllSkuFragment.runRegularProcessingCheck() {
    getOngoingSkus()
}
