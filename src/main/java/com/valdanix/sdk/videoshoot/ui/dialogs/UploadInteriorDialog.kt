/*
 * A full-screen, non-cancelable dialog that previews an interior image, lets the user pick a
 * replacement from the gallery, and on confirm stores it as the "360int" shoot entry. The path
 * reaches filePath in one of three ways: the FILE_PATH argument, a file URI from the picker, or
 * PickiT resolving any other URI and reporting back through PickiTonCompleteListener. Each of
 * these also redraws the preview. Confirming saves the entry on the IO dispatcher, then on the
 * main thread starts the upload service and raises view-model flags. The dismissInteriorDialog
 * observer then starts the upload service again, clears the flag and closes the dialog.
 */
package com.valdanix.sdk.videoshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.databinding.UploadInteriorDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.startUploadingService
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadInteriorDialog : BaseDialogFragment<VideoHotspotViewModel, UploadInteriorDialogBinding>(),
      PickiTCallbacks {

    /**
     * Stays null until onViewCreated, so a non-file URI returned before then is dropped by the
     * safe call.
     */
    var pickIt: PickiT? = null
    private var filePath: String? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                try {
                    filePath = uri.toFile().path
                    showImage(filePath)
                } catch (e: Exception) {
                    // not a file uri, resolve the real path through PickiT
                    if (uri != null)
                        // The resolved path arrives asynchronously in PickiTonCompleteListener,
                        // not here.
                        pickIt?.getPath(uri, Build.VERSION.SDK_INT)
                }
            }
        }

    override fun getViewModel() = VideoHotspotViewModel::class.java
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        binding.btnSkip.text = getString(R.string.re_upload)
        binding.btUploadNow.text = getString(R.string.confirm)

        pickIt = PickiT(
            requireContext(),
            this,
            requireActivity()
        )
        // Back presses and outside taps cannot close the dialog; only the dismiss in the observer
        // below does.
        isCancelable = false
        // Without this argument the preview stays empty, and confirm does nothing until the user
        // picks an image.
        arguments?.getString(AppConstants.FILE_PATH)?.let {
            filePath = it
            showImage(filePath)
        }

        clickListeners()

        viewModel.dismissInteriorDialog
            .observe(viewLifecycleOwner) {
                // Resetting the flag to null below means a later observer does not receive true
                // again and dismiss on attach.
                if (it != null && it) {
                    requireContext().startUploadingService("UploadInteriorDialog",ServerSyncTypes.UPLOAD)
                    viewModel.dismissInteriorDialog.value = null
                    dismiss()
                }
            }
    }

    /**
     * A null path leaves the current preview unchanged.
     */
    private fun showImage(filePath: String?) {
        filePath?.let {
            Glide.with(this)
                .load(it)
                .into(binding.ivRicoImage)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.let {
            // Set in onResume, when the dialog window exists, so the dialog fills the screen
            // instead of wrapping its content.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            it.window?.let { window ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            it.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.BLACK)
            )

        }
    }

    private fun clickListeners() {
        binding.btnSkip.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        binding.btUploadNow.setOnClickListener {
            // If no path has been set, the tap is ignored.
            filePath?.let { filePath ->
                if (viewModel.shootList.value == null)
                    viewModel.shootList.value = arrayListOf()

                // Only the first "360int" entry is ever reused, so this flow keeps a single
                // interior image.
                val existingInteriorImage = viewModel.shootList.value?.find {
                    it.image_category == "360int"
                }

                if (existingInteriorImage == null) {

                    // For example, skuName "car a" and uuid "u1" give "CAR A_u1_360int_1.jpg". A
                    // null sku turns each of these ids into the text "null".
                    val shootData = ShootData(
                        capturedImage = filePath,
                        project_id = viewModel.sku?.projectId.toString(),
                        sku_id = viewModel.sku?.skuId.toString(),
                        image_category = "360int",
                        auth_key = Utilities.getPreference(BaseApplication.context,
                            AppConstants.AUTH_KEY).toString(),
                        overlayId = 0,
                        sequence = 1,
                        name = "${
                            viewModel.sku?.skuName?.uppercase(
                                Locale.ROOT)
                        }_${viewModel.sku?.uuid}_360int_1.jpg"
                    )

                    // The entry is added to the in-memory list before it is saved to storage.
                    viewModel.shootList.value?.add(shootData)
                    
                    // insertImage runs off the main thread. The LiveData values are set only in
                    // the nested Main launch, because setValue must be called on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.insertImage(shootData)
                        lifecycleScope.launch(Dispatchers.Main) {
                            //for uploading
                            BaseApplication.context.startUploadingService("UploadInteriorDialog",ServerSyncTypes.UPLOAD)
                            viewModel.checkAllMandatoryClicked.value = true
                            viewModel.showInteriorDetails.value = true
                            // This value triggers the observer in onViewCreated, which dismisses
                            // the dialog.
                            viewModel.dismissInteriorDialog.value = true

                        }
                    }
                } else {
                    // The object already in shootList is changed in place, so the list and the
                    // saved row both carry the new path.
                    existingInteriorImage.capturedImage = filePath
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.insertImage(existingInteriorImage)
                        lifecycleScope.launch(Dispatchers.Main) {
                            //for uploading
                            BaseApplication.context.startUploadingService("UploadInteriorDialog",ServerSyncTypes.UPLOAD)
                            viewModel.checkAllMandatoryClicked.value = true
                            viewModel.showInteriorDetails.value = true
                            viewModel.dismissInteriorDialog.value = true

                        }
                    }
                }
            }
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UploadInteriorDialogBinding {
        return UploadInteriorDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Only the completion callback is used; the start, progress and URI callbacks do nothing.
     */
    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        // Only the path is checked: a null path leaves the previous filePath and preview as they
        // were, whatever the other flags say.
        path?.let {
            filePath = it
            showImage(it)
        }
    }
}
