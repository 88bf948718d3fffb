/*
 * Shows a full-screen, non-cancelable confirmation before the user leaves the shoot. Its heading,
 * sub-heading and button texts come from LanguageDataParsing, looked up by key and screen name.
 * Closing or answering no only dismisses the dialog. Answering yes empties the shared draft and
 * reshoot image lists, clears the latitude and longitude held on Spyne, records an
 * exit_shoot_clicked event with the SKU identifiers, and finishes the host activity.
 */
package com.valdanix.sdk.hotspots.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.ExitFromShootDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.DraftClickedImages
import java.util.HashMap

class ExitFromShootDialog(): BaseDialogFragment<VideoHotspotViewModel, ExitFromShootDialogBinding>() {
    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer dismiss the dialog, so only the three buttons
        // below can close it.
        isCancelable = false

        binding.tvHeading.text = LanguageDataParsing.getValueForAppScreenKey("Exit Shoot",
            "CompleteVehicleShoot")

        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("progressWillSaved",
            "CompleteVehicleShoot")

        binding.btnClose.text = LanguageDataParsing.getValueForAppScreenKey("ReshootNo",
            "reshootImageDialog")

        binding.btnYes.text = LanguageDataParsing.getValueForAppScreenKey("ReshootYes",
            "reshootImageDialog")

        binding.dismissBtn.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The shared lists and location are cleared before the activity finishes, so the next
        // screen finds no leftover draft, reshoot selection or coordinates.
        binding.btnYes.setOnClickListener {
            //clearing draft image list
           DraftClickedImages.draftImageList.clear()
           SelectedImagesHelper.selectedReshootImageList.clear()

           Spyne.latitude = null
           Spyne.longitude = null

            /**
             * Capturing event
             */
            requireContext().captureEvent(
                "exit_shoot_clicked",HashMap<String,Any?>().apply {
                    // Kotlin's toString on a null receiver gives the text "null", so this entry is
                    // a string even when spyne or its foreignSkuId is null, while the SKU id next
                    // to it may stay null.
                    put("enterprise_sku_name",SdkHolder.spyne?.foreignSkuId.toString())
                    put(AppConstants.SKU_ID,viewModel.sku?.skuId)
                }
            )
           requireActivity().finishAfterTransition()


        }

    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the full-size layout and full-screen flags are set again
        // when the dialog returns to the foreground; nothing happens when there is no dialog.
        dialog?.run {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.setLayout(width, height)
            //remove notification bar
            this.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            //hide status bar
            this.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN


        }

    }



    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExitFromShootDialogBinding = ExitFromShootDialogBinding.inflate(inflater, container, false)

}
