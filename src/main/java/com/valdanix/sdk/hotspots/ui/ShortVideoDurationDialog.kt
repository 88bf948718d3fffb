/*
 * A full-screen, non-cancelable dialog that plays a recorded video muted and offers a single
 * button to reshoot it. The arguments supply "video_path" for playback and deletion, and
 * "is_minimum", which chooses between the too-short and too-long headings. Tapping the button
 * deletes the video file and starts DeleteImagesAndVideoFrameSuspend on the shared
 * VideoHotspotViewModel. It then sets hideOverlay to false and closes the dialog. onResume
 * stretches the window over the whole screen on a black background.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogShortVideoDurationBinding
import com.valdanix.sdk.hotspots.data.DeleteImagesAndVideoFrameSuspend
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.setLocale
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShortVideoDurationDialog : BaseDialogFragment<VideoHotspotViewModel, DialogShortVideoDurationBinding>() {

    private var videoPath: String? = null

    override val getViewModel = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogShortVideoDurationBinding.inflate(inflater, container,  false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With back-press and outside taps disabled, the confirm button is the only exit this code
        // offers, so its cleanup runs before the dialog closes.
        isCancelable = false

        setLocale(requireContext())

        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("Recommendedvideo", "videoValidationPlayer")

        binding.tvSubHeading2.text = LanguageDataParsing.getValueForAppScreenKey("secMin", "videoValidationPlayer")

        binding.btnConfirm.text = LanguageDataParsing.getValueForAppScreenKey("Reshoot", "videoValidationPlayer")


        // The click handler reads videoPath only when tapped, so wiring it before the assignment
        // of videoPath below still deletes the right file.
        listeners()

        videoPath = arguments?.getString("video_path")
        // is_minimum defaults to false, so a missing flag shows the too-long text; with no
        // arguments at all, the heading keeps its layout text.
        arguments?.let {bundle ->
            binding.tvMainHeading.text = if(bundle.getBoolean("is_minimum", false)) LanguageDataParsing.getValueForAppScreenKey("Videoistooshort", "videoValidationPlayer") else getString(
                R.string.video_too_long)
        }

        binding.videoView.requestFocus()

        // When video_path is absent, no source is set, but start() below still runs.
        videoPath?.let { binding.videoView.setVideoPath(it) }
        // Setting both channel volumes to 0 mutes playback once the player is ready.
        binding.videoView.setOnPreparedListener { mp -> mp.setVolume(0f, 0f) }
        binding.videoView.start()
    }

    private fun listeners() {
        binding.btnConfirm.setOnClickListener {
            // A failure to delete the file is ignored, so the remaining cleanup and the dismissal
            // still happen.
            try {
                videoPath?.let {
                    if(File(it).exists())
                        File(it).delete()
                }
            } catch (e: java.lang.Exception) {
            }
            // The job runs in viewModelScope, so it keeps going after dismiss() ends this dialog.
            viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteImagesAndVideoFrameSuspend(viewModel).invoke() }
            viewModel.hideOverlay.value = false
            dismiss()
        }
    }

    //For FullScreen DialogFragment, override onResume and setLayout
    override fun onResume() {
        super.onResume()
        if(dialog != null) {
            dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog!!.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // This hides the status bar through the decor view as well as through the window flag.
            dialog!!.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            dialog!!.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.BLACK
                )
            )
        }
    }
}
