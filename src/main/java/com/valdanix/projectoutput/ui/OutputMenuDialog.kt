/*
 * Bottom sheet of actions for the current project output: a download entry that queues every image
 * in viewModel.imagesList for download, a reshoot entry that opens AddReshootDialog, and a close
 * button. Labels come from LanguageDataParsingApp after the locale is applied. The sheet cannot be
 * cancelled by back or outside touch, so it closes only through one of these buttons.
 */
package com.valdanix.projectoutput.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.databinding.OutputMenuDialogBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.setLocale
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent
import com.valdanix.projectoutput.data.ProcessedViewModelApp

class OutputMenuDialog : BaseBottomSheetDialog<ProcessedViewModelApp, OutputMenuDialogBinding>() {

    val TAG = "OutputMenuDialog"
    override fun getViewModelClass(): Class<ProcessedViewModelApp> {
        return ProcessedViewModelApp::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = OutputMenuDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale is applied before any label text is looked up.
        requireContext().setLocale()

        binding.tvHeading.text =
            LanguageDataParsingApp.getValueForAppScreenKey("skuPageActionsButton", "skuScreen")

        binding.tvDownload.text =
            LanguageDataParsingApp.getValueForAppScreenKey("skuPageDownloadButton", "skuScreen")
        binding.tvReshoot.text =
            LanguageDataParsingApp.getValueForAppScreenKey("ReshootTitleApp", "reshootImageDialog")
        // Reshoot is offered only when productType is neither "360" nor "360 Spin".
        if (viewModel.productType == "360" || viewModel.productType == "360 Spin") {
            binding.tvReshoot.visibility = View.GONE
        } else {
            binding.tvReshoot.visibility = View.VISIBLE
        }
        isCancelable = false

        binding.tvDownload.setOnClickListener {

            requireContext().captureEvent(
                Events.download_images_clicked,
                hashMapOf<String, Any?>().apply {
                    put(AppConstants.EVENT, AppConstants.CLICK)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.PROJECTS_TAB)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.SKU)
                }
            )
            // The list is cleared before copying so repeated downloads do not add duplicates.
            viewModel.downloadableImageList.clear()

            for (image in viewModel.imagesList)
                viewModel.downloadableImageList.add(image)

            // Setting downloadImages to true is the signal that downloadableImageList is ready.
            viewModel.downloadImages.value = true

            dismiss()
        }

        binding.ivClose.setOnClickListener {

            dismiss()

        }

        binding.tvReshoot.setOnClickListener {

            val args = Bundle()

            val dialog = AddReshootDialog()
            dialog.arguments = args
            // The reshoot dialog is shown on the activity's fragment manager before this sheet
            // dismisses itself; with no activity attached nothing is shown, but the sheet still
            // closes.
            activity?.supportFragmentManager?.let { dialog.show(it, TAG) }
            dismiss()
        }
    }

}
