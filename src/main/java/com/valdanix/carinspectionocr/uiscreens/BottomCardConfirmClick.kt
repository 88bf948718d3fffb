/*
 * Handles the confirm tap on the bottom card. It reads the entered text and checks it. On success
 * it shows a progress dialog, stores the value under REGISTRATION_NUMBER and then notifies
 * registrationCallback. The stored VIN_MANDATORY flag decides the rule: strict validation through
 * the view model, or a looser check that only rejects empty input or special characters. Each
 * rejection shows a short toast and changes no state.
 */
package com.valdanix.carinspectionocr.uiscreens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.valdanix.carinspectionocr.callback.RegistrationCallback
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class BottomCardConfirmClick(
    private val outlinedText: MutableState<String>,
    private val viewModel: RegistrationDataViewModel,
    private val context: Context,
    private val registrationCallback: RegistrationCallback
) : () -> Unit {
    override fun invoke() {
        // The field is capped at 17 characters before any check, so a 20-character entry is judged
        // on its first 17 only.
        val registrationResult = outlinedText.value.take(17)
        val validResult =
            viewModel.validateVIN(registrationResult)

        // The flag defaults to false, so when it was never saved the looser path below is taken.
        if (Utilities.getBool(context, AppConstants.VIN_MANDATORY, false)) {
            if (validResult.isVinValid) {
                captureEvent(
                    context, Events.confirm_vin_clicked, hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK,
                        AppConstants.PARENT_SCREEN_NAME to AppConstants.CONFIGURATION,
                        AppConstants.CHILD_SCREEN_NAME to AppConstants.VIN_SCAN
                    )
                )
                Utilities.showProgressDialog(context)
                // This path stores validResult.vin as returned by the view model, while the looser
                // path stores the capped text exactly as typed.
                Utilities.savePrefrence(
                    context,
                    AppConstants.REGISTRATION_NUMBER,
                    validResult.vin
                )
                registrationCallback.onVinConfirmButtonClicked()
            } else {
                Toast.makeText(context, validResult.message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Emptiness is tested first, so an empty field shows the scan-or-enter prompt instead
            // of the special-character message.
            if (registrationResult.isEmpty()) {
                Toast.makeText(
                    context,
                    LanguageDataParsingApp.getValueForAppScreenKey("pleaseScanOrEnterVin", "ocrScreen"),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (viewModel.hasSpecialCharacterSkuName(registrationResult)) {
                    Toast.makeText(
                        context,
                        LanguageDataParsingApp.getValueForAppScreenKey("noSpecialCharacter", "ocrScreen"),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Utilities.showProgressDialog(context)
                    // The progress dialog is shown before saving and before the callback, in the
                    // same order as the mandatory path.
                    Utilities.savePrefrence(
                        context,
                        AppConstants.REGISTRATION_NUMBER,
                        registrationResult
                    )
                    registrationCallback.onVinConfirmButtonClicked()
                }
            }
        }
    }
}
