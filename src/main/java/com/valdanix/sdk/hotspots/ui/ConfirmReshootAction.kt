/*
 * Invoked with a coroutine scope, it starts the upload and video upload services, hides the
 * instructions and the video timer, opens a VideoShootStateDialog and dismisses the validation
 * dialog with a delay.
 */
package com.valdanix.sdk.hotspots.ui

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.shoot.utils.getTAG
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.startVideoUploadService
import kotlinx.coroutines.CoroutineScope

internal class ConfirmReshootAction(
    private val dialog: VideoShootValidationDialog
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        startUploadingService(BaseApplication.context, "ConfirmReshootDialog", ServerSyncTypes.UPLOAD)
        startVideoUploadService(dialog.requireContext())

        dialog.viewModel.hideVideoShootInstructions()
        dialog.viewModel.hideVideoTimer.value = true
        // The scope's getTAG() result is used as the fragment tag for the new dialog.
        VideoShootStateDialog().show(
            dialog.requireActivity().supportFragmentManager,
            scope.getTAG()
        )
        dialog.dismissWithDelay()

    }
}
