/*
 * Full-screen, non-cancelable dialog that shows the image passed in its arguments and lets the
 * user pick a replacement from the gallery. A picked Uri becomes a file path in one of two ways:
 * directly, when it is a file Uri, or otherwise later through the PickiT completion callback.
 * Either way the path goes to openUploadHint, which opens UploadInteriorDialog with that path and
 * closes this dialog.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import com.bumptech.glide.Glide
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.databinding.ReuploadInterior360DialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale

class ReUploadInterior360Dialog : BaseDialogFragment<VideoHotspotViewModel, ReuploadInterior360DialogBinding>(),
    PickiTCallbacks {
    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ReuploadInterior360DialogBinding.inflate(inflater, container, false)

    /**
     * Last resolved path of the picked image, assigned just before it is handed to openUploadHint.
     */
    private var filePath: String? = null
    var pickIt: PickiT? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        // The FILE_PATH argument is the image currently shown for preview; a null path leaves the
        // image view empty.
        arguments?.let {
            showImage(it.getString(AppConstants.FILE_PATH))
        }

        binding.btReUploadNow.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        // PickiT is created only here, so pickIt stays null until the view exists, which is why
        // the picker callback calls it through a safe call.
        pickIt = PickiT(requireContext(), this, requireActivity())

        // Back presses and outside taps do not close the dialog; only Cancel or a resolved pick
        // does.
        isCancelable = false
    }

    private fun showImage(path: String?) {
        path?.let {
            Glide.with(this).load(it).into(binding.ivRicoImage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume: the window fills the screen, hides the status bar and gets a
        // black background.
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)

            it.window?.let { window ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }

            it.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * gallery
     */
    private val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            try {
                // toFile accepts only file-scheme Uris and throws for others such as content Uris,
                // so gallery picks usually fall through to PickiT.
                filePath = it.toFile().path
                openUploadHint(filePath)
            } catch (ex: Exception) {
                // Non-file URIs are resolved to a path through PickiT
                pickIt?.getPath(uri, Build.VERSION.SDK_INT)
            }
        }
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        // A null path from PickiT is ignored and the dialog stays open for another attempt.
        if (path != null) {
            filePath = path
            openUploadHint(filePath)
        }
    }

    private fun openUploadHint(filePath: String?) {
        val bundle = Bundle()
        bundle.putString(AppConstants.FILE_PATH, filePath)

        // The hint dialog is shown on the activity's fragment manager, so it stays up after this
        // dialog dismisses itself.
        val interiorHintDialog = UploadInteriorDialog()
        interiorHintDialog.arguments = bundle
        interiorHintDialog.show(requireActivity().supportFragmentManager,
            "InteriorHintDialog")

        dismiss()
    }

    /**
     * PickiT's progress, start and Uri-returned callbacks need no action here.
     */
    override fun PickiTonProgressUpdate(progress: Int) {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonUriReturned() {

    }

}
