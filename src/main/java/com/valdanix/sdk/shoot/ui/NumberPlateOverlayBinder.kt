/*
 * Fills the number plate overlay with localized labels and the configured plate image, then wires
 * its buttons by the catalog hint flag. If the flag is unset or false, Next is shown and hands off
 * to the angle count control while the change button is disabled. Otherwise Next is hidden and the
 * change button opens the configuration screen.
 */
package com.valdanix.sdk.shoot.ui

import android.view.View

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.CameraNumberPlateOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class NumberPlateOverlayBinder(private val fragment: OverlaysFragment) : (CameraNumberPlateOverlayBinding) -> Unit {

    override fun invoke(numberPlateOverlayBinding: CameraNumberPlateOverlayBinding) {
        numberPlateOverlayBinding.apply {
            btnChangeNumberPlate.text =  "${LanguageDataParsing.getValueForAppScreenKey("changeNumberPlate", "catalogConfigScreen")}"
            txtTitle.text =  "${LanguageDataParsing.getValueForAppScreenKey("numberPlate", "catalogConfigScreen")}"
            tvPlateName.text =  "${LanguageDataParsing.getValueForAppScreenKey("default", "catalogConfigScreen")}"
            nextBtn.text =  "${LanguageDataParsing.getValueForAppScreenKey("Next", "CompleteVehicleShoot")}"

            // numberPlateURL can be null; default_spyne_plate is passed along as the placeholder
            // drawable.
            fragment.viewModel.loadImageAsset(fragment.requireContext(), fragment.userShootConfig?.numberPlateURL , numberPlateImage, R.drawable.default_spyne_plate)

            if (!Utilities.getBool(BaseApplication.context, AppConstants.CONFIG_CATALOG_HINT , false)) {

                nextBtn.visibility = View.VISIBLE

                btnChangeNumberPlate.enable(false)


                nextBtn.setOnClickListener {
                    // Moves on by simulating a click on the fragment's txtNoOfAngles view.
                    fragment.binding.txtNoOfAngles.performClick()
                }


            } else {
                nextBtn.visibility = View.GONE
                btnChangeNumberPlate.enable(true)


                btnChangeNumberPlate.setOnClickListener {
                    fragment.goToConfigurationScreen()
                }

            }
        }
    }
}
