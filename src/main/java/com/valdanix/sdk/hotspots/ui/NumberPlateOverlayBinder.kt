/*
 * Fills the number plate overlay from the fragment's user shoot configuration. It loads the plate
 * image, with the default plate drawable as the fallback resource, sets the localized labels, and
 * then chooses the active control. The button logic follows the background overlay, but here Next
 * hands over to the angle count view.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.View

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.CameraNumberPlateOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class NumberPlateOverlayBinder(
    private val fragment: HotspotSectionsFragment
) : (CameraNumberPlateOverlayBinding) -> Unit {
    override fun invoke(binding: CameraNumberPlateOverlayBinding) {
        fragment.viewModel.loadImageAsset(
            fragment.requireContext(),
            fragment.userShootConfig?.numberPlateURL,
            binding.numberPlateImage,
            R.drawable.default_spyne_plate
        )

        binding.btnChangeNumberPlate.text =
            "${LanguageDataParsing.getValueForAppScreenKey("changeNumberPlate", "catalogConfigScreen")}"

        binding.txtTitle.text =
            "${LanguageDataParsing.getValueForAppScreenKey("numberPlate", "catalogConfigScreen")}"

        binding.tvPlateName.text =
            "${LanguageDataParsing.getValueForAppScreenKey("default", "catalogConfigScreen")}"

        binding.nextBtn.text =
            "${LanguageDataParsing.getValueForAppScreenKey("Next", "CompleteVehicleShoot")}"

        // While the video hint flag is unset (default false), Next is shown and changing the plate
        // is disabled; once set, only the change button works.
        if(!Utilities.getBool(
                BaseApplication.context,
                AppConstants.CONFIG_VIDEO_HINT,
                false
            )) {
            binding.nextBtn.visibility = View.VISIBLE
            binding.btnChangeNumberPlate.enable(false)

            // Simulates a tap on the angle count text so its own click listener runs.
            binding.nextBtn.setOnClickListener {
                fragment.binding.txtNoOfAngles.performClick()
            }
        } else{
            binding.nextBtn.visibility = View.GONE
            binding.btnChangeNumberPlate.enable(true)

            // Opens the fragment's configuration screen.
            binding.btnChangeNumberPlate.setOnClickListener {
                fragment.goToConfigurationScreen()
            }
        }


    }
}
