/*
 * Starts the background upload for saved 360 images and then moves the flow on. It either opens a
 * dialog to pick more images, or shows the video shoot state dialog and closes the confirmation
 * dialog after a delay. Both follow-up dialogs use the confirmation dialog's activity fragment
 * manager.
 */
package com.valdanix.sdk.ricohtheta

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.hotspots.ui.VideoShootStateDialog
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.startUploadingService

private fun insertImageToDbBody(
    addMoreImage: Boolean,
    confirmationDialog: Interior360ConfirmationDialog
) {
    // Start uploading image(s)
    BaseApplication.context.startUploadingService(
        Interior360ConfirmationDialog::class.java.simpleName,
        ServerSyncTypes.UPLOAD
    )


    if (addMoreImage) {
        val reselectInterior360Dialog = ReselectInterior360Dialog();
        reselectInterior360Dialog.show(
            confirmationDialog.requireActivity().supportFragmentManager,
            Interior360ConfirmationDialog::class.java.simpleName
        )
    } else {
        val videoStateDialog = VideoShootStateDialog()
        videoStateDialog.show(
            confirmationDialog.requireActivity().supportFragmentManager,
            Interior360ConfirmationDialog::class.java.simpleName
        )
        // Dismissal happens only on this branch, after the next dialog is shown.
        confirmationDialog.dismissWithDelay()
    }
}
