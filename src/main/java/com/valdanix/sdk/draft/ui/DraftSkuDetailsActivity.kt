/*
 * Hosts DraftSkuDetailsFragment inside flContainer: onCreate inflates the binding, sets it as
 * content, calls setLocale, paints the status bar white and adds the fragment on first creation
 * only. The binding field is lateinit and assigned in onCreate, so onConnectionChange reads
 * binding.root and must not run before onCreate has set it.
 */
package com.valdanix.sdk.draft.ui

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseActivity
import com.valdanix.sdk.databinding.ActivityDraftSkuDetailsBinding
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.showConnectionChangeView

class DraftSkuDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityDraftSkuDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftSkuDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        this.setLocale()

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
        // Dark status bar icons on the white status bar
        windowInsetsController.isAppearanceLightStatusBars = true
        // The details fragment fills flContainer. It is added only when there is no
        // savedInstanceState.
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding here again would stack a second copy over it.
            supportFragmentManager.beginTransaction()
                    .add(binding.flContainer.id, DraftSkuDetailsFragment()).commit()
        }
    }

    override fun onConnectionChange(isConnected: Boolean) {
        showConnectionChangeView(this,isConnected,binding.root)
    }
}
