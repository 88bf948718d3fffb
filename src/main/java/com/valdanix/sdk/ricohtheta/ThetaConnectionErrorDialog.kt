/*
 * Shows a full-screen dialog with a transparent background and a localized "connection error" hint
 * for the Theta camera flow. Only its close icon can dismiss it, because back presses and outside
 * taps are disabled. It reuses the BaseDialogFragment binding and view-model setup with
 * VideoHotspotViewModel but never reads the view model itself.
 */
package com.valdanix.sdk.ricohtheta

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

class ThetaConnectionErrorDialog :
    BaseDialogFragment<VideoHotspotViewModel, ThetaConnectionErrorDialogBinding>() {
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ThetaConnectionErrorDialogBinding {
        return ThetaConnectionErrorDialogBinding.inflate(inflater, container,false)
    }

    override fun viewModelClass(): Class<VideoHotspotViewModel> {
        return VideoHotspotViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // This window setup matches the other Theta dialogs and is reapplied on every resume.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvHint.text =   LanguageDataParsing.getValueForAppScreenKey("connection error",
            "ricohCameraFlow")

        // This turns off dismissal by the back button and by touches outside, leaving ivClose as
        // the only way out.
        isCancelable = false

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
