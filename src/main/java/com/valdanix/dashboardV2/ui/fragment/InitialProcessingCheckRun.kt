/*
 * Fetches the ongoing SKUs through getOngoingSkus as the initial processing check.
 */
package com.valdanix.dashboardV2.ui.fragment

private suspend fun NewHomeFragment.initialProcessingCheckRun() {
    getOngoingSkus()
}
