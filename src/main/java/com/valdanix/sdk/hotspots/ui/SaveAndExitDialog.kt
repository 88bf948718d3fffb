/*
 * Full-screen confirmation dialog for leaving the flow. No only dismisses it. Yes clears the draft
 * and reshoot selections, resets the stored location and finishes the host activity. The layout is
 * inflated in getFragmentBinding and the view model type is given by getViewModelClass, both
 * overriding base class hooks.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.FragmentSaveAndExitDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.DraftClickedImages
import com.valdanix.sdk.setLocale

class SaveAndExitDialog :
    BaseDialogFragment<VideoHotspotViewModel, FragmentSaveAndExitDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            // These lists and coordinates are state held outside this dialog and activity, so they
            // are reset here before the activity finishes.
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()
            Spyne.latitude = null
            Spyne.longitude = null
            requireActivity().finishAfterTransition()
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume the window is stretched to full size, the status bar is hidden through
        // both a window flag and the system UI flag, and the background is painted black.
        dialog?.apply {
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.apply {
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSaveAndExitDialogBinding = FragmentSaveAndExitDialogBinding.inflate(inflater,container,false)

    override fun getViewModelClass() = VideoHotspotViewModel::class.java

}
