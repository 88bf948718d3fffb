/*
 * Logs the upload start event and prepares the view model's S3 client and transferUtility for a
 * validation log video upload; it does not start the transfer itself.
 */
package com.valdanix.sdk.hotspots.data

import android.content.Context

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent

fun VideoHotspotViewModel.uploadValidationLogVideoStart(context: Context, videoName: String) {
    //capture the event
    context.captureEvent("video validation video upload started", HashMap<String, Any?>().apply {
        put("session_id", sku?.uuid)
        put("video_name", videoName)
    })
    TransferNetworkLossHandler.getInstance(BaseApplication.context)
    // The S3 client must be initialised before the builder reads s3Client below.
    initializeS3ClientWithCredentialsProvider()
    transferUtility = TransferUtility.builder()
        .context(BaseApplication.context.applicationContext)
        .s3Client(s3Client)
        .build()

}
