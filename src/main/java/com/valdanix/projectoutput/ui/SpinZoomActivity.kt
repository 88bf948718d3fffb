/*
 * Shows a web page from the "url" extra in a full-screen WebView with JavaScript and DOM storage
 * enabled. The minimise button closes the activity. WebView state is saved in onSaveInstanceState
 * and restored in onCreate, so the page is loaded from the URL only when nothing was restored.
 */
package com.valdanix.projectoutput.ui

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.base.AppViewModelFactory
import com.valdanix.databinding.ActivitySpinZoomBinding
import com.valdanix.projectoutput.data.ProcessedViewModelApp

class SpinZoomActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySpinZoomBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpinZoomBinding.inflate(layoutInflater)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)

        //view models
        var processViewModel = ViewModelProvider(
            this,
            AppViewModelFactory()
        ).get(ProcessedViewModelApp::class.java)

        val webSettings: WebSettings = binding.webView.getSettings()
        // With false, only the in-memory cache is cleared and disk cache files are kept.
        binding.webView.clearCache(false)
        // restored is null both on first creation and when restoreState returns null, and either
        // case triggers a fresh load below.
        val restored = savedInstanceState?.let { binding.webView.restoreState(it) }
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true

        if (restored == null) binding.webView.loadUrl(intent.getStringExtra("url").toString())
        binding.ivMinimise.setOnClickListener {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the WebView history in the bundle that onCreate passes to restoreState.
        binding.webView.saveState(outState)
    }
}
