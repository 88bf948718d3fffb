/*
 * A full-screen dialog that cannot be cancelled. It shows the photo just captured in the shared
 * VideoHotspotViewModel and lets the user confirm it or reshoot. Confirming logs an event and
 * stores the image on a background coroutine. It then either starts the upload service and closes,
 * or, for exterior focus shots, requests a pre-signed URL and waits for that result. The observer
 * of that result closes the dialog on success, or re-enables the buttons and offers a retry on
 * failure. Unclassified images get an editable name, which comes back through updateName and is
 * written into shootData, its debug JSON and imageCreationData.
 */
package com.valdanix.sdk.hotspots.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.DialogVideoInteriorConfirmReshootBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.startUploadingService
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class VideoImagesConfirmReshootDialog :
    BaseDialogFragment<VideoHotspotViewModel, DialogVideoInteriorConfirmReshootBinding>() {
    /**
     * Passed as the caller label when confirmImage starts the upload service.
     */
    val TAG = VideoImagesConfirmReshootDialog::class.java.simpleName

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogVideoInteriorConfirmReshootBinding.inflate(inflater, container, false)


    override fun getViewModel() = VideoHotspotViewModel::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
        * Set localized data to the views
        * */
        binding.apply {

            setLocale(requireContext())
            tvMainHeading.text = LanguageDataParsing.getValueForAppScreenKey(
                "InteriorFocusShotPreview",
                "videoValidationPlayer"
            )

            btReshootInterior.text = LanguageDataParsing.getValueForAppScreenKey(
                "Reshoot",
                "videoValidationPlayer"
            )

            btConfirmInterior.text = LanguageDataParsing.getValueForAppScreenKey(
                "Confirm",
                "videoValidationPlayer"
            )
        }

        // Back presses and outside taps are ignored, so the dialog closes only through the
        // confirm, reshoot or pre-signed success paths.
        setCancelable(false)

        // Read once when the view is created; if shootData has no value, loadImage receives null
        // and leaves the image view empty.
        val imagePath = viewModel.shootData.value?.capturedImage
        val arguments = arguments

        // The sub-heading and edit icon are set only when arguments exist. A missing
        // "overlay_name" turns into the lookup key "null" through toString().
        if (arguments != null) {
            // Unclassified images look their name up in the shootScreen group, and every other
            // category looks it up in interiorandFocusShoot.
            if (viewModel.shootData.value?.image_category == AppConstants.UNCLASSIFIED) {
                binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey(
                    arguments.getString("overlay_name").toString(),
                    "shootScreen"
                )
            } else {
                binding.tvSubHeading.text = LanguageDataParsing.getValueForAppScreenKey(
                    arguments.getString("overlay_name").toString(),
                    "interiorandFocusShoot"
                )
            }

            if (viewModel.shootData.value?.image_category == AppConstants.UNCLASSIFIED)
                binding.ivEdit.visibility = View.VISIBLE
            else
                binding.ivEdit.visibility = View.GONE

        }

        // The heading opens the rename dialog only for unclassified images. The edit icon below
        // opens it unconditionally, but it is visible only for unclassified images. Both pass the
        // current heading text as "overlay_name".
        binding.tvSubHeading.setOnClickListener {
            if (viewModel.shootData.value?.image_category == AppConstants.UNCLASSIFIED) {
                val bundle = Bundle()
                bundle.putString("overlay_name", binding.tvSubHeading.text.toString())
                val editCustomImageNameDialog = EditCustomImageNameDialog()
                editCustomImageNameDialog.arguments = bundle
                editCustomImageNameDialog.show(
                    requireActivity().supportFragmentManager,
                    "EditCustomImageNameDialog"
                )
            }
        }

        binding.ivEdit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("overlay_name", binding.tvSubHeading.text.toString())
            val editCustomImageNameDialog = EditCustomImageNameDialog()
            editCustomImageNameDialog.arguments = bundle
            editCustomImageNameDialog.show(
                requireActivity().supportFragmentManager,
                "EditCustomImageNameDialog"
            )
        }
        loadImage(imagePath, binding.ivCapturedImageInterior)

        binding.btReshootInterior.setOnClickListener {
            reshootImage()
        }

        binding.btConfirmInterior.setOnClickListener {
            onConfirmClick()
        }

        // Null or empty names are ignored. A new name updates the heading, shootData.overlayName,
        // the "overlayName" key inside debugData and imageCreationData.displayName. debugData must
        // parse as a JSON object, or the JSONObject constructor throws.
        viewModel.updateName.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.tvSubHeading.text = it


                val data = viewModel.shootData.value
                if (data != null) {
                    data.overlayName = it
                    val jsonObject = JSONObject(data.debugData)
                    jsonObject.put("overlayName", it)
                    data.debugData = jsonObject.toString()
                }

                viewModel.imageCreationData?.displayName = it
            }
        }

        // Only the exterior focus branch of confirmImage requests a pre-signed URL in this dialog,
        // so only that confirm path waits here.
        viewModel.getFocusPreSignedRes().observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    is Resource.Success -> {
                        binding.progressBar.visibility = View.GONE
                        BaseApplication.getContext().startUploadingService(
                            "ConfirmReshootDialog",
                            ServerSyncTypes.UPLOAD
                        )
                        dismiss()

                        // Without an "isInterior" argument the flag counts as false, and the
                        // stored result is cleared instead. A later observer of _focusPreSignedRes
                        // then receives null, which the check above skips, rather than the old
                        // Success.
                        if (this@VideoImagesConfirmReshootDialog.arguments?.getBoolean("isInterior", false) == true) {
                            viewModel.showInteriorDialog.value = true
                        } else {
                            viewModel._focusPreSignedRes.value = null
                        }

                    }

                    is Resource.Failure -> {
                        // Undoes disableButtons from confirmImage; the retry action requests the
                        // pre-signed URL again.
                        enableButtons()
                        binding.progressBar.visibility = View.GONE
                        handleApiError(it,
                            retry = {
                                viewModel.getPreSignedImage()
                            })
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Skips Picasso's memory and network caches, so a file rewritten at the same path is decoded
     * again instead of being served from cache.
     */
    private fun loadImage(imagePath: String?, imageView: ImageView) {
        imagePath?.let {
            Picasso.get()
                .load(File(it))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(imageView)
        }
    }

    /**
     * Re-enables the camera button and logs a RESHOOT event with the sku, project and image
     * category. It may drop the matching shootList entry, then closes the dialog.
     */
    private fun reshootImage() {

        viewModel.enableCameraButton()

        val params = HashMap<String, Any?>()
        params["sku_id"] = viewModel.shootData.value?.sku_id
        params["project_id"] = viewModel.shootData.value?.project_id
        params["image_type"] = viewModel.shootData.value?.image_category
        requireContext().captureEvent(
            Events.RESHOOT,
            params
        )


        // When isReClick is false, the first shootList entry whose overlayId equals
        // imageCreationData's overlayId is removed. This needs shootList to hold a mutable list.
        if (!viewModel.isReClick) {
            val data = viewModel.shootList.value
            data?.let {
                val foundData =
                    data.find { it.overlayId == viewModel.imageCreationData?.overlayId }
                if (foundData != null) {
                    it.remove(foundData)
                }
            }
        }

        dismiss()
    }

    private fun onConfirmClick() {
        confirmImage()
    }

    private fun confirmImage() {
        // Does nothing when shootData has no value. The event sends the image fields as a single
        // JSON string under "image_data".
        viewModel.shootData.value?.let {
            val params = HashMap<String, Any?>()

            val jsonObject = JSONObject()
            jsonObject.put("sku_id", viewModel.shootData.value?.sku_id)
            jsonObject.put("project_id", viewModel.shootData.value?.project_id)
            jsonObject.put("image_type", viewModel.shootData.value?.image_category)
            jsonObject.put("sequence", viewModel.shootData.value?.sequence)
            jsonObject.put("name", viewModel.shootData.value?.name)
            jsonObject.put("angle", viewModel.shootData.value?.angle)
            jsonObject.put("overlay_id", viewModel.shootData.value?.overlayId)
            jsonObject.put("debug_data", viewModel.shootData.value?.debugData)

            params["image_data"] = jsonObject.toString()

            requireContext().captureEvent(
                Events.CONFIRMED,
                params
            )

            // Unclassified images raise addCustomInteriorOverlay for the view model's observers.
            if (it.image_category == AppConstants.UNCLASSIFIED)
                viewModel.addCustomInteriorOverlay.value = true

            // The progress bar stays up and both buttons stay unclickable until the pre-signed
            // result arrives. Success dismisses the dialog, and Failure re-enables the buttons.
            if (it.image_category == AppConstants.EXTERIOR_FOCUSED_CATEGORY) {
                binding.progressBar.visibility = View.VISIBLE
                disableButtons()
            }

            viewModel.isReClick = false

            // The insert runs on IO before the switch to Main. Because of that order, the
            // pre-signed request or upload service starts only after the image record is stored.
            lifecycleScope.launch(Dispatchers.IO) {

                viewModel.insertImage(viewModel.shootData.value!!)
                lifecycleScope.launch(Dispatchers.Main) {
                    //For Pre signed url
                    if (it.image_category == AppConstants.EXTERIOR_FOCUSED_CATEGORY)
                        viewModel.getPreSignedImage()
                    else {
                        BaseApplication.getContext().startUploadingService(
                            TAG,
                            ServerSyncTypes.UPLOAD
                        )
                        dismiss()
                    }

                }
            }

            // This block runs right after the coroutine is launched, not after the insert
            // finishes. So showInteriorDialog and chooseNextStep can fire before the image is
            // stored.
            arguments.let {
                if (it != null) {
                    // Defaults to false when the argument is absent.
                    val isInterior=it.getBoolean("isInterior", false)
                    // Exterior focus shots raise it only through the pre-signed success path.
                    if (viewModel.shootData.value?.image_category != AppConstants.EXTERIOR_FOCUSED_CATEGORY)
                        viewModel.showInteriorDialog.value = true
                    viewModel.chooseNextStep(viewModel.shootData.value?.capturedImage.toString(),isInterior)
                }
            }
        }

    }

    /**
     * Only clickability changes, so the buttons look the same while they ignore taps.
     */
    private fun disableButtons() {
        binding.apply {
            btConfirmInterior.isClickable = false
            btReshootInterior.isClickable = false
        }
    }

    private fun enableButtons() {
        binding.apply {
            btConfirmInterior.isClickable = true
            btReshootInterior.isClickable = true
        }
    }


    /**
     * Reapplied on every resume. The dialog window fills the screen, hides the status bar through
     * both the window flag and the system UI flag, and gets a black background.
     */
    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = dialog

        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }
}
