/*
 * A full-screen dialog that shows a captured image and an overlay name taken from its arguments
 * and asks whether to reshoot. No only dismisses. Yes records the choice in the shared
 * VideoHotspotViewModel, and for interior images it also selects the matching Interior, before
 * dismissing.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogReclickVideoInteriorBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.model.Interior

class VideoInteriorReclickDialog
    : BaseDialogFragment<VideoHotspotViewModel, DialogReclickVideoInteriorBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogReclickVideoInteriorBinding =
        DialogReclickVideoInteriorBinding.inflate(inflater, container, false)


    override fun getViewModelClass(): Class<VideoHotspotViewModel> =
        VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
        arguments?.let {
            // A missing FILE_PATH skips loading, so the image view stays empty.
            showImage(it.getString(AppConstants.FILE_PATH))
            binding.tvSubHeading.text = it.getString("overlay_name")
        }

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            arguments?.let {
                //check if Interior is clicked again
                if (it.getString("image_type") == "Interior") {
                    // find returns null when no overlayId matches, which clears selectedInterior.
                    // A missing overlay_id key reads as 0 from the Bundle.
                    viewModel.selectedInterior.value =
                        viewModel.interiorList.find { it1: Interior -> it1.overlayId == it.getInt("overlay_id") }
                }
                // Both flags are set only when arguments exist, but the dialog is dismissed in
                // every case.
                viewModel.isReclickYes.value = true
                viewModel.isReClick = true
            }
            dismiss()
        }
    }

    private fun showImage(filePath: String?) {
        filePath?.let {
            // Glide.with(this) binds the load to the fragment's lifecycle.
            Glide.with(this)
                .load(it)
                .into(binding.ivCapturedImageInterior)
        }
    }


    // Each time the dialog resumes, its window is set to fill the screen, hide the status bar and
    // use a black background.
    override fun onResume() {
        super.onResume()
        val window=dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )

        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }
}
