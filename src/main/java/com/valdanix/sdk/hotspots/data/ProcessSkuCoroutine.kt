/*
 * Builds a video processing request for the current sku from the stored auth key, the user's shoot
 * configuration and any inspection annotations, sends it through the repository and publishes the
 * result in _processSkuRes. Both branches build the same body; they differ in whether the
 * process-request event is sent before or after the repository call.
 */
package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

suspend fun VideoHotspotViewModel.processSkuCoroutine() {
    // Configuration is loaded once per call, before either branch, and may be null.
    val configuration = loadUserShootConfig()
    if (sku?.processDataMap != null) {
        _processSkuRes.value = sku?.processDataMap?.run {
            if (sku?.processDataMap != null) {
                // Frames falls back to 72 when the configuration or its frames value is null.
                val processBody = VideoProcessBody(
                    "${Utilities.getPreference(
                        BaseApplication.context,
                        AppConstants.AUTH_KEY
                    )}",
                    "${configuration?.bgId}",
                    "${sku?.projectId}",
                    "${sku?.skuId}",
                    configuration?.frames ?: 72
                )

                inspectionDataList.value?.let {
                    processBody.inspection = VideoProcessBody.Inspection(exteriorAnnotationData = it)

                }
                // When both lists hold entries, interior inspections replace the image inspections, so
                // only one kind is sent (an empty interior list, as a shoot without interior tags leaves it, does not).
                interiorInspectionDataList.value?.takeIf { it.isNotEmpty() }?.let {
                    processBody.inspection = VideoProcessBody.Inspection(interiorAnnotationData = it)
                }

                // Here the event goes out before the repository call, whose return value becomes
                // the run block's result and so _processSkuRes.
                sendProcessRequestMapDataEvent(processBody)

                repository.processSku(processBody)
            } else null
        }

    } else {
        val request = VideoProcessBody(
            "${Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)}",
            "${configuration?.bgId}",
            "${sku?.projectId}",
            "${sku?.skuId}",
            configuration?.frames ?: 72
        )
        inspectionDataList.value?.let {
            request.inspection = VideoProcessBody.Inspection(exteriorAnnotationData = it)
        }
        interiorInspectionDataList.value?.takeIf { it.isNotEmpty() }?.let {
            request.inspection = VideoProcessBody.Inspection(interiorAnnotationData = it)
        }
        _processSkuRes.value = repository.processSku(request)
        // In this branch the event is sent only after processSku has returned and its result has
        // been stored.
        sendProcessRequestMapDataEvent(request)
    }
}
