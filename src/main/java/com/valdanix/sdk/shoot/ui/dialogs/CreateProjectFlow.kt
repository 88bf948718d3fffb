package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the project body, then runs the main, IO and main steps one after another. */
internal class CreateProjectFlow(
    private val dialog: ExteriorFramesDetectedDialog,
    private val resource: Resource<CreateProjectAndSkuRes>,
) {
    /**
     * Each withContext completes before the next begins, so the IO step sees the main step's
     * effects and the result step always runs last.
     */
    suspend operator fun invoke() {
        val body = dialog.viewModel.getProjectBody()

        withContext(Dispatchers.Main) {
            createProjectMain(dialog, resource, body)
        }

        withContext(Dispatchers.IO) {
            createProjectIo(dialog, resource, body)
        }

        withContext(Dispatchers.Main) {
            createProjectResult(resource, dialog, body)
        }
    }
}

internal suspend fun handleProjectCreated(dialog: ExteriorFramesDetectedDialog, resource: Resource<CreateProjectAndSkuRes>) =
    CreateProjectFlow(dialog, resource)()

/** The three steps of a created project: tracking, the server ids stored locally, then the frames queued for upload. */
private suspend fun createProjectMain(dialog: ExteriorFramesDetectedDialog, resource: Resource<CreateProjectAndSkuRes>, body: ProjectBody) =
    dialog.trackProjectCreated(resource as Resource.Success, body)

private suspend fun createProjectIo(dialog: ExteriorFramesDetectedDialog, resource: Resource<CreateProjectAndSkuRes>, body: ProjectBody) =
    dialog.updateSkuServerIds(resource as Resource.Success, body)

private suspend fun createProjectResult(resource: Resource<CreateProjectAndSkuRes>, dialog: ExteriorFramesDetectedDialog, body: ProjectBody) =
    dialog.onExteriorProjectCreated(resource as Resource.Success, body)
