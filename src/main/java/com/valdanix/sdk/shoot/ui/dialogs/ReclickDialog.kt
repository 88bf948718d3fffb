/*
 * Shows a confirmation dialog that asks whether to reshoot an angle, with localized labels and
 * analytics events for the view and for each button. No and close only log an event and dismiss.
 * Yes writes the chosen shot's type, position and overlay into the shared ShootViewModel, picked
 * by the "name", "image_type", "overlay_id" and "position" arguments. It then dismisses and sets
 * dismissOverlayDialog, so observers of that flag see the reshoot state already in place. On
 * resume the window is sized to its content, made full screen and given a transparent background.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogReclickBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel

class ReclickDialog : BaseDialogFragment<ShootViewModel, DialogReclickBinding>() {
    override fun getFragmentBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ) = DialogReclickBinding.inflate(layoutInflater, viewGroup, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The locale is applied before the label lookups below, so the texts come out in the
        // selected language.
        setLocale(requireContext())

        // Each label is fetched by its key under the "reshootImageDialog" screen section.
        binding.apply {
            btnYes.text = LanguageDataParsing.getValueForAppScreenKey(
                "ReshootYes",
                "reshootImageDialog"
            )
            btnNo.text = LanguageDataParsing.getValueForAppScreenKey(
                "ReshootNo",
                "reshootImageDialog"
            )
            tvSkuNameDialog.text = LanguageDataParsing.getValueForAppScreenKey(
                "ReshootSubTitle",
                "reshootImageDialog"
            )
            tvReshootTitle.text = LanguageDataParsing.getValueForAppScreenKey(
                "ReshootTitle",
                "reshootImageDialog"
            )

        }
        // Logged each time the view is created, so recreating the dialog logs another screen view.
        requireContext().captureEvent(
            Events.reshoot_angle_screen_view, hashMapOf(
                AppConstants.EVENT to AppConstants.SCREENVIEW,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
            )
        )

        binding.btnNo.setOnClickListener {
            requireContext().captureEvent(
                Events.reshoot_angle_no_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                )
            )

            dismiss()
        }

        // The close button logs the same "no clicked" event as No, so analytics cannot tell the
        // two apart.
        binding.btnclose.setOnClickListener {
            requireContext().captureEvent(
                Events.reshoot_angle_no_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                )
            )
            dismiss()
        }

        binding.btnYes.setOnClickListener {

            requireContext().captureEvent(
                Events.reshoot_angle_yes_clicked,
                hashMapOf(
                    AppConstants.EVENT to AppConstants.CLICK,
                    AppConstants.PARENT_SCREEN_NAME to AppConstants.CAMERA,
                    AppConstants.CHILD_SCREEN_NAME to AppConstants.CAMERA
                )
            )


            // These flags are set before any argument is read, so they stay true even when
            // arguments is null and no shot gets selected.
            viewModel.isReclickYes.value = true
            viewModel.reclick = true

            // Only video mode is switched back; a reshoot always continues in camera mode, and any
            // other mode value is left as it is.
            if (viewModel.currentSwitchMode.value == "video")
                viewModel.currentSwitchMode.value = "camera"

            viewModel.addReplace = true

            arguments?.let { bundle ->
                if ("${bundle.getString("name")}".contains("Info")) {
                    viewModel.categoryDetails.value?.imageType = "Info"
                    viewModel.imageTypeInfo.value = true
                    viewModel.currentShoot = bundle.getInt("position")
                } else {
                    // A missing image_type becomes "null" and matches no branch. A type that
                    // matches but whose overlay_id has no entry makes find return null, which
                    // clears that selection.
                    when ("${bundle.getString("image_type")}") {
                        "Interior" -> {
                            viewModel.selectedInterior.value =
                                viewModel.interiorList.find { it.overlayId == bundle.getInt("overlay_id")}
                        }
                        "Exterior" -> {
                            viewModel.selectedOverlay.value =
                                viewModel.overlays.find { it.id == bundle.getInt("overlay_id")}
                        }
                        "Focus Shoot" -> {
                            viewModel.selectedMisc.value =
                                viewModel.miscList.find{ it.overlayId == bundle.getInt("overlay_id")}
                        }
                    }
                    // The same templated type is also stored when no branch matched, so a missing
                    // type is saved as the text "null".
                    viewModel.categoryDetails.value?.imageType =
                        "${bundle.getString("image_type")}"
                    viewModel.currentShoot = bundle.getInt("position")
                    viewModel.overlayId = bundle.getInt("overlay_id")

                    // Records which section this reshoot came from, using the same string as
                    // imageType.
                    viewModel.dismissedSectionType = "${bundle.getString("image_type")}"
                }
            }

            // The dismissOverlayDialog signal goes out only after the state above is written and
            // the dialog is dismissed.
            dismiss()
            viewModel.dismissOverlayDialog.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The window only exists once the dialog is shown, so sizing and flags are applied here
        // rather than at creation.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //make this dialog full screen
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        //make the dialog background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
