/*
 * Restarts uploads left unfinished: checks image and video sync state separately, records both
 * flags in a captureEvent call, then starts only the upload services whose data is not yet synced.
 */
package com.valdanix.sdk.sdk

import android.content.Context
import com.valdanix.sdk.allDataSynced
import com.valdanix.sdk.allDataSyncedVideo
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.startVideoUploadService
import com.valdanix.sdk.service.ServerSyncTypes

suspend fun uploadPendingData(context: Context) {
    try {
        val allDataSyncedImage: Boolean = allDataSynced(context)
        val allDataSyncedVideo: Boolean = allDataSyncedVideo(context)
        // The event carries the host's foreign SKU id; a null holder or id is recorded as the text
        // "null".
        captureEvent(
            context,
            "Pending Upload Start", hashMapOf(
                Pair("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString()),
                Pair(
                    "allDataSynced",
                    allDataSyncedImage
                ),
                Pair(
                    "allDataSyncedVideo",
                    allDataSyncedVideo
                )
            )
        )
        if (!allDataSyncedImage) {
            context.startUploadingService(
                "Spyne",
                ServerSyncTypes.UPLOAD
            )
        }
        if (!allDataSyncedVideo) {
            context.startVideoUploadService()
        }
    } catch (e: java.lang.Exception) {
        // Any exception from the sync checks, the event or the service starts is caught here and
        // recorded as an event instead of reaching the caller.
        captureEvent(
            context,
            "Pending Upload Start Exception", hashMapOf(
                Pair("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString()),
                Pair("error", e.objectToString()),
            )
        )
    }
}
