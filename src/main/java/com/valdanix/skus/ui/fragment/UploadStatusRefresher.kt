/*
 * Sets UPLOADED through updateUploadState when getSkuStatus returns true for the id, otherwise
 * QUEUED.
 */
package com.valdanix.skus.ui.fragment

import com.valdanix.sdk.shoot.repository.model.UploadState

internal suspend fun AllSkuFragment.refreshUploadState(id: String) {
    val isUploaded = viewModel.getSkuStatus(id)
    if (isUploaded) {
        updateUploadState(id, UploadState.UPLOADED)
    } else {
        updateUploadState(id, UploadState.QUEUED)
    }
}
