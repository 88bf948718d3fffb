/*
 * Sends the project-and-SKU creation started analytics event with the given properties first, then
 * asks the view model to create the project from the given body.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody

import java.util.HashMap

internal class CreateSkuAndProjectCoroutine(
    private val properties: HashMap<String,Any>,
    private val viewModel: ShootViewModel,
    private val projectBody: ProjectBody
) {
    operator fun invoke() {
        captureEvent(
            context = BaseApplication.context,
            event = Events.SDK_PROJECT_AND_SKU_CREATION_INITIATED,
            properties = properties
        )
        viewModel.createProject(projectBody)
    }
}
