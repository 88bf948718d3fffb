/*
 * Starts an interior 360 image by letting the user either upload a picture from the device or
 * shoot one with a Ricoh Theta camera. An upload goes through the system content picker, and a
 * file URI is turned into a path directly. Any other URI is handed to PickiT, whose completion
 * callback delivers the path. Either way the path reaches showImage, which opens the confirmation
 * dialog and closes this one. Shooting either opens the camera preview or asks the host, through a
 * view-model flag, to open the scan screen.
 */
package com.valdanix.sdk.ricohtheta.dialogs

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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartInterior360Dialog: BaseDialogFragment<VideoHotspotViewModel, Shoot360ImageDialogBinding>(),
    PickiTCallbacks{
    val TAG = "StartInterior360Dialog"
    /**
     * Path of a picked file, set only when the picker returns a URI that can be read as a file.
     */
    private var filePath: String? = null
    /**
     * Created in onViewCreated, so it is null until the view exists; calls made through ?. before
     * then do nothing.
     */
    var pickIt: PickiT? = null

    /**
     * Scoped to the activity, so the host and its other fragments see the same openScanActivity
     * flag this dialog sets.
     */
    internal val shootViewModel by activityViewModels<ShootViewModel>()

    /**
     * Registered in a property initializer because the result launcher must be registered before
     * the fragment is created.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                try {
                    // toFile only accepts file-scheme URIs and throws for any other, which sends
                    // the URI to the catch branch.
                    val file = uri.toFile()
                    filePath = file.path
                    showImage(filePath.toString())
                } catch (e: Exception) {
                    // Non-file URIs (e.g. content://) are resolved through PickiT
                    uri?.let {
                        // Resolves asynchronously; the path comes back through
                        // PickiTonCompleteListener, not as a return value.
                        pickIt?.getPath(it, Build.VERSION.SDK_INT)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mContext = requireContext()
        setLocale(mContext)

        binding.apply {
            tvCaptureTitle.text = LanguageDataParsing
                .getValueForAppScreenKey("capture_via_ricoh_theta", "ricohCameraFlow")

            tvCaptureSubtitle.text = LanguageDataParsing
                .getValueForAppScreenKey("shoot_your_interior_360", "ricohCameraFlow")

            tvUploadTitle.text = LanguageDataParsing
                .getValueForAppScreenKey("upload", "ricohCameraFlow")

            tvUploadSubTitle.text = LanguageDataParsing
                .getValueForAppScreenKey("upload_interior_360_image", "ricohCameraFlow")

            tvMainHeading.text = LanguageDataParsing
                .getValueForAppScreenKey("start_interior_360_image", "ricohCameraFlow")

            tvSubHeading.text = LanguageDataParsing
                .getValueForAppScreenKey("shoot_or_upload_360", "ricohCameraFlow")

            btSave.text = LanguageDataParsing.getValueForAppScreenKey("Save", "CompleteVehicleShoot")
            btCancel.text = LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")

            // Save starts disabled.
            btSave.enable(false)

            // This dialog is passed as the callback target, so resolved paths end up in
            // PickiTonCompleteListener.
            pickIt = PickiT(requireContext(),this@StartInterior360Dialog, requireActivity())
            val cameFrom = arguments?.getString(AppConstants.FROM_CATALOG)
            listeners()

            viewModel.dismissStartInteriorShootDialog.observe(viewLifecycleOwner){
                it.let {
                    if (it){
                        dismiss()
                        // Resets the flag after closing, so a stored true is not delivered again
                        // to a later observer and does not close it at once.
                        viewModel.dismissStartInteriorShootDialog.value = false
                    }
                }
            }

        }

    }

    private fun listeners() {
        binding.apply {
            llUpload.setOnClickListener{
                pickImageLauncher.launch("image/*")
            }

            btCancel.setOnClickListener{
                val additional360ViewDialog = Additional360ViewDialog()

                // The comparison is case-sensitive, and a null cameFrom does not match, so it
                // falls through without arguments.
                if (viewModel.cameFrom.equals(AppConstants.FROM_CATALOG,false)){
                    val bundle = Bundle()
                    bundle.putString(AppConstants.FROM_CATALOG, AppConstants.FROM_CATALOG)
                    additional360ViewDialog.arguments = bundle
                }

                // The follow-up dialog is shown before this one is dismissed, so it is already on
                // screen while this one closes.
                additional360ViewDialog.show(
                    requireActivity().supportFragmentManager, TAG)
                dismissWithDelay()
            }

            llShoot.setOnClickListener {

                captureEvent(
                    BaseApplication.getContext(),
                    "choose_method_ricoh", hashMapOf<String, Any>().apply {
                        // A null id is sent as the text "null", because toString is called on the
                        // nullable value.
                        put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
                        put("project_id", viewModel.sku?.projectId.toString())
                        put("sku_id", viewModel.sku?.skuId.toString())
                        put(AppConstants.EVENT, AppConstants.SCREENVIEW)
                    }
                )

                // Defaults to false when the flag was never stored, so a fresh install takes the
                // not-connected branch.
                if (!Utilities.getBool(requireContext(),AppConstants.IS_RICOH_CAMERA_CONNECTED,false)) {
                    lifecycleScope.launch {
                        // The device list is fetched off the main thread, and the result flags are
                        // then set on Main, because LiveData.value must be set on the main thread.
                        withContext(Dispatchers.IO){
                            viewModel.getRicohDeviceList()

                            withContext(Dispatchers.Main){
                                // In the catalog flow the activity-scoped view model is signalled;
                                // otherwise the dialog's own view model is.
                                if (viewModel.cameFrom.equals(AppConstants.FROM_CATALOG,false)){
                                    shootViewModel.openScanActivity.value = true
                                }else{
                                    viewModel.openScanActivity.value = true
                                }
                            }
                        }
                    }
                }else{
                    // If a camera is already marked as connected, the scan step is skipped and the
                    // preview opens directly.
                    ThetaPreviewDialog().show(requireActivity().supportFragmentManager, "ThetaCameraPreviewDialog")
                }
            }
        }
    }

    /**
     * Passes the path to the confirmation dialog through its arguments, then closes this dialog
     * with a delay.
     */
    private  fun showImage(filePath: String?) {
        val bundle = Bundle()
        bundle.putString(AppConstants.FILE_PATH,filePath)
        Interior360ConfirmationDialog().apply {
            this.arguments = bundle
            this.show(this@StartInterior360Dialog.requireActivity().supportFragmentManager, "interior360ConfirmationDialog")
        }
        dismissWithDelay()
    }

    override fun onResume() {
        super.onResume()
        // The window is sized in onResume because by then the dialog's window exists; it is made
        // full screen with a black background.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun getViewModel(): Class<VideoHotspotViewModel> {
        return VideoHotspotViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Shoot360ImageDialogBinding {
        return Shoot360ImageDialogBinding.inflate(inflater, container, false)
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    /**
     * A null path is ignored, so nothing is shown and this dialog stays open.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        path?.let {
            showImage(it)
        }
    }

    override fun PickiTonUriReturned() {
    }
}
