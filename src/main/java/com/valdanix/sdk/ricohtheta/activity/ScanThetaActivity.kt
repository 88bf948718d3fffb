package com.valdanix.sdk.ricohtheta.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.ActivityScanCamBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.ricohtheta.SavedRicohCameraFragment
import com.valdanix.sdk.ricohtheta.ScanRicohCameraFragment
import kotlinx.coroutines.launch

/**
 * Finds the THETA camera to join: the saved devices first when there are any, else (or on "register")
 * the scan of the camera's label. Its fragments and dialogs share this activity's view model, and the
 * one that joins the camera's Wi-Fi (or picks a 360 image) returns the result to the caller.
 */
class ScanThetaActivity : AppCompatActivity() {

    lateinit var shootViewModel: VideoHotspotViewModel
    private lateinit var binding: ActivityScanCamBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityScanCamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        shootViewModel = ViewModelProvider(this)[VideoHotspotViewModel::class.java]

        shootViewModel.removeSavedDeviceFragment.observe(this, ScanThetaActivityObserver {
            showCameraFragmentOnSuccess(ScanRicohCameraFragment())(it == true)
        })

        if (savedInstanceState == null) lifecycleScope.launch {
            loadRicohDeviceList()
            supportFragmentManager.beginTransaction().replace(
                R.id.flContainer,
                if (shootViewModel.ricohDeviceList.isEmpty()) ScanRicohCameraFragment() else SavedRicohCameraFragment()
            ).commit()
        }
    }
}
