/*
 * Applies a successful create-project-and-SKU response: it sets the project ID on the view model's
 * sku, updates shoot and sku rows in the database on the calling thread, then on the main thread
 * stores the sku's IDs and has the dialog set video details and observe classification.
 */
package com.valdanix.sdk.hotspots.ui

import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StoreCreatedSku(
    private val resource: Resource<CreateProjectAndSkuRes>,
    private val dialog: VideoShootValidationDialog,
    private val projectBody: ProjectBody
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless the resource is Resource.Success, so invoke this only on success.
        val response = (resource as Resource.Success).value
        val appDatabase = AppDatabase.getInstance(BaseApplication.context)

        dialog.viewModel.sku?.projectId = response.data.projectId

        // With a draft, the request's first local sku is mapped to the draft's first skuId;
        // otherwise each returned sku is mapped by its own localId.
        if (response.data.draftAvailable) {
            appDatabase.shootDao().updateSkuAndImageIds(
                response.data.projectId,
                projectBody.skuData[0].localId,
                response.data.draftData[0].skuId
            )
        } else {
            response.data.skusList.forEach {
                appDatabase.shootDao().updateSkuAndImageIds(
                    response.data.projectId,
                    it.localId,
                    it.skuId
                )
            }
        }

        appDatabase.skuDao().updateSkuServerId(
            projectBody.skuData[0].localId,
            response.data.projectId
        )

        dialog.lifecycleScope.launch(Dispatchers.Main) {
            if (response.data.draftAvailable) {
                dialog.viewModel.sku?.skuId = response.data.draftData[0].skuId
                dialog.viewModel.sku?.uuid = projectBody.skuData[0].localId
            } else {
                dialog.viewModel.sku?.skuId = response.data.skusList[0].skuId
                dialog.viewModel.sku?.isCreated = true

                // The listener is told only on the non-draft path, and gets "null" if the sku is
                // missing.
                SdkHolder.spyne?.skuListener?.onSkuCreated(dialog.viewModel.sku?.skuId.toString())
            }

            dialog.setVideoDetails()
            dialog.observePassClassification()
        }
    }
}
