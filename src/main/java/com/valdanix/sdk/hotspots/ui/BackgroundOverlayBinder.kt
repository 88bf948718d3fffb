/*
 * Fills the camera background overlay from the fragment's user shoot configuration. It loads the
 * background image, with the auto placeholder drawable as the fallback resource, sets the
 * localized labels, and then chooses which control is active. While the video hint flag is unset,
 * a visible Next button hands over to the number plate selector and the change button is disabled.
 * Once the flag is set, Next is hidden and only the change button works, opening the configuration
 * screen. The fragment's configuration should be loaded before this runs.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.View

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.CameraBackgroundOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class BackgroundOverlayBinder(
    private val fragment: HotspotSectionsFragment
) : (CameraBackgroundOverlayBinding) -> Unit {
    override fun invoke(binding: CameraBackgroundOverlayBinding) {
        fragment.viewModel.loadImageAsset(
            fragment.requireContext(),
            fragment.userShootConfig?.bgURL,
            binding.backgroundImage,
            R.drawable.auto_placeholder_sdk
        )

        // The background type itself is the lookup key in the backgroundType screen; with no
        // config or type, the label gets null text.
        binding.tvBgName.text =
            fragment.userShootConfig?.aiBgType?.let {
                LanguageDataParsing.getValueForAppScreenKey(
                    it,
                    "backgroundType"
                )
            }

        // The localized id label is prefixed; a missing config or bgId shows as the literal text
        // null through the string template.
        binding.tvBgId.text = "${LanguageDataParsing.getValueForAppScreenKey("id", "catalogConfigScreen")} ${fragment.userShootConfig?.bgId}"

        binding.btnChangeBackground.text =
            "${LanguageDataParsing.getValueForAppScreenKey("changeBackground", "catalogConfigScreen")}"

        binding.txtTitle.text =
            "${LanguageDataParsing.getValueForAppScreenKey("defaultBackground", "catalogConfigScreen")}"

        binding.tvDefault.text =
            "${LanguageDataParsing.getValueForAppScreenKey("default", "catalogConfigScreen")}"

        binding.nextBtn.text =
            "${LanguageDataParsing.getValueForAppScreenKey("Next", "CompleteVehicleShoot")}"

        // The flag defaults to false when absent, so an unset preference takes this Next-button
        // branch.
        if(!Utilities.getBool(
                BaseApplication.context,
                AppConstants.CONFIG_VIDEO_HINT,
                false
            )){
            binding.nextBtn.visibility = View.VISIBLE
            binding.btnChangeBackground.enable(false)

            // Simulates a tap on the fragment's number plate selector so that view's own click
            // listener runs.
            binding.nextBtn.setOnClickListener {
                fragment.binding.ivNumberPlateSelection.performClick()
            }
        } else{
            binding.nextBtn.visibility = View.GONE
            binding.btnChangeBackground.enable(true)

            binding.btnChangeBackground.setOnClickListener {
                fragment.goToConfigurationScreen()
            }
        }
    }
}
