/*
 * Shows a full-screen dialog with a localized connection-error hint that only the close icon can
 * dismiss. onViewCreated fills the text and wires the close button. onResume then stretches the
 * dialog window to match its parent, sets fullscreen flags, hides the status bar and makes the
 * window background transparent.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.ThetaConnectionErrorDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel

class ThetaConnectionErrorDialog : BaseDialogFragment<VideoHotspotViewModel,
        ThetaConnectionErrorDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        binding.tvHint.text = LanguageDataParsing.getValueForAppScreenKey("connection error","ricohCameraFlow")

        // With cancel disabled, neither back presses nor outside taps close the dialog; ivClose is
        // the only way out.
        isCancelable = false


        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }


    /**
     * The window settings live here because the dialog's window exists by the time onResume runs,
     * and they are reapplied on every resume.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // hide the status bar
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // A transparent background keeps the default dialog frame from showing behind the
        // full-screen layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ThetaConnectionErrorDialogBinding {
        return   ThetaConnectionErrorDialogBinding.inflate(inflater, container, false)
    }

    override fun getViewModel() = VideoHotspotViewModel::class.java
}
