package com.valdanix.dashboardV2.ui.fragment

import com.valdanix.sdk.shoot.repository.model.UploadState

/**
 * Asks the view model for the SKU's status and records UPLOADED when it is true, otherwise QUEUED.
 */
private suspend fun NewHomeFragment.refreshUploadStateFromStatus(id: String) {
    val uploaded = viewModel.getSkuStatus(id)
    val newState = if (uploaded) UploadState.UPLOADED else UploadState.QUEUED
    updateUploadState(id, newState)
}
