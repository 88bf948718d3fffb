/*
 * Shows a confirmation dialog for leaving the shoot camera screen, with its texts loaded through
 * LanguageDataParsing. Arguments can replace the message and, when an "action" key is present,
 * reduce it to a single exit button that can't be cancelled. The no button only dismisses and logs
 * an event. The yes button logs an event, clears the draft and reshoot image lists and the stored
 * coordinates, sets the view model's deleteVideoAndFrames flag, then finishes the host activity
 * after half a second.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.databinding.ShootExitDialogCatalogBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.DraftClickedImages
import com.valdanix.sdk.shoot.data.ShootViewModel

class ShootExitDialogCatalog : BaseDialogFragment<ShootViewModel, ShootExitDialogCatalogBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ShootExitDialogCatalogBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        // Runs before the arguments are read, so a "message" argument replaces the localized
        // question.
        refreshText()

        arguments?.let {
            it.getString("message")?.let {
                binding.tvMessage.text = it
            }

            // Only the key's presence matters; its value is never used.
            it.getString("action")?.let {
                binding.btnNo.visibility = View.GONE
                binding.btnYes.text = getString(R.string.exit)
                // With the no button hidden, back presses and outside taps are also blocked, so
                // yes is the only way out.
                this.isCancelable = false
            }
        }

        binding.btnNo.setOnClickListener {
            dismiss()

            requireContext().captureEvent(
                Events.finish_shoot_no_clicked,
                hashMapOf<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.CAMERA)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.CAMERA)
                }
            )
        }

        binding.btnYes.setOnClickListener {
            requireContext().captureEvent(
                Events.finish_shoot_yes_clicked,
                hashMapOf<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.CAMERA)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.CAMERA)
                }
            )

            // Resets state held outside this dialog so the next shoot starts with no leftover
            // images or location.
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()
            Spyne.latitude = null
            Spyne.longitude = null

            viewModel.deleteVideoAndFrames.value = true

            // Give the deletion a moment before closing the screen
            val host = requireActivity()
            Handler().postDelayed({
                host.finishAfterTransition()
            }, 500)
        }
    }

    /**
     * Calling this again overwrites any message passed in the arguments.
     */
    fun refreshText() {
        requireContext().setLocale()

        binding.tvMessage.text = LanguageDataParsing.getValueForAppScreenKey("360ExitDialogQuestion", "shootScreen")
        binding.btnNo.text = LanguageDataParsing.getValueForAppScreenKey("exitBoxNo", "shootScreen")
        binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("exitBoxYes", "shootScreen")
    }

    override fun onResume() {
        super.onResume()
        // The dialog window exists by onResume, so the default framed background can be swapped
        // for a transparent one here.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
