package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the project body, then reports the failure on the main thread.
 */
internal suspend fun ConfirmReshootDialog.loadProjectAndTrackFailure(
    resource: Resource<CreateProjectAndSkuRes>
) {
    // The body is fetched on the caller's dispatcher before switching threads.
    val body = viewModel.getProjectBody()

    // Tracking shows dialogs and reads the fragment's context, so it must run on the main thread.
    withContext(Dispatchers.Main) {
        trackCreateProjectFailure(resource, body)
    }
}
