/*
 * Sets up the angle-count overlay: it fills in the translated labels, shows a horizontal frame
 * list, and shows one of two buttons depending on a saved hint flag. Taps on a frame go through
 * FrameSelectionHandler into fragment.currentFrame. The first time, only the hint button shows.
 * Tapping it saves the flag, turns the overlays back on, resets their backgrounds and moves on to
 * the camera-mode or zoom hint. After that, the confirm button makes currentFrame the default
 * frame count, saves it in the background and rebuilds the sections.
 */
package com.valdanix.sdk.shoot.ui

import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.CameraAngleOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.adapters.FramesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AngleOverlayBinder(
    private val fragment: OverlaysFragment
) : (CameraAngleOverlayBinding) -> Unit {

    override fun invoke(binding: CameraAngleOverlayBinding) = with(binding) {

        rvFrames.layoutManager =
            LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)

        btnChangeAngle.text = LanguageDataParsing.getValueForAppScreenKey("Confirm", "videoValidationPlayer").toString()
        txtTitle.text = LanguageDataParsing.getValueForAppScreenKey("numberOfAngles", "catalogConfigScreen").toString()
        nextBtn.text = LanguageDataParsing.getValueForAppScreenKey("Got it", "creditsScreen").toString()

        // Picking a frame only updates fragment.currentFrame through FrameSelectionHandler.
        // Nothing is committed until the confirm button is tapped.
        val frameAdapter = FramesAdapter(
            fragment.frameList,
            fragment.viewModel.defaultFrames,
            FrameSelectionHandler(fragment)
        )

        // Shows currentFrame, not defaultFrames. For example, if currentFrame is 8, the label is
        // the translated "defaultAngle" text followed by " 8".
        tvNoOfAngles.text = LanguageDataParsing.getValueForAppScreenKey("defaultAngle", "catalogConfigScreen") +
                " " + fragment.currentFrame

        rvFrames.adapter = frameAdapter

        // A missing preference reads as false, so the hint has not been seen yet. Exactly one of
        // the two buttons is visible.
        if (!Utilities.getBool(BaseApplication.context, AppConstants.CONFIG_CATALOG_HINT, false)) {
            nextBtn.isVisible = true
            btnChangeAngle.isVisible = false

            nextBtn.setOnClickListener {
                // Once the flag is saved, any later call to invoke takes the confirm branch
                // instead.
                Utilities.saveBool(fragment.requireContext(), AppConstants.CONFIG_CATALOG_HINT, true)
                fragment.enableDisableOverlays(true)
                fragment.binding.ivBackgroundSelection.setBackgroundResource(R.drawable.ic_camera_background_selection_overlay)
                fragment.binding.ivNumberPlateSelection.setBackgroundResource(R.drawable.ic_camera_number_plate_overlay)
                fragment.binding.txtNoOfAngles.setBackgroundResource(R.drawable.ic_camera_8angle_selection_overlay)
                fragment.viewModel.hideAllDynamicOverlays(
                    fragment.requireActivity(),
                    fragment.viewModel.overlayTags
                )
                // The video catalog hint wins. The zoom hint is checked only when the video
                // catalog is off.
                if (fragment.viewModel.enableVideoCatalog) {
                    fragment.viewModel.showCameraModeHint.value = true
                } else if (fragment.viewModel.zoomFeatureFlag) {
                    fragment.checkZoomHint()
                }
                // The number plate selector is also hidden when userShootConfig is null, because
                // the safe call gives null and isNullOrEmpty returns true.
                if (fragment.userShootConfig?.numberPlateURL.isNullOrEmpty()) {
                    fragment.binding.ivNumberPlateSelection.isVisible = false
                }
            }
        } else {
            nextBtn.isVisible = false
            btnChangeAngle.isVisible = true

            btnChangeAngle.setOnClickListener {
                // defaultFrames is set first so that exteriorAngles and both labels show the same
                // count.
                fragment.viewModel.defaultFrames = fragment.currentFrame
                fragment.viewModel.exteriorAngles.value = fragment.viewModel.defaultFrames
                fragment.binding.txtNoOfAngles.text = fragment.viewModel.defaultFrames.toString()
                tvNoOfAngles.text = LanguageDataParsing.getValueForAppScreenKey("defaultAngle", "catalogConfigScreen") +
                        " " + fragment.viewModel.defaultFrames

                // With no userShootConfig, only the labels change: nothing is saved, sections are
                // not rebuilt and overlays stay as they are.
                fragment.userShootConfig?.let {
                    val finalUserShootConfig = it.copy(frames = fragment.viewModel.defaultFrames)
                    // The save runs on the fragment's lifecycleScope, so it stops if the fragment
                    // is destroyed. Failures are only logged. addSections runs right away and does
                    // not wait for the save.
                    fragment.lifecycleScope.launch {
                        try {
                            withContext(Dispatchers.IO) {
                                fragment.saveShootConfiguration(finalUserShootConfig)
                            }
                        } catch (e: Exception) {
                            Log.e("ShootConfiguration", "Error saving shoot configuration", e)
                        }
                    }

                    fragment.viewModel.addSections()
                    fragment.viewModel.hideAllDynamicOverlays(
                        fragment.requireActivity(),
                        fragment.viewModel.overlayTags
                    )

                    fragment.binding.ivBackgroundSelection.setBackgroundResource(R.drawable.ic_camera_background_selection_overlay)
                    fragment.binding.ivNumberPlateSelection.setBackgroundResource(R.drawable.ic_camera_number_plate_overlay)
                    fragment.binding.txtNoOfAngles.setBackgroundResource(R.drawable.ic_camera_8angle_selection_overlay)
                }
            }
        }
    }
}
