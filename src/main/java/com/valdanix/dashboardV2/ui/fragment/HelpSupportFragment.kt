/*
 * Loads the support page given in the "url" argument into a WebView with JavaScript and DOM
 * storage turned on. Without that argument nothing is loaded.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.valdanix.base.BaseFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.FragmentHelpSupportBinding

/** Help and support: the support widget page whose address MainV2Activity hands in as "url". */
class HelpSupportFragment : BaseFragment<HomeViewModel, FragmentHelpSupportBinding>() {

    override fun getViewModel() = HomeViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // DOM storage lets the page use the web storage APIs.
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps the links the page follows inside this WebView instead
            // of handing them to a browser.
            webViewClient = WebViewClient()
            arguments?.getString("url")?.let { loadUrl(it) }
        }
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHelpSupportBinding.inflate(inflater, container, false)
}
