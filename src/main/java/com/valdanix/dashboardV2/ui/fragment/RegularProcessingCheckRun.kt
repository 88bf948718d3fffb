/*
 * Runs the regular processing check by fetching the ongoing SKUs again.
 */
package com.valdanix.dashboardV2.ui.fragment

private suspend fun NewHomeFragment.regularProcessingCheckRun() {
    getOngoingSkus()
}
