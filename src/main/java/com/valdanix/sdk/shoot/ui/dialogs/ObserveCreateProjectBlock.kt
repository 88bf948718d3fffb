/*
 * Runs in three ordered steps on switching dispatchers: analytics on the main thread, database id
 * mapping on IO, then view-model updates and confirmation back on main. Because each withContext
 * suspends until its block ends, the local database already holds the server ids when onSkuCreated
 * and confirmImage run. The argument must be a Resource.Success, because every step casts it, so a
 * null or failed resource throws at the first cast.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureCleverTapEvent
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import com.valdanix.sdk.needs.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles a successful project and SKU creation: tracks the event, stores the
 * server ids locally and then continues with the image confirmation.
 */
suspend fun observeCreateProjectBlock(
    dialog: ConfirmReshootDialog,
    it: Resource<CreateProjectAndSkuRes>?,
) {
    // projectBody is read once and reused by both events and by the local-id lookups below.
    var projectBody = dialog.viewModel.getProjectBody()

    withContext(Dispatchers.Main) {
        dialog.requireContext().captureEvent(
            Events.SDK_PROJECT_AND_SKU_CREATED, HashMap<String, Any?>().apply {
                put("body", projectBody)
                // The response goes in as JSON text, and sku_id is null when skusList is empty.
                put("response", Gson().toJson((it as Resource.Success).value))
                put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                put("sku_id", it.value.data.skusList.getOrNull(0)?.skuId)
            }
        )
        dialog.requireContext().captureCleverTapEvent(
            Events.SDK_PROJECT_AND_SKU_CREATED, HashMap<String, Any?>().apply {
                put("body", projectBody)
                put("response", Gson().toJson((it as Resource.Success).value))
                put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                put("sku_id", it.value.data.skusList.getOrNull(0)?.skuId)
            }
        )
    }
    withContext(Dispatchers.IO) {
        dialog.viewModel.updateSubcategory()

        val db = AppDatabase.getInstance(BaseApplication.context)
        val projectId = (it as Resource.Success<CreateProjectAndSkuRes>).value.data.projectId
        dialog.viewModel.sku?.projectId = projectId

        // With a draft, only the first skuData local id is mapped, to the first draft SKU id;
        // otherwise each returned SKU is mapped by its own localId.
        if (it.value.data.draftAvailable) {
            db.shootDao().updateSkuAndImageIds(
                projectId, projectBody.skuData[0].localId,
                it.value.data.draftData[0].skuId
            )
        } else {
            for (i in it.value.data.skusList) {
                db.shootDao().updateSkuAndImageIds(projectId, i.localId, i.skuId)
            }
        }
        // The value stored here is the response's projectId, keyed by the first skuData local id.
        db.skuDao().updateSkuServerId(
            projectBody.skuData[0].localId,
            it.value.data.projectId
        )
    }

    withContext(Dispatchers.Main) {

        Utilities.hideProgressDialog()

        // This follows the database branch above, and only the draft path also sets uuid to the
        // first local id.
        if ((it as Resource.Success<CreateProjectAndSkuRes>).value.data.draftAvailable) {
            dialog.viewModel.sku?.skuId = it.value.data.draftData[0].skuId
            dialog.viewModel.sku?.uuid = projectBody.skuData[0].localId
        } else {
            dialog.viewModel.sku?.skuId = it.value.data.skusList[0].skuId
        }

        dialog.viewModel.onSkuCreated()

        Utilities.hideProgressDialog()

        dialog.confirmImage()
    }
}
