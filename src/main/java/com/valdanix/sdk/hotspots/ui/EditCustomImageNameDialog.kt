/*
 * Full-screen dialog that edits an overlay name, prefilled from the overlay_name argument.
 * Continue with non-empty text publishes the name through the view model's updateName, dismisses,
 * then clears updateName to null. Empty text does nothing. The back icon and Cancel both dismiss
 * without publishing. It does not set isCancelable, so the back press can also close it.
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
import com.valdanix.sdk.databinding.EditCustomImageNameDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel

class EditCustomImageNameDialog :
    BaseDialogFragment<VideoHotspotViewModel, EditCustomImageNameDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, or without that key, the field starts empty.
        arguments?.let {
            binding.etNote.setText(it.getString("overlay_name"))
        }

        binding.ivBackInterior.setOnClickListener {
            dismiss()
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }

        binding.btContinue.setOnClickListener {
            // Whitespace-only text passes this check, and empty text gives no feedback.
            if (binding.etNote.text.toString().length > 0) {
                // Active observers receive the new name when it is set. The reset to null right
                // after means a later observer finds null rather than a stale name.
                viewModel.updateName.value = binding.etNote.text.toString()
                dismiss()
                viewModel.updateName.value = null
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume so the window fills the screen in full-screen mode on a black
        // background.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = EditCustomImageNameDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java
}
