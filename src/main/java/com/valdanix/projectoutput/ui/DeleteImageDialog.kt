/*
 * Confirmation sheet for deleting the selected images. It shows localized texts from the skuScreen
 * group. On confirm, it raises the view model's deleteSelectedImages flag and closes, leaving the
 * deletion itself to whatever observes that flag.
 */
package com.valdanix.projectoutput.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.databinding.DeleteImageDialogBinding
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.data.ProcessedViewModelApp

class DeleteImageDialog : BaseBottomSheetDialog<ProcessedViewModelApp,DeleteImageDialogBinding>(){

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DeleteImageDialogBinding.inflate(inflater,container,false)

    override fun getViewModel() = ProcessedViewModelApp::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Not cancelable, so the close icon, Cancel and Confirm are the only ways out.
        isCancelable = false

        //set string here
        binding.tvSubHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("deleteSelectedImage","skuScreen")
        binding.tvHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("Delete","skuScreen")
        binding.btCancel.text = LanguageDataParsingApp.getValueForAppScreenKey("Cancel","skuScreen")
        binding.btConfirm.text = LanguageDataParsingApp.getValueForAppScreenKey("Confirm","skuScreen")


        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }

        binding.btConfirm.setOnClickListener {
            // Only this path sets the flag; the close and cancel paths dismiss without touching
            // it.
            viewModel.deleteSelectedImages.value = true
            dismiss()
        }

    }
}
