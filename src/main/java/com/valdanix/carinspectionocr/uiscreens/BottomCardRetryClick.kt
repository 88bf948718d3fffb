/*
 * Handles a tap on retry. It logs a retry event, then resets the scan so the user can capture
 * again. It writes to the same outlinedText and isCameraActive states that the rest of the screen
 * reads.
 */
package com.valdanix.carinspectionocr.uiscreens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class BottomCardRetryClick(
    private val context: Context,
    private val outlinedText: MutableState<String>,
    private val isCameraActive: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        captureEvent(
            context, Events.retry_clicked, hashMapOf(
                AppConstants.EVENT to AppConstants.CLICK,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.CONFIGURATION,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.VIN_SCAN
            )
        )
        // Clears both the field and the saved registration number, then reactivates the camera
        // for a fresh scan.
        outlinedText.value = ""
        // Saving an empty string overwrites any number stored by an earlier confirm, so a later
        // read gets the empty string instead.
        Utilities.savePrefrence(context, AppConstants.REGISTRATION_NUMBER, "")
        isCameraActive.value = true
    }
}
