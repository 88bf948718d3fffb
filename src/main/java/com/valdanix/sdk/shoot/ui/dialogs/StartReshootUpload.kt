package com.valdanix.sdk.shoot.ui.dialogs

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.startUploadingService

/**
 * Starts the upload service for the reshoot images.
 */
internal fun startReshootUpload() {
    // The application context lets the upload start without a live dialog.
    val context = BaseApplication.context

    context.startUploadingService("ConfirmReshootDialog",
        ServerSyncTypes.UPLOAD)
}
