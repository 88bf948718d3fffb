/*
 * Sets up the camera-angle overlay with a horizontal frame list, localized labels, and one of two
 * buttons picked by a stored hint flag. Taps on frames only update the fragment's currentFrame,
 * and nothing is committed until a button is pressed. On first use, the next button records that
 * the hint was seen and restores the overlays. After that, the change-angle button copies
 * currentFrame into the view model, refreshes the labels, and saves an updated shoot config on IO.
 */
package com.valdanix.sdk.hotspots.ui

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.databinding.CameraAngleOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.adapters.FramesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the function type, so it can be called like a lambda with the overlay binding; every
 * value it reads or writes lives on the fragment.
 */
internal class OverlayBindingInitializer(
    private val fragment: HotspotSectionsFragment
) : (CameraAngleOverlayBinding) -> Unit {
    override fun invoke(binding: CameraAngleOverlayBinding) {

        binding.rvFrames.layoutManager = LinearLayoutManager(
            fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        with(fragment){
            binding.btnChangeAngle.setText(
                LanguageDataParsing.getValueForAppScreenKey("Confirm", "videoValidationPlayer").toString()
            )
            binding.txtTitle.setText(
                LanguageDataParsing.getValueForAppScreenKey("numberOfAngles", "catalogConfigScreen").toString()
            )
            binding.nextBtn.setText(
                LanguageDataParsing.getValueForAppScreenKey("Got it", "creditsScreen").toString()
            )
            // The adapter callback only stores the tapped index in currentFrame, so
            // viewModel.defaultFrames stays unchanged until the change-angle button commits it.
            val framesAdapter = FramesAdapter(frameList, viewModel.defaultFrames,
                { selectedAngle: Int -> currentFrame= selectedAngle })
            // Uses currentFrame as it is at bind time; for example, 8 gives the localized text
            // followed by " 8". Taps do not refresh this label.
            binding.tvNoOfAngles.setText(LanguageDataParsing.getValueForAppScreenKey("defaultAngle", "catalogConfigScreen").toString()
                +" $currentFrame")
            binding.rvFrames.adapter = framesAdapter

            // The flag defaults to false, so a fresh install takes this branch and shows only the
            // next button.
            if (!Utilities.getBool(BaseApplication.context, AppConstants.CONFIG_VIDEO_HINT, false)) {
                binding.nextBtn.visibility = View.VISIBLE
                binding.btnChangeAngle.visibility = View.GONE

                binding.nextBtn.setOnClickListener {

                    // Once true is stored, later setups of this overlay take the else branch
                    // instead.
                    Utilities.saveBool(requireContext(), AppConstants.CONFIG_VIDEO_HINT, true)

                    enableDisableOverlays(true)

                    fragment.binding.ivBackgroundSelection.setBackgroundResource(com.valdanix.sdk.R.drawable.ic_camera_background_selection_overlay)
                    fragment.binding.ivNumberPlateSelection.setBackgroundResource(com.valdanix.sdk.R.drawable.ic_camera_number_plate_overlay)
                    fragment.binding.txtNoOfAngles.setBackgroundResource(com.valdanix.sdk.R.drawable.ic_camera_8angle_selection_overlay)

                    viewModel.hideAllDynamicOverlays(
                        requireActivity(),
                        viewModel.overlayTags
                    )

                    // The safe call yields null when userShootConfig is null, and isNullOrEmpty
                    // treats that as empty, so the plate control is hidden in that case too.
                    if (userShootConfig?.numberPlateURL.isNullOrEmpty())
                        fragment.binding.ivNumberPlateSelection.visibility = View.GONE

                    if(viewModel.zoomFeatureFlag){
                        checkZoomHint()
                    }
                }

            } else {
                binding.nextBtn.visibility = View.GONE
                binding.btnChangeAngle.visibility = View.VISIBLE

                binding.btnChangeAngle.setOnClickListener {

                    // Commits the tapped frame count to both defaultFrames and selectedAngle
                    // before both labels are refreshed with it.
                    viewModel.defaultFrames = currentFrame
                    viewModel.selectedAngle = viewModel.defaultFrames
                    fragment.binding.txtNoOfAngles.text = viewModel.defaultFrames.toString()
                    binding.tvNoOfAngles.setText(LanguageDataParsing.getValueForAppScreenKey("defaultAngle", "catalogConfigScreen").toString()
                        +" ${viewModel.defaultFrames}")

                    // When userShootConfig is null, the values above are still updated, but
                    // nothing is saved and the overlays stay as they are.
                    userShootConfig?.let {

                        var copyShootConfiguration = it.copy(
                            frames = viewModel.defaultFrames
                        )

                        // The save runs on IO within the fragment's lifecycle scope, and failures
                        // are only logged. The overlay updates below do not wait for the save to
                        // finish.
                        lifecycleScope.launch {
                            try {
                                withContext(Dispatchers.IO) {
                                    saveUpdatedConfig(copyShootConfiguration)
                                }
                            } catch (e: Exception) {
                                Log.e("ShootConfiguration", "Error saving shoot configuration", e)
                            }
                        }
                        fragment.binding.ivBackgroundSelection.setBackgroundResource(com.valdanix.sdk.R.drawable.ic_camera_background_selection_overlay)
                        fragment.binding.ivNumberPlateSelection.setBackgroundResource(com.valdanix.sdk.R.drawable.ic_camera_number_plate_overlay)
                        fragment.binding.txtNoOfAngles.setBackgroundResource(com.valdanix.sdk.R.drawable.ic_camera_8angle_selection_overlay)

                        viewModel.hideAllDynamicOverlays(
                            requireActivity(),
                            viewModel.overlayTags
                        )
                    }
                }
            }
        }
    }
}
