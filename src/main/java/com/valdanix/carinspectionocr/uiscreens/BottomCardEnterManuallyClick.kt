/*
 * Click handler for the button that switches between manual entry and scanning. It logs an
 * analytics event and reads the button's own label to choose the mode. It then reports the choice
 * to onButtonClicked and swaps the label to the other option. The label text held in textInput is
 * therefore the only record of the current mode.
 */
package com.valdanix.carinspectionocr.uiscreens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valdanix.needs.AppConstants
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class BottomCardEnterManuallyClick(
    private val context: Context,
    private val onButtonClicked: (Boolean) -> Unit,
    private val outlinedText: MutableState<String>,
    private val textInput: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        captureEvent(
            context, Events.enter_vin_manually_clicked, hashMapOf(
                AppConstants.EVENT to AppConstants.CLICK,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.CONFIGURATION,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.VIN_SCAN
            )
        )
        // The test compares localized strings exactly, so any label that is not the current
        // "scanNow" text falls to the else branch. Choosing manual entry also clears outlinedText,
        // so stale scanned text is not kept.
        if (textInput.value == LanguageDataParsingApp.getValueForAppScreenKey("scanNow", "ocrScreen")
        ) {
            onButtonClicked(true)
            textInput.value =
                LanguageDataParsingApp.getValueForAppScreenKey("entermanually", "ocrScreen")
            outlinedText.value = ""
        } else {
            onButtonClicked(false)
            textInput.value =
                LanguageDataParsingApp.getValueForAppScreenKey("scanNow", "ocrScreen")
        }
    }
}
