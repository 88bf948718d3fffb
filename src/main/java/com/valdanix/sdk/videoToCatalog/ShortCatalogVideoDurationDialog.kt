/*
 * Shows a full-screen dialog that can't be cancelled. It plays a just-recorded video muted and
 * says whether the video is too short or too long. The video path and the is_minimum flag come
 * from the fragment arguments. The only button deletes the video file, asks the shared
 * ShootViewModel to drop the captured images and video frame and to restore the video shoot UI,
 * and then dismisses.
 */
package com.valdanix.sdk.videoToCatalog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogShortVideoDurationBinding
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.setLocale
import java.io.File

class ShortCatalogVideoDurationDialog : BaseDialogFragment<ShootViewModel, DialogShortVideoDurationBinding>() {

    private var videoPath: String? = null

    override fun getViewModelClass(): Class<ShootViewModel> {
        return ShootViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogShortVideoDurationBinding {
        return DialogShortVideoDurationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps don't close the dialog, so the confirm button is the only
        // way out, and it always clears the recording first.
        isCancelable = false
        setLocale(requireContext())
        binding.tvSubHeading.text =  LanguageDataParsing.getValueForAppScreenKey("Recommendedvideo","videoValidationPlayer")
        binding.tvSubHeading2.text =  LanguageDataParsing.getValueForAppScreenKey("secMin","videoValidationPlayer")
        binding.btnConfirm.text =  LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")

        listeners()
        videoPath = arguments?.getString("video_path")

        arguments?.let {
            // When is_minimum is true the heading is the localized too-short text; when it is
            // false or absent the heading is the too-long string resource. Without any arguments
            // the heading keeps the layout's text.
            binding.tvMainHeading.text =  if (it.getBoolean("is_minimum", false)) {
                LanguageDataParsing.getValueForAppScreenKey("Videoistooshort","videoValidationPlayer")
            }
            else {
                getString(R.string.video_too_long)
            }
        }

        binding.videoView.requestFocus()
        // With no video_path argument the video view gets no source, and start is still called.
        videoPath?.let {
            binding.videoView.setVideoPath(it)
        }
        // The volume is set to zero once the player is prepared, so playback is always silent.
        binding.videoView.setOnPreparedListener { mp ->
            mp.setVolume(0f, 0f)
        }

        binding.videoView.start()

    }

    private fun listeners() {
        binding.btnConfirm.setOnClickListener {
            // Any exception from the file check or delete is swallowed, so the view model cleanup
            // and dismiss still run.
            try {
                videoPath?.let {
                    if (File(it).exists())
                        File(it).delete()
                }
            } catch (e: Exception) {
            }
            // The view model cleanup runs even when there was no path or the file was already
            // gone.
            viewModel.deleteImagesAndVideoFrame()
            viewModel.restoreVideoShootUI()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is resized on every resume, once the dialog's window exists, so it fills the
        // screen instead of taking the default dialog size; nothing happens when no Dialog was
        // created.
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window
                ?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            dialog.window
                ?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            dialog.window
                ?.setBackgroundDrawable(ColorDrawable(Color.BLACK))

        }
    }
}
