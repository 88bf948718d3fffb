/*
 * Handles a successful project-and-SKU creation in the exterior frames dialog. It stores the
 * server SKU id on the view model, rebuilds the shoot list from clicked exterior overlays,
 * publishes that list and starts the upload service. One second later it switches to camera mode.
 * Unless in add/replace mode, it then either selects the next unshot mandatory overlay or, once
 * every mandatory overlay is shot, loads the shoot type. The dialog is dismissed on every path.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.os.Handler
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import com.valdanix.sdk.startUploadingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

suspend fun ExteriorFramesDetectedDialog.onExteriorProjectCreated(
    resource: Resource.Success<CreateProjectAndSkuRes>,
    projectBody: ProjectBody?
) {
    Utilities.hideProgressDialog()

    if (resource.value.data.draftAvailable) {
        // With a draft, the server id comes from the first draft entry and the local uuid from the
        // first request SKU. projectBody must be non-null and both lists non-empty, or this
        // throws.
        viewModel.sku?.skuId = resource.value.data.draftData[0].skuId
        viewModel.sku?.uuid = projectBody!!.skuData[0].localId
    } else {
        // Without a draft, the first returned SKU is used, so an empty skusList throws here.
        viewModel.sku?.skuId = resource.value.data.skusList[0].skuId
    }

    // Runs only after skuId is assigned on either branch.
    viewModel.onSkuCreated()

    Utilities.hideProgressDialog()

    //clear shoot list
    shootList.clear()

    //save shoot data
    val location = JSONObject().apply {
        put("latitude", Spyne.latitude)
        put("longitude", Spyne.longitude)
    }

    // Null when metadata is empty. Otherwise this is a JSONObject that gets the id key only for
    // the matching API key, and stays empty for any other key.
    val cardekho = if (!SdkHolder.spyne?.metaData.isNullOrEmpty()) {
        val obj = JSONObject()
        if (Spyne.apiKey == AppConstants.CARDEKHO_API_KEY) {
            obj.put(
                "cardekho_id", SdkHolder.spyne?.metaData
            )
        }
        obj
    } else null

    // If exteriorOverlays is null, nothing is added and the published list is empty.
    exteriorOverlays?.forEach {
        val frameData = JSONObject().apply {
            put("overlay_name", it.displayName)
            put("tag_id", it.tagId)
        }.toString()

        // Only clicked overlays become shoot entries. They all share one project id, local uuid
        // and location string.
        if (it.imageClicked)
            shootList.add(
                createShootData(
                    capturedImage = "${it.imagePath}",
                    projectId = resource.value.data.projectId,
                    uuid = projectBody!!.skuData[0].localId,
                    it.id,
                    it.sequenceNumber,
                    "${it.imageName}",
                    "${it.imagePath}",
                    location.toString(),
                    it.mandatory,
                    frameData,
                    cardekho,
                    it.displayName
                )
            )
    }

    viewModel.shootList.value = shootList

    updateShootSection()

    // Launched on GlobalScope, so the upload start does not depend on this dialog staying alive.
    GlobalScope.launch(Dispatchers.Main) {
        startUploadingService(
            BaseApplication.context,
            "ConfirmReshootDialog",
            ServerSyncTypes.UPLOAD
        )
    }

    // Handler() binds to the calling thread's looper, and the block runs after 1000 ms.
    Handler().postDelayed({
        viewModel.currentSwitchMode.value = "camera"

        if (!isAddReplace) {
            val anyNotClicked =
                exteriorOverlays?.filter { it.mandatory }
                    ?.any { !it.imageClicked }

            // Null only when exteriorOverlays itself is null. An empty list, or one with no
            // mandatory overlays, yields false and goes to the shoot-type branch.
            if (anyNotClicked == null) {
                //no overlays to select
                viewModel.selectedOverlay.value = null
            } else {
                // Example: mandatory A is clicked and B is not, so anyNotClicked is true and B is
                // selected below.
                if (!anyNotClicked) {
                    viewModel.loadShootType.value = shootType

                    //hide progress bar
                    Utilities.hideProgressDialog()

                    dismiss()
                    // Returns early because hiding and dismissing are already done on this path.
                    return@postDelayed

                }

                //set next image to shoot
                viewModel
                    .selectedOverlay
                    .value = exteriorOverlays?.filter { it.mandatory }
                    ?.firstOrNull { !it.imageClicked }

            }
        }

        //hide progress bar
        Utilities.hideProgressDialog()

        dismiss()
    }, 1000)
}
