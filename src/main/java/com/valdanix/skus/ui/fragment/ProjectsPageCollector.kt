/*
 * Marks SKUs whose ids the view model lists as un-uploaded as QUEUED, stores the mapped paging
 * data on the fragment, submits it to the adapter and logs a project-page scroll event.
 */
package com.valdanix.skus.ui.fragment

import androidx.paging.PagingData
import androidx.paging.map
import com.valdanix.needs.AppConstants
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.sku.Sku

internal suspend fun AllSkuFragment.collectProjectsPage(pagingData: PagingData<Sku>) {

    // The id list is fetched inside the map, once for each SKU mapped, not once per page.
    val mappedPagingData = pagingData.map { sku ->
        val uploadingIds = viewModel.getUnuploadedSkuIds()

        if (uploadingIds.contains(sku.skuId)) {
            sku.copy(uploadState = UploadState.QUEUED)
        } else {
            sku
        }
    }

    // Stored before submitting, so currentPagingData holds the same mapped stream the adapter
    // shows.
    currentPagingData = mappedPagingData
    adapter.submitData(mappedPagingData)

    captureEvent(
        requireContext(),
        Events.project_page_scroll,
        hashMapOf<String, Any>().apply {
            put(AppConstants.EVENT, "Scroll")
            put(AppConstants.PARENT_SCREEN_NAME, AppConstants.PROJECTS_TAB)
            put(AppConstants.CHILD_SCREEN_NAME, AppConstants.PROJECT)
        }
    )
}
