/*
 * Fills the background overlay's views from the fragment's userShootConfig and localized strings,
 * then wires its buttons by the catalog hint flag. The flag picks between a guided mode, where
 * Next hands off to the number plate selection, and a mode where the change background button
 * opens the configuration screen.
 */
package com.valdanix.sdk.shoot.ui

import android.view.View

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.CameraBackgroundOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class BackgroundOverlayBinder(private val fragment: OverlaysFragment) : (CameraBackgroundOverlayBinding) -> Unit
{
    override fun invoke(backgroundOverlayBinding: CameraBackgroundOverlayBinding) {
        backgroundOverlayBinding.apply {
            // The background URL can be null; auto_placeholder_sdk is passed along as the
            // placeholder drawable.
            fragment.viewModel.loadImageAsset(fragment.requireContext(), fragment.userShootConfig?.bgURL , backgroundImage, R.drawable.auto_placeholder_sdk)
            // If the config or a field is null, the string template prints the literal text null.
            tvBgId.text =  "${LanguageDataParsing.getValueForAppScreenKey("id", "catalogConfigScreen")} ${fragment.userShootConfig?.bgId}"
            tvBgName.text = "${fragment.userShootConfig?.aiBgType}"

            btnChangeBackground.text =  "${LanguageDataParsing.getValueForAppScreenKey("changeBackground", "catalogConfigScreen")}"
            txtTitle.text =  "${LanguageDataParsing.getValueForAppScreenKey("defaultBackground", "catalogConfigScreen")}"
            tvDefault.text =  "${LanguageDataParsing.getValueForAppScreenKey("default", "catalogConfigScreen")}"
            nextBtn.text =  "${LanguageDataParsing.getValueForAppScreenKey("Next", "CompleteVehicleShoot")}"


            // The flag defaults to false when the key is absent, so this branch runs until it is
            // stored as true.
            if (!Utilities.getBool(BaseApplication.context, AppConstants.CONFIG_CATALOG_HINT , false)) {

                nextBtn.visibility = View.VISIBLE
                // Only the else branch sets a click listener on this button.
                btnChangeBackground.enable(false)


                nextBtn.setOnClickListener {
                    // Moves on by simulating a click on the fragment's ivNumberPlateSelection
                    // view.
                    fragment.binding.ivNumberPlateSelection.performClick()

                }


            } else {
                nextBtn.visibility = View.GONE
                btnChangeBackground.enable(true)


                btnChangeBackground.setOnClickListener {
                    fragment.goToConfigurationScreen()

                }

            }
        }
    }
}
