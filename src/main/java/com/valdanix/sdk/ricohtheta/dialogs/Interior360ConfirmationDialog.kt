/*
 * Shows a 360 interior image for the user to confirm, then turns it into an upload entry. The
 * image arrives as a local path under FILE_PATH or as a URL under THETA_IMAGE_URL, which
 * ricohURLToImage downloads to DCIM; either way it lands in filePath and is drawn by showImage.
 * The reshoot button either reopens ThetaPreviewDialog or picks a new image, via the GetContent
 * launcher or a PickiT fallback, and both routes write filePath again. On confirm, filePath and
 * the selected interior360 item become a ShootData that is inserted and uploaded, and
 * Additional360ViewDialog is shown. viewModel.cameFrom decides whether shootViewModel or viewModel
 * supplies the sku and stores the image.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.Interior360ConfirmationDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.ShootData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Dialog fragment that owns a VideoHotspotViewModel and also implements the PickiT callbacks, so
 * PickiT reports resolved paths back to it.
 */
class Interior360ConfirmationDialog : BaseDialogFragment<VideoHotspotViewModel, Interior360ConfirmationDialogBinding>(),
    PickiTCallbacks {

    /**
     * Shared with the hosting activity; it is read only when cameFrom is FROM_CATALOG, for the
     * sku, insertImage and addInterior360Overlay.
     */
    internal val shootViewModel by activityViewModels<ShootViewModel>()
    private var pickIt: PickiT? = null
    /**
     * Set by whichever argument is present; it picks the reshoot label, the analytics event names,
     * and whether reshoot opens the camera preview or the image picker.
     */
    private var capturedWithRicoh = false
    /**
     * The one image location the confirm button uses; the arguments, the picker, the PickiT
     * callback and the download each overwrite it.
     */
    var filePath: String?=null;
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied before any LanguageDataParsing lookup so the labels below resolve in the chosen
        // locale.
        requireContext().setLocale()
        // Used only as a fallback, when a picked Uri cannot be turned into a File directly.
        pickIt = PickiT(
            requireContext(), this,
            requireActivity()
        )
        binding?.btConfirm?.text= LanguageDataParsing.getValueForAppScreenKey("confirmText","projectsTab")
        binding?.tvReshoot?.text= LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")
        binding?.tvSubHeading?.text= LanguageDataParsing.getValueForAppScreenKey("Interior360image","interiorRechoThertaScreen")
        // capturedWithRicoh is still its initial false at this point, so this picks the Reupload
        // text; the argument blocks below set the final label.
        binding?.tvReshoot?.text=
            if (capturedWithRicoh)  LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer") else
                LanguageDataParsing.getValueForAppScreenKey("Reupload","interiorRechoThertaScreen")
        binding?.tvMainHeading?.text= LanguageDataParsing.getValueForAppScreenKey("interior image preview","ricohCameraFlow")
        // Back press and outside taps cannot close the dialog; the user must confirm or reshoot.
        isCancelable = false
        // If both keys are present, the URL block runs second, so capturedWithRicoh ends as true
        // and the downloaded file replaces filePath once the download finishes.
        arguments?.getString(AppConstants.FILE_PATH)?.let {
            capturedWithRicoh = false
            binding?.tvReshoot?.text=LanguageDataParsing.getValueForAppScreenKey("Reupload","interiorRechoThertaScreen")
            filePath = it
            showImage(filePath)
        }

        arguments?.getString(AppConstants.THETA_IMAGE_URL)?.let {
            capturedWithRicoh = true
            binding?.tvReshoot?.text=LanguageDataParsing.getValueForAppScreenKey("Reshoot","videoValidationPlayer")
            ricohURLToImage(it)
        }
        clickListeners()
    }

    /**
     * A null path is a no-op; Glide takes the path string as the source and loads it
     * asynchronously into the preview view.
     */
    internal fun showImage(filePath: String?) {
        filePath?.let {
            Glide.with(this)
                .load(it)
                .into(binding!!.ivCapturedImage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, once the dialog window exists, to stretch it to full screen with a
        // black background and hidden status bar.
        if (dialog != null) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
            dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * Declared as a property initializer so the launcher is registered before the fragment starts,
     * as the Activity Result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { value: Uri? ->
            try {
                value?.let {
                    // Uri.toFile only accepts file-scheme Uris and throws for anything else, such
                    // as content Uris, which sends control to the catch below.
                    filePath = it.toFile().path
                    showImage(filePath)
                }
            } catch (e: Exception) {
                // PickiT resolves the Uri to a path in the background and delivers it through
                // PickiTonCompleteListener.
                value?.let { pickIt?.getPath(it, Build.VERSION.SDK_INT) }
            }
        }

    /**
     * Both listeners first branch on cameFrom to choose the sku source, then on capturedWithRicoh
     * to choose the event name.
     */
    private fun clickListeners() {
        binding?.apply {
            tvReshoot.setOnClickListener {
                if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                    if (capturedWithRicoh) {
                        captureEvent(
                            context = BaseApplication.getContext(), event = "reshoot_ricoh_capture",
                            properties = HashMap<String, String>().apply {
                                // skuId.toString() yields the text "null" when there is no sku, so
                                // the event is still sent.
                                put("sku_id", shootViewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                        // Reshooting a captured image hands control to the camera preview and
                        // closes this dialog after a delay.
                        ThetaPreviewDialog().show(
                            requireActivity().supportFragmentManager,
                            "ThetaCameraPreviewDialog"
                        )
                        dismissWithDelay(this@Interior360ConfirmationDialog)
                    } else {
                        captureEvent(
                            context = BaseApplication.getContext(), event = "reshoot_ricoh_upload",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", shootViewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                        // Reuploading keeps this dialog open; the picked image comes back through
                        // pickImageLauncher and replaces the preview.
                        pickImageLauncher.launch("image/*")
                    }
                } else {
                    if (capturedWithRicoh) {
                        captureEvent(
                            context = BaseApplication.getContext(), event = "reshoot_ricoh_capture",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", viewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                        ThetaPreviewDialog().show(
                            requireActivity().supportFragmentManager,
                            "ThetaCameraPreviewDialog"
                        )
                        dismissWithDelay(this@Interior360ConfirmationDialog)
                    } else {
                        captureEvent(
                            context = BaseApplication.getContext(), event = "reshoot_ricoh_upload",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", viewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                        pickImageLauncher.launch("image/*")
                    }

                }
            }
            btConfirm.setOnClickListener {
                if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                    if (capturedWithRicoh) {
                        captureEvent(
                            context = BaseApplication.getContext(),
                            event = "submit_ricoh_capture",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", shootViewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                    } else {
                        captureEvent(
                            context = BaseApplication.getContext(),
                            event = "submit_ricoh_upload",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", shootViewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                    }
                } else {
                    if (capturedWithRicoh) {
                        captureEvent(
                            context = BaseApplication.getContext(),
                            event = "submit_ricoh_capture",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", viewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                    } else {
                        captureEvent(
                            context = BaseApplication.getContext(),
                            event = "submit_ricoh_upload",
                            properties = HashMap<String, String>().apply {
                                put("sku_id", viewModel.sku?.skuId.toString())
                                put(AppConstants.EVENT, AppConstants.CLICK)
                            }
                        )
                    }
                }
                // Set before the filePath check; it is reset to false only after the insert below,
                // so it stays true when there is no path or no selected item.
                viewModel.dismissStartInteriorShootDialog.value = true
                filePath?.let { filePath ->
                    if (viewModel.shootList.value == null)
                        viewModel.shootList.value = arrayListOf()

                    // The selected item supplies the overlay and sequence; an existing ShootData
                    // with the same overlayId is reused, so confirming the same overlay twice
                    // updates one entry instead of adding a second.
                    val interior360 = viewModel.interior360ImageList.firstOrNull { it.isSelected }
                    interior360?.let { item360 ->
                        var shootData = viewModel.shootList.value?.firstOrNull {
                            item360.overlayId == it.overlayId
                        }

                        val projectId =
                            if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                                shootViewModel.sku?.projectId.toString()
                            } else {
                                viewModel.sku?.projectId.toString()
                            }

                        val skuId =
                            if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                                shootViewModel.sku?.skuId.toString()
                            } else {
                                viewModel.sku?.skuId.toString()
                            }

                        // For example, skuName "car1", uuid "u7" and sequence 3 give
                        // "CAR1_u7_360int_3.jpg"; a missing sku puts "null" into each part.
                        val imageFileName =
                            if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                                "${shootViewModel.sku?.skuName?.uppercase()}_${shootViewModel.sku?.uuid}_360int_${item360.sequence}.jpg"
                            } else {
                                "${viewModel.sku?.skuName?.uppercase()}_${viewModel.sku?.uuid}_360int_${item360.sequence}.jpg"

                            }
                        if (shootData == null) {
                            shootData = ShootData(
                                capturedImage = filePath,
                                project_id = projectId,
                                sku_id = skuId,
                                image_category = "360int",
                                auth_key = Utilities.getPreference(
                                    BaseApplication.getContext(),
                                    AppConstants.AUTH_KEY
                                )
                                    .toString(),
                                overlayId = item360.overlayId,
                                sequence = item360.sequence,
                                name = imageFileName,
                                meta = JSONObject().apply {
                                    // Stored as a JSON string, carrying the overlay name and a
                                    // fixed 360Int tag.
                                    put("overlay_name", item360.overlayName)
                                    put("tag_id", "360Int")
                                }.toString()
                            )

                            viewModel.shootList.value?.add(shootData)
                        } else {
                            // Only the image path changes; the name, ids and meta keep the values
                            // from the first confirm.
                            shootData.capturedImage = filePath
                        }

                        // Marks the item done and clears isSelected, so a later confirm finds no
                        // selected item until another one is selected.
                        viewModel.interior360ImageList.firstOrNull { it.isSelected }
                            ?.apply {
                                isImageClicked = true
                                imagePath = filePath
                                isUploaded = true
                                imageName = shootData.name
                                isSelected = false
                            }
                        // Writes to the store off the main thread, then switches back to Main for
                        // the flag, the service start and the next dialog.
                        shootData?.let { shootData ->
                            lifecycleScope.launch(Dispatchers.IO) {
                                if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                                    // The catalog flow stores through the activity's
                                    // ShootViewModel; every other flow uses this dialog's own view
                                    // model.
                                    shootViewModel.insertImage(shootData)
                                } else {
                                    viewModel.insertImage(shootData)
                                }

                                // Launched after insertImage returns, so the upload service starts
                                // once the entry has been stored.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    viewModel.dismissStartInteriorShootDialog.value = false

                                    //start uploading service now
                                    BaseApplication.getContext().startUploadingService(
                                        "Interior360ConfirmationDialog",
                                        ServerSyncTypes.UPLOAD
                                    )
                                    // In the catalog flow the next dialog gets the FROM_CATALOG
                                    // argument, and addInterior360Overlay is raised before it is
                                    // shown.
                                    val dialog = Additional360ViewDialog()

                                    if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                                        val args = Bundle().apply {
                                            putString(
                                                AppConstants.FROM_CATALOG,
                                                AppConstants.FROM_CATALOG
                                            )
                                        }
                                        dialog.arguments = args
                                        shootViewModel.addInterior360Overlay.value = true
                                    }
                                    dialog.show(
                                        requireActivity().supportFragmentManager,
                                        "Additional360ViewDialog"
                                    )

                                    dismissWithDelay(this@Interior360ConfirmationDialog)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in the view lifecycle scope, so the download is cancelled if the view is destroyed; the
     * preview updates only when every step succeeds.
     */
    private fun ricohURLToImage(ricohURL: String) {
        binding?.apply {
           progressImageLoading.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                val url = URL(ricohURL)

                val image =
                    url.openStream().use { BitmapFactory.decodeStream(it) } ?: return@launch

                val stream = ByteArrayOutputStream()
                // Re-encodes as JPEG at quality 30 out of 100, trading detail for a smaller file.
                image.compress(Bitmap.CompressFormat.JPEG, 30, stream)
                val byteArray = stream.toByteArray()
                // For example, skuName "Car" and uuid "u7" give
                // ".../DCIM/PhotoStudio/Car-u7/Car-u7/"; both SDK branches build the same string.
                fun getOutputDirectory(): String {

                    val outputDirectory =
                        if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ).toString() + "/PhotoStudio/" +
                                        shootViewModel.sku?.skuName + "-" + shootViewModel.sku?.uuid + "/" +
                                        shootViewModel.sku?.skuName + "-" + shootViewModel.sku?.uuid +
                                        "/"
                            else
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ).toString() + "/PhotoStudio/" +
                                        shootViewModel.sku?.skuName + "-" + shootViewModel.sku?.uuid + "/" +
                                        shootViewModel.sku?.skuName + "-" + shootViewModel.sku?.uuid +
                                        "/"
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ).toString() + "/PhotoStudio/" +
                                        viewModel.sku?.skuName + "-" + viewModel.sku?.uuid + "/" +
                                        viewModel.sku?.skuName + "-" + viewModel.sku?.uuid +
                                        "/"
                            else
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM
                                ).toString() + "/PhotoStudio/" +
                                        viewModel.sku?.skuName + "-" + viewModel.sku?.uuid + "/" +
                                        viewModel.sku?.skuName + "-" + viewModel.sku?.uuid +
                                        "/"
                        }

                    // The directory is created before the File below is opened, because
                    // FileOutputStream does not create missing parents.
                    createOutputDirectory(outputDirectory)
                    return outputDirectory
                }
                //to gice image name acc to sku
                val saveFileName =
                    if (viewModel.cameFrom == AppConstants.FROM_CATALOG) {
                        "${shootViewModel.sku?.skuName?.uppercase()}_${shootViewModel.sku?.uuid}_360Interior${System.currentTimeMillis()}.jpg"
                    } else {
                        "${viewModel.sku?.skuName?.uppercase()}_${viewModel.sku?.uuid}_360Interior${System.currentTimeMillis()}.jpg"
                    }
                val photoFile = File(
                    getOutputDirectory(),
                    saveFileName
                )

                val fileOutPutStream =
                    FileOutputStream(photoFile)

                fileOutPutStream.write(byteArray)
                fileOutPutStream.close()
                // filePath is written from the IO thread here and read later on the main thread by
                // showImage and the confirm button.
                filePath = photoFile.path
                // Views may be touched only on Main; the safe call on binding skips the update if
                // the view has already gone.
                withContext(Dispatchers.Main) {
                    binding?.progressImageLoading?.visibility = View.GONE
                    showImage(filePath)
                }
                } catch (e: Exception) {
                    // Any network, decode or write error is only logged; filePath keeps its
                    // earlier value.
                    Log.e("Interior360Confirmation", "Theta image download failed", e)
                }
            }
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = Interior360ConfirmationDialogBinding.inflate(inflater,container,false)

    override fun getViewModel() = VideoHotspotViewModel::class.java
    /**
     * mkdirs also creates missing parents; its result is only logged, so a failed creation shows
     * up later as a write error in the download's catch.
     */
    fun createOutputDirectory(outputDirectory: String) {
        val directory = File(outputDirectory)
        if (!directory.exists()) {
            val isCreated = directory.mkdirs()
            if (isCreated) {
                Log.d("DirectoryCreation", "directory created successfully: $outputDirectory")
            } else {
                Log.d("DirectoryCreation", "Failed to create directory: $outputDirectory")
            }
        } else {
            Log.d("DirectoryCreation", "directory already exists: $outputDirectory")
            // Directory already exists, no action needed
        }
    }

    /**
     * Required by PickiTCallbacks; this dialog takes no action on these PickiT events.
     */
    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    /**
     * Uses the path whenever it is non-null, without checking wasSuccessful or the other flags,
     * and shows it as the new preview.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        path?.let {
            filePath = path
            showImage(filePath)
        }
    }
}
