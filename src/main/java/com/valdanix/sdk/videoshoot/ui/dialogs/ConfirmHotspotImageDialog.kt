/*
 * Shows a just-captured hotspot photo, read from the path argument, and asks the user to reshoot
 * or confirm it. Both buttons re-enable the camera through the shared VideoHotspotViewModel.
 * Confirm clears the focus shot data on the active exterior or interior hotspot. It then opens the
 * matching detail dialog with the same path and closes this one.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.ConfirmHotspotImageDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.HotspotDetailDialog
import com.valdanix.sdk.hotspots.ui.InteriorHotspotDetailDialog

class ConfirmHotspotImageDialog : BaseDialogFragment<VideoHotspotViewModel, ConfirmHotspotImageDialogBinding>() {
    private var filePath: String? = null
    private var isInteriorHotspot: Boolean = false
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ConfirmHotspotImageDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        // Both headings get the same text here, and the sub heading is replaced further down by
        // the active hotspot type.
        binding.tvMainHeading.text =
            LanguageDataParsing.getValueForAppScreenKey("saveThisHotspotImage", "exteriorHotspotFlowScreen")
        binding.tvSubHeading.text =
            LanguageDataParsing.getValueForAppScreenKey("saveThisHotspotImage", "exteriorHotspotFlowScreen")
        binding.btnReshoot.text = LanguageDataParsing.getValueForAppScreenKey("reshootdraft", "draftShootFlow")
        binding.btnConfirm.text = LanguageDataParsing.getValueForGlobalKey("submitButton")
        arguments?.let {
            it.getString("path")?.let {
                filePath = it
            }
        }

        // Nothing is loaded when no path argument was given.
        filePath?.let {
            Glide.with(requireContext())
                .load(it)
                .into(binding.ivClickedImage)
        }

        // A null active hotspot leaves the sub heading empty.
        binding.tvSubHeading.text = viewModel.activeHotSpot?.type
        // Handle buttons
        binding.btnReshoot.setOnClickListener {
            viewModel.enableCameraButton()
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            viewModel.enableCameraButton()
            // The interior flag is read at click time and defaults to false, which selects the
            // exterior hotspot and HotspotDetailDialog.
            arguments?.let {
                isInteriorHotspot = it.getBoolean("isInteriorHotspot")
            }
            if (isInteriorHotspot) {
                // Safe calls make the reset a no-op when no hotspot of that kind is active.
                viewModel.interiorActiveHotSpot?.focusShoot = null
                viewModel.interiorActiveHotSpot?.focusImageId = null
            }
            else {
                viewModel.activeHotSpot?.focusShoot = null
                viewModel.activeHotSpot?.focusImageId = null
            }
            val hotspotDetailDialog = if (isInteriorHotspot) {
                InteriorHotspotDetailDialog()
            } else {
                HotspotDetailDialog()
            }
            val bundle = Bundle()
            bundle.putString("path", filePath)
            hotspotDetailDialog.arguments = bundle
            // The detail dialog is shown on the activity's fragment manager, so it is not a child
            // of this one and stays after this dialog is dismissed.
            hotspotDetailDialog.show(
                requireActivity().supportFragmentManager,
                "TagHotspotDialog"
            )
            dismissWithDelay()
        }
    }

    /**
     * Stretches the window to fill the screen and clears its background.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
