/*
 * Reports the project-and-SKU-created event to two event sinks with identical payloads. Each
 * payload holds the enterprise SKU id, the first returned SKU id, the full response serialized by
 * Gson and the request body as given.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import com.google.gson.Gson
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureCleverTapEvent
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody

suspend fun ExteriorFramesDetectedDialog.trackProjectCreated(
    resource: Resource.Success<CreateProjectAndSkuRes>,
    projectBody: ProjectBody?
) {

    requireContext().captureEvent(
        Events.SDK_PROJECT_AND_SKU_CREATED,
        hashMapOf<String, Any?>().apply {
            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
            // getOrNull yields null for an empty skusList instead of throwing, unlike the indexing
            // in onExteriorProjectCreated.
            put("sku_id",resource.value.data.skusList.getOrNull(0)?.skuId)
            put("response", Gson().toJson(resource.value))
            // Stored as the object itself, not serialized, and may be null.
            put("body", projectBody)
        }
    )

    // Builds a fresh map with the same contents for the second sink.
    requireContext().captureCleverTapEvent(
        Events.SDK_PROJECT_AND_SKU_CREATED,
        hashMapOf<String, Any?>().apply {
            put("enterpriseSkuId", SdkHolder.spyne?.foreignSkuId)
            put("sku_id",resource.value.data.skusList.getOrNull(0)?.skuId)
            put("response", Gson().toJson(resource.value))
            put("body", projectBody)
        }
    )
}
