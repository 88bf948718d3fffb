/*
 * Shows a captured image, loaded from the "path" argument, in a full-screen dialog that cannot be
 * cancelled, and lets the user either retake it or submit it. Both buttons re-enable the camera
 * button on the shared VideoHotspotViewModel. Submitting also clears the active hotspot's focus
 * shot and focus image id. It then opens HotspotDetailDialog with the same path before this dialog
 * closes.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.FragmentAddMiscNameDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.HotspotDetailDialog

class AddMiscNameDialog() :
    BaseDialogFragment<VideoHotspotViewModel, FragmentAddMiscNameDialogBinding>() {

    private var filePath : String? = null;

    override val getViewModel: Class<VideoHotspotViewModel>
        get() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddMiscNameDialogBinding = FragmentAddMiscNameDialogBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps do nothing, so one of the two buttons must be used to
        // leave.
        isCancelable = false

        binding.btnReshoot.text = LanguageDataParsing.getValueForAppScreenKey("reshootdraft", "draftShootFlow")
        binding.btnConfirm.text = LanguageDataParsing.getValueForGlobalKey("submitButton")

        // A missing "path" argument leaves filePath null, so no image is loaded and null is passed
        // on as "path" to the detail dialog.
        this.arguments?.let {
            val path = it.getString("path")
            if(path != null){
                filePath = path
            }
        }

        filePath?.let {
            Glide.with(requireContext())
                .load(filePath)
                .into(binding.ivClickedImage)
        }
        binding.tvSubHeading.text = viewModel.activeHotSpot?.type;

        binding.btnReshoot.setOnClickListener {
            viewModel.enableCameraButton()
            dismiss()
        }

        // Clear the focus shot of the active hotspot and continue to the hotspot details
        binding.btnConfirm.setOnClickListener {
            viewModel.enableCameraButton()

            // The safe calls make both clears do nothing when there is no active hotspot.
            viewModel.activeHotSpot?.focusShoot = null;
            viewModel.activeHotSpot?.focusImageId = null;
            val bundle = Bundle()
            bundle.putString("path", filePath)

            val detailDialog = HotspotDetailDialog()
            detailDialog.arguments = bundle
            // The detail dialog is shown before this one starts dismissing.
            detailDialog.show(
                requireActivity().supportFragmentManager,
                "TagHotspotDialog"
            )
            dismissWithDelay()
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the full-screen size and transparent background are
        // applied again each time the dialog comes back to the foreground.
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
