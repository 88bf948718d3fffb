/*
 * Shows a full-screen dialog with a black background that starts an interior 360 image, either by
 * capturing it with a Ricoh Theta or by uploading an existing picture. Shoot logs an analytics
 * event and sets openScanActivity to true for some other observer to act on. Upload opens the
 * system content picker and turns the returned Uri into a file path, trying Uri.toFile first and
 * falling back to PickiT, whose result comes back through PickiTonCompleteListener. Either path
 * ends in showImage, which hands the path to Interior360ConfirmationDialog and closes this dialog.
 * The view model's dismissStartInteriorShootDialog flag lets outside code close it too.
 */
package com.valdanix.sdk.ricohtheta

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.dashboard.ui.enable
import com.valdanix.sdk.databinding.Shoot360ImageDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.ui.VideoShootStateDialog
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale

class StartInterior360Dialog :
    BaseDialogFragment<VideoHotspotViewModel, Shoot360ImageDialogBinding>(), PickiTCallbacks {
    val TAG = "StartInterior360Dialog"
    /**
     * This is filled only on the direct file-Uri route; the PickiT route passes its path straight
     * to showImage.
     */
    private var filePath: String? = null
    /**
     * This is created in onViewCreated; the picker fallback uses a safe call, so nothing is
     * resolved if it is still null.
     */
    var pickIt: PickiT? = null

    /**
     * The launcher is registered as a property initializer because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                try {
                    filePath = uri.toFile().path
                    showImage(filePath!!)
                } catch (e: Exception) {
                    // PickiT resolves the path asynchronously and reports the result to
                    // PickiTonCompleteListener.
                    uri?.let { pickIt?.getPath(it, Build.VERSION.SDK_INT) }
                }

            }
        }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): Shoot360ImageDialogBinding {
        return Shoot360ImageDialogBinding.inflate(inflater, container, false)
    }

    override fun viewModelClass(): Class<VideoHotspotViewModel> {
        return VideoHotspotViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        binding.tvCaptureTitle.text =
            LanguageDataParsing.getValueForAppScreenKey("capture_via_ricoh_theta",
                "ricohCameraFlow")

        binding.tvCaptureSubtitle.text =  LanguageDataParsing.getValueForAppScreenKey("shoot_your_interior_360",
            "ricohCameraFlow")

        binding.tvUploadTitle.text = LanguageDataParsing.getValueForAppScreenKey("upload",
            "ricohCameraFlow")

        binding.tvUploadSubTitle.text = LanguageDataParsing.getValueForAppScreenKey("upload_interior_360_image",
            "ricohCameraFlow")

        binding.tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey("start_interior_360_image",
            "ricohCameraFlow")

        binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey("shoot_or_upload_360",
            "ricohCameraFlow")

        binding.btSave.text =
            LanguageDataParsing.getValueForAppScreenKey("Save", "CompleteVehicleShoot")

        binding.btCancel.text =  LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")

        binding.btSave.enable(false)


        // This passes itself as the callbacks, so resolved paths come back to this dialog.
        pickIt = PickiT(requireContext(), this, requireActivity())

        listeners()

        // The observer expects a non-null value. On true it dismisses the dialog and resets the
        // flag to false, so the stored true is not replayed to a later observer of the same view
        // model.
        viewModel.dismissStartInteriorShootDialog.observe(viewLifecycleOwner){
            if (it!!){
                dismiss()
                viewModel.dismissStartInteriorShootDialog.value = false
            }
        }
    }

    private fun listeners() {
        binding.llUpload.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        binding.btCancel.setOnClickListener {
            (VideoShootStateDialog()).show(requireActivity().supportFragmentManager, TAG)
            dismissWithDelay()
        }

        binding.llShoot.setOnClickListener {
           captureEvent(
               BaseApplication.context,
               "choose_method_ricoh",
               hashMapOf<String, Any>().apply {
                   put("project_id",viewModel.sku?.projectId.toString())
                   put("sku_id", viewModel.sku?.skuId.toString())
                   put(AppConstants.EVENT, AppConstants.SCREENVIEW)
               }
           )

            // This dialog stays open here; closing it relies on dismissStartInteriorShootDialog
            // being set later.
            viewModel.openScanActivity.value = true
        }

    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK));
    }

    /**
     * The confirmation dialog receives the path under AppConstants.FILE_PATH and is attached to
     * the activity's fragment manager, so it survives this dialog's dismissal.
     */
    private fun showImage(filePath: String) {
        val bundle = Bundle()
        bundle.putString(AppConstants.FILE_PATH, filePath)

        val confirmationDialog = Interior360ConfirmationDialog()
        confirmationDialog.arguments = bundle

        confirmationDialog.show(requireActivity().supportFragmentManager,
            "interior360ConfirmationDialog")

        dismissWithDelay()
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?,
    ) {
        // A null path, which happens when PickiT could not resolve the Uri, does nothing and
        // leaves the dialog open.
        path?.let {
            showImage(it)

            dismissWithDelay()
        }

    }

    /**
     * These are empty because the interface requires them; progress and start events are not
     * shown.
     */
    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonUriReturned() {
    }

}
