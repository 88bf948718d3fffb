/*
 * Shows a full-screen dialog for renaming the selected 360 interior image. The title and buttons
 * get localized text, and the edit field is prefilled from the optional "overlay_name" argument.
 * Continue writes non-empty text into the view model's list, sets refreshOverlayName to true so
 * observers can react, and closes; Cancel only closes.
 */
package com.valdanix.sdk.ricohtheta

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable

import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.Edit360ImageNameDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel

class Edit360ImageNameDialog : BaseDialogFragment<VideoHotspotViewModel, Edit360ImageNameDialogBinding>() {
    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = Edit360ImageNameDialogBinding.inflate(inflater,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = LanguageDataParsing.getValueForAppScreenKey("interior360Name","interiorRechoThertaScreen")
        binding.btContinue.text = LanguageDataParsing.getValueForAppScreenKey("continue","classifierscreen")
        binding.btCancel.text = LanguageDataParsing.getValueForAppScreenKey("Cancel","Alertscreen")

        // Without arguments the edit field starts empty.
        arguments?.let {
            binding.etNote.setText(it.getString("overlay_name"))
        }
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btContinue.setOnClickListener {
            // Empty text leaves the dialog open and changes nothing.
            if (binding.etNote.text.toString().length>0){
                // Only the first item with isSelected set is renamed; if none is selected, the
                // flag is still set and the dialog still closes.
                viewModel.interior360ImageList.firstOrNull { it.isSelected }?.let {
                    it.overlayName = binding.etNote.text.toString()
                }
                viewModel.refreshOverlayName.value = true

                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume stretches the window to match its parent, requests fullscreen and makes its
        // background transparent.
        val dialog = dialog
        dialog?.apply {
            this.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            window?.setBackgroundDrawable(
                Color.TRANSPARENT.toDrawable()
            );

            this.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

}
