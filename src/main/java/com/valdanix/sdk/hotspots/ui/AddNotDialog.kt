/*
 * Non-cancelable dialog that collects a free-text note and stores it in the view model's otherNote
 * before dismissing. Save with an empty field shows an inline error and keeps the dialog open.
 * Cancel closes it and leaves otherNote unchanged. Each resume sets the window to full width with
 * a transparent background.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogAddNoteBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.setLocale

public class AddNotDialog : BaseDialogFragment<VideoHotspotViewModel, DialogAddNoteBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        isCancelable = false

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            // Whitespace-only input is neither null nor empty, so it is saved as the note.
            if (binding.etNote.text.isNullOrEmpty()) {
                binding.etNote.error = "Please enter note"
            } else {
                // The note is stored only on Save, and a later Save replaces the earlier value.
                viewModel.otherNote = binding.etNote.text.toString()
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Width matches the parent and height wraps the content, so the dialog is as tall as its
        // layout.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAddNoteBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java
}
