/*
 * Shows a full-screen dialog with a transparent background that asks whether to shoot or upload an
 * interior 360 image. The answer is reported by writing a string into the shared
 * VideoHotspotViewModel's addMoreImage, and then the dialog dismisses itself. The shootType
 * argument picks the wording of that string: "upload" or "capture" when it is "addMore", and
 * "reupload" or "recapture" otherwise. All headings are looked up through LanguageDataParsing by
 * key and screen name.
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
import com.valdanix.sdk.databinding.ReselectInterior360DialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel

class ReselectInterior360Dialog :
    BaseDialogFragment<VideoHotspotViewModel, ReselectInterior360DialogBinding>() {
    /**
     * Any value other than "addMore" switches both buttons to the "re" strings; for example, a
     * shootType of "retake" makes the upload tap post "reupload".
     */
    var shootType = "addMore"
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ReselectInterior360DialogBinding {
        return ReselectInterior360DialogBinding.inflate(inflater, container,false)
    }

    override fun viewModelClass(): Class<VideoHotspotViewModel> {
        return VideoHotspotViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, stretching the window to full size and hiding the status bar.
        // The background is set to transparent, so only the inflated layout is drawn.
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

        binding.tvHeading.text =  LanguageDataParsing.getValueForAppScreenKey("addInterior360", "interiorRechoThertaScreen")
        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("shootOrUpload", "interiorRechoThertaScreen")

        binding.tvShoot.text =  LanguageDataParsing.getValueForAppScreenKey("startShootFavHeading",
            "startShootFav")

        binding.tvUploadTitle.text = LanguageDataParsing.getValueForAppScreenKey("upload",
            "ricohCameraFlow")

        // If there are no arguments or no "shootType" key, the default "addMore" is kept.
        arguments?.getString("shootType")?.let { shootType = it }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.llUpload.setOnClickListener {
            // The string is set before dismiss(), so observers of addMoreImage see the choice
            // whether or not this dialog is still attached.
            viewModel.addMoreImage.value =
                if (shootType == "addMore") "upload"
                else "reupload"
            dismiss()
        }

        binding.llShoot.setOnClickListener {
            viewModel.addMoreImage.value =
                if (shootType == "addMore") "capture"
                else "recapture"
            dismiss()
        }
    }
}
