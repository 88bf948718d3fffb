/*
 * Asks whether to leave the video flow. No and the close icon only dismiss the dialog. Yes clears
 * the shared draft and reshoot image lists and the stored latitude and longitude, then finishes
 * the host activity. When the "delete_video" argument is true, Yes first deletes the recorded
 * video file, blanks the path on the view model and saves it on the IO dispatcher.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.databinding.VideoClassifierExitDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.reshoot.data.SelectedImagesHelper
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.DraftClickedImages
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoClassifierExitDialog :
    BaseDialogFragment<VideoHotspotViewModel, VideoClassifierExitDialogBinding>() {

    private var deleteVideo = false

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoClassifierExitDialogBinding =
        VideoClassifierExitDialogBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<VideoHotspotViewModel> = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // Back presses and outside taps cannot close the dialog, so only the buttons and close
        // icon end it.
        setCancelable(false)

        // Missing arguments or a missing key both read as false, which skips deletion.
        deleteVideo = arguments?.getBoolean("delete_video") == true

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            DraftClickedImages.draftImageList.clear()
            SelectedImagesHelper.selectedReshootImageList.clear()
            Spyne.latitude = null
            Spyne.longitude = null

            if (deleteVideo) {
                try {
                    if (viewModel.videoDetails?.videoPath != null) {
                        if (File(viewModel.videoDetails!!.videoPath!!).exists()) {
                            File(viewModel.videoDetails!!.videoPath!!).delete()
                        }
                    }
                } catch (e: Exception) {
                }
                // The path is blanked whether or not the delete succeeded or threw, so the saved
                // record no longer names the file.
                viewModel.videoDetails?.videoPath = ""

                // finish waits until updateVideoPath returns, so the blank path is saved before
                // the activity closes. Because the coroutine runs in the fragment's
                // lifecycleScope, it is cancelled if the dialog is destroyed first.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        viewModel.updateVideoPath()
                    }
                    requireActivity().finish()
                }
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is stretched to fill the screen and given a transparent background, so the
        // layout draws its own backdrop instead of the default dialog frame.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
