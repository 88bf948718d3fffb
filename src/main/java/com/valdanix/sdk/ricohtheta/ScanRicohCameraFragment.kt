package com.valdanix.sdk.ricohtheta

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentScanRicohCameraBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.ricohtheta.activity.ScanThetaActivity
import com.valdanix.sdk.ricohtheta.dialogs.ConnectToThetaWifiDialog
import com.valdanix.sdk.ricohtheta.manager.QRCodeAnalyzer
import java.util.concurrent.Executors

/**
 * Reads the THETA camera's serial number off its label (CameraX preview + text recognition); the first
 * one read opens the Wi-Fi dialog. "Enter manually" opens the same dialog empty.
 */
class ScanRicohCameraFragment : BaseFragment<VideoHotspotViewModel, FragmentScanRicohCameraBinding>() {

    private val analyzerExecutor = Executors.newSingleThreadExecutor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = LanguageDataParsing.getValueForAppScreenKey("Register Camera", "ricohCameraFlow")

        binding.btEnterManually.setOnClickListener {
            ConnectToThetaWifiDialog().show(requireActivity().supportFragmentManager, "ScanThetaCameraActivity")
        }
        binding.ivBack.setOnClickListener { requireActivity().finishAfterTransition() }

        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = try {
                cameraProviderFuture.get()
            } catch (e: Exception) {
                Log.d(TAG, "startCamera: ${e.message}")
                return@addListener
            }
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(analyzerExecutor, QRCodeAnalyzer(ScanThetaQrCodeListener(requireActivity() as ScanThetaActivity)))
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        analyzerExecutor.shutdown()
    }

    override fun getViewModel() = VideoHotspotViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentScanRicohCameraBinding.inflate(inflater, container, false)

    companion object {
        const val TAG = "ScanRicohCameraFragment"
    }
}
