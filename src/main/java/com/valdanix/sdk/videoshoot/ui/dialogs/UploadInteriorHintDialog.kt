/*
 * Shows a full-screen, non-cancelable hint about uploading a 360-degree interior image, using the
 * layout's own texts unless the stored locale is Arabic. In that case it swaps in hard-coded
 * Arabic strings. The Continue button is the only way to close it. Pressing it sets the view
 * model's showInteriorDialog flag and then dismisses the dialog.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.VideoInteriorHintDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

class UploadInteriorHintDialog :
    BaseDialogFragment<VideoHotspotViewModel, VideoInteriorHintDialogBinding>() {
    override fun getViewModel(): Class<VideoHotspotViewModel> =
        VideoHotspotViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoInteriorHintDialogBinding =
        VideoInteriorHintDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()
        // With cancel disabled, back presses and outside taps do nothing, so every close goes
        // through Continue and sets the flag.
        this.isCancelable = false

        // Only the exact preference value "ar" swaps the texts; any other value, or none, keeps
        // the layout defaults.
        if (Utilities.getPreference(requireContext(), AppConstants.LOCALE) == "ar") {

            binding.tvFirst.text =
                "اختر كاميرا تصوير بزاوية 360 درجة (Ricoh Theta، Capture 360، Insta 360)"
            binding.tvSecond.text =
                "سيتم استخدام الصورة المحفوظة بزاوية 360 درجة للتحميل في الوضع الداخلي بزاوية 360 درجة."
            binding.tvThird.text =
                "التقط صورة بزاوية 360 درجة وقم بتصديرها إلى الجهاز بتنسيق JPEG/ PNG."
            binding.tvTitle.text =
                "كيفية تحميل الصورة الداخلية"
            binding.btContinue.text =
                "فهمت"

        }

        binding.btContinue.setOnClickListener {
            // The flag is set before dismiss so that observers of showInteriorDialog are signalled
            // while this fragment still holds its view model.
            viewModel.showInteriorDialog.value = true
            this.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        dialog?.apply {
            // This runs on every resume, so the dialog window is resized to fill the screen, its
            // status bar is hidden and its background is black.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK));
        }

    }

}
