/*
 * A near full-screen dialog that shows a hosted PDF of shooting guidelines in a WebView, through
 * an embedded online document viewer page. onViewCreated sets the locale, wires the close icon and
 * loads the page. onResume sizes the window and leaves a transparent band at the top.
 */
package com.valdanix.dashboardV2.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebViewClient
import com.valdanix.base.BaseDialogFragment
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.databinding.VideoShootGuidelineDialogBinding
import com.valdanix.needs.utils.setLocale

class VideoShootGuidelineDialog : BaseDialogFragment<RegistrationDataViewModel, VideoShootGuidelineDialogBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoShootGuidelineDialogBinding =
        VideoShootGuidelineDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = RegistrationDataViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The viewer page needs JavaScript to render the document.
        binding.webView.settings.javaScriptEnabled = true // enable javascript

        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://static.vendor.example/app/NERF-Shooting-Guidelines.pdf")



        // A plain WebViewClient keeps links followed inside the page in this WebView instead of
        // handing them to another app.
        binding.webView.webViewClient = object : WebViewClient() {}
    }

    override fun onResume() {
        super.onResume()

        val window = dialog?.window

        window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            setGravity(Gravity.BOTTOM)

            // 150 dp becomes pixels for this screen; at density 2.0 that is 300 px.
            val top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150f,
                resources.displayMetrics
            ).toInt()

            val view = window?.findViewById<View>(android.R.id.content)
            // Top padding on the content view pushes the layout down, so the top 150 dp shows the
            // transparent background.
            view?.setPadding(0, top, 0, 0)
        }
    }
}
