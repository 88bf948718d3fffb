/*
 * Writes the server ids from the creation response into local storage. It refreshes the
 * subcategory, sets the project id on the view model's SKU and rewrites SKU and image ids in the
 * shoot table. It then links the first local SKU to the project id and returns the Int that
 * updateSkuServerId gives back.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody

suspend fun ExteriorFramesDetectedDialog.updateSkuServerIds(
    resource: Resource.Success<CreateProjectAndSkuRes>,
    projectBody: ProjectBody?
): Int {

    viewModel.updateSubcategory()

    val dao =
        AppDatabase.getInstance(context = BaseApplication.context)

    val projectId = resource.value.data.projectId

    viewModel
        .sku
        ?.projectId = projectId

    // With a draft, a single update maps the first request SKU's local id to the draft's server
    // SKU id.
    if (resource.value.data.draftAvailable) {
        dao.shootDao()
            .updateSkuAndImageIds(
                projectId,
                projectBody!!.skuData[0].localId,
                resource.value.data.draftData[0].skuId
            )
    } else {
        // Otherwise each returned SKU is matched by its own localId. An empty list updates
        // nothing, but the final link still runs.
        resource.value.data.skusList.forEach {
            dao.shootDao()
                .updateSkuAndImageIds(projectId, it.localId, it.skuId)
        }
    }

    // link the local sku to the created project
    return dao.skuDao()
        .updateSkuServerId(
            projectBody!!.skuData[0].localId,
            resource.value.data.projectId
        )

}
