/*
 * On view creation the fragment asks CameraX for its provider. Once that resolves on the main
 * thread, it binds the preview and a maximum-quality ImageCapture to the view's lifecycle. The
 * button and the volume key both call captureImage, which closes the shared shutterEnabled gate
 * and saves asynchronously into a per-SKU file. onImageSaved turns that file into ShootData, and
 * the gate stays closed until enableCameraButton emits true.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentCameraBinding
import com.valdanix.sdk.hotspots.data.TapFocusExposure
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Swipe
import com.valdanix.sdk.shoot.ui.dialogs.ConfirmReshootDialog
import org.json.JSONObject
import java.io.File

/**
 * The image shoot's camera: CameraX preview and a capture into a file. The shutter is the capture
 * button or the volume-down key (ShootActivity flips onVolumeKeyPressed); the saved picture becomes
 * the view model's shootData and goes to the confirmation dialog.
 */
class CameraFragment : BaseFragment<ShootViewModel, FragmentCameraBinding>(),
    TapFocusExposure.SwipeListener {

    /**
     * These are set only in startCamera, so they stay null until the camera is bound and remain
     * null if binding fails.
     */
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    /**
     * setZoom below goes through ?., so zoom events are dropped while no listener is set.
     */
    var pinchListener: TapFocusExposure? = null
    /**
     * This is null until the provider resolves, and captureImage does nothing before then.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Each capture clears this, and only a true from enableCameraButton sets it back.
     */
    private var shutterEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCamera()
        binding.cameraCaptureButton.setOnClickListener { captureImage() }
        binding.ivBackBtn.setOnClickListener { requireActivity().onBackPressed() }
        // The volume key shares captureImage with the button, so the same gate stops double shots
        // from either source.
        viewModel.onVolumeKeyPressed.observe(viewLifecycleOwner) { captureImage() }
        viewModel.enableCameraButton.observe(viewLifecycleOwner) { if (it) shutterEnabled = true }
        viewModel.setZoom.observe(viewLifecycleOwner) { pinchListener?.setZoom(it) }
    }

    private fun startCamera() {
        // A device without a CameraX implementation (or camera) has no provider: no preview then.
        val cameraProviderFuture = try {
            ProcessCameraProvider.getInstance(requireContext())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        }
        cameraProviderFuture.addListener({
            // The provider can resolve after the fragment is removed, and binding then would use a
            // dead view and lifecycle.
            if (!isAdded) return@addListener
            val preview = Preview.Builder().build()
                .also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build()
            try {
                val cameraProvider = cameraProviderFuture.get()
                // Unbinding first drops use cases from any earlier binding, so this bind starts
                // clean. The camera then closes with the view's lifecycle.
                cameraProvider.unbindAll()
                val camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture
                )
                cameraControl = camera.cameraControl
                cameraInfo = camera.cameraInfo
                binding.viewFinder.viewTreeObserver.addOnGlobalLayoutListener(
                    CameraFragmentPreviewListener(binding.viewFinder, 0, this)
                )
            } catch (e: Exception) {
                // A failed bind leaves cameraControl and cameraInfo null, while imageCapture is
                // set but unbound.
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Takes a picture into the SKU's file; a disabled shutter (dialog open) takes none. */
    fun captureImage() {
        val capture = imageCapture ?: return
        if (!shutterEnabled) return
        // Closing the gate before the asynchronous save drops a second press that arrives while
        // the file is written.
        shutterEnabled = false
        viewModel.enableCameraButton.value = false
        val file = imageFile()
        // Callbacks run on the main executor, so they can set LiveData values and show dialogs
        // directly.
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onImageSaved(file)
                }

                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    viewModel.enableCameraButton()
                }
            })
    }

    fun imageFile(): File {
        // mkdirs is harmless when the folder exists. A SKU uuid abc captured at millisecond 123
        // gives Spyne/abc_123.jpg, and without a SKU the view model's uuid is used.
        val dir = File(requireContext().filesDir, "Spyne").apply { mkdirs() }
        return File(dir, "${viewModel.sku?.uuid ?: viewModel.uuid}_${System.currentTimeMillis()}.jpg")
    }

    /** The callback CameraX is given for a saved picture: the shot goes to the confirmation dialog. */
    fun onImageSaved(file: File) {
        // The save can finish after the user has left. Then the shot is dropped and the gate stays
        // closed.
        if (!isAdded) return
        val overlayName = viewModel.displayName ?: ""
        // Frame numbers are one-based, so currentShoot 0 gives 1. A missing or non-numeric
        // frameAngle gives 0, a missing image type gives Exterior, and zoom defaults to 1 in the
        // metadata JSON.
        val shootData = ShootData(
            file.path,
            viewModel.projectId.value,
            viewModel.sku?.uuid ?: viewModel.uuid,
            viewModel.selectedImageType ?: "Exterior",
            Utilities.getPreference(requireContext(), AppConstants.AUTH_KEY).toString(),
            viewModel.overlayId,
            viewModel.currentShoot + 1,
            viewModel.frameAngle?.toIntOrNull() ?: 0,
            overlayName,
            overlayName,
            JSONObject().apply {
                put("overlayName", overlayName)
                put("zoom", viewModel.zoomValue.value ?: 1f)
            }.toString()
        )
        viewModel.shootData.value = shootData
        // The list is changed in place with no new value set, so shootList observers are not
        // notified by this line.
        viewModel.shootList.value?.add(shootData)
        ConfirmReshootDialog().show(requireActivity().supportFragmentManager, "ConfirmReshootDialog")
    }

    override fun onSwipe(swipe: Swipe) {}

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCameraBinding.inflate(inflater, container, false)
}
