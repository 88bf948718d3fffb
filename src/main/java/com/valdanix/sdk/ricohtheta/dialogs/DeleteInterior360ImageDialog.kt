/*
 * Confirms and carries out deletion of the selected interior 360 image held in the shared
 * VideoHotspotViewModel. A selected image that was never uploaded is only dropped from
 * interior360ImageList. An uploaded one is first looked up by overlay id and SKU on the IO
 * dispatcher, then sent to deleteRicohImage, and the dialog reacts to the delete360Image result.
 * Success and failure both remove the entry from interior360ImageList and shootList, pass the
 * image (now marked hidden) to updateImage, then hide the progress dialog and dismiss. In onResume
 * the dialog is stretched fullscreen over a transparent window background.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.databinding.DeleteInterior360ImageDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.model.DeleteRicohImageBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteInterior360ImageDialog :
    BaseDialogFragment<VideoHotspotViewModel, DeleteInterior360ImageDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps cannot close the dialog, so it ends only through the close,
        // cancel or confirm handlers below.
        setCancelable(false)

        // Texts come from LanguageDataParsing by key and screen name; the screen names must match
        // the stored keys exactly as written here.
        binding.tvHeading.text =
            LanguageDataParsing.getValueForAppScreenKey("delete", "interiorRechoThertaScreen")
        binding.tvSubHeading.text =
            LanguageDataParsing.getValueForAppScreenKey("delete360Image", "interiorRechoThertaScreen")

        binding.btCancel.text = LanguageDataParsing.getValueForAppScreenKey("Cancel", "Alertscreen")
        binding.btConfirm.text = LanguageDataParsing.getValueForAppScreenKey("confirmText", "projectsTab")

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }

        binding.btConfirm.setOnClickListener {
            // Only the first item flagged isSelected is handled, even if several are flagged.
            val data = viewModel.interior360ImageList.firstOrNull { it.isSelected }

            if (data != null) {
                // uploaded images are also deleted on the server
                if (data.isUploaded) {

                    // The progress dialog is shown before the overlay id and SKU checks, so each
                    // early return below has to hide it again.
                    Utilities.showProgressDialogVideo(
                        requireContext(),
                        LanguageDataParsing.getValueForAppScreenKey("deletingImage", "ricohCameraFlow")
                            ?: "Deleting Image..."
                    )

                    // A selected image without an overlay id ends the click here with the dialog
                    // still open.
                    val overlayId = viewModel.interior360ImageList
                        .firstOrNull { it.isSelected }
                        ?.overlayId ?: run {
                        Utilities.hideProgressDialog()
                        return@setOnClickListener
                    }

                    // The SKU id is needed both for the stored image lookup and for the server
                    // request body.
                    val skuId = viewModel.sku?.skuId ?: run {
                        Utilities.hideProgressDialog()
                        return@setOnClickListener
                    }

                    lifecycleScope.launch {
                        // The lookup runs on the IO dispatcher, while the code after it resumes on
                        // the main thread through lifecycleScope.
                        val image = withContext(Dispatchers.IO) {
                            viewModel.getImageByOverlayId(
                                overlayId.toString(),
                                skuId = skuId
                            )
                        }

                        // With no stored image there is no id to send, so only the local state is
                        // cleaned up, as after a failed server delete.
                        if (image == null) {
                            Utilities.hideProgressDialog()
                            viewModel.interior360ImageList.remove(
                                viewModel.interior360ImageList.firstOrNull { it.isSelected }
                            )
                            viewModel.shootList.value?.remove(
                                viewModel.shootList.value?.firstOrNull {
                                    it.overlayId == overlayId
                                }
                            )
                            dismiss()
                            return@launch
                        }

                        // The request carries exactly one image id, converted to a string,
                        // together with the SKU id.
                        val deleteRicohImageBody = DeleteRicohImageBody(
                            listOf(
                                image?.imageId.toString()
                            ), skuId
                        )

                        viewModel.deleteRicohImage(deleteRicohImageBody)

                        // The in-memory image is flagged hidden now, but it is passed to
                        // updateImage only once a success or failure result arrives.
                        image?.isHidden = true

                        // The observer is bound to viewLifecycleOwner, so it stops receiving
                        // results once the dialog's view is destroyed.
                        viewModel.delete360Image.observe(viewLifecycleOwner) {
                            // Loading changes nothing, so the progress dialog stays up until
                            // Success or Failure arrives.
                            when (it) {
                                is Resource.Success -> {
                                    //remove data from Model
                                    viewModel.interior360ImageList.remove(
                                        viewModel.interior360ImageList.firstOrNull { it.isSelected }
                                    )

                                    viewModel.shootList.value?.remove(
                                        viewModel.shootList.value?.firstOrNull {
                                            it.overlayId == overlayId
                                        }
                                    )

                                    // updateImage runs on the IO dispatcher, and the code then
                                    // switches back to Main because hiding the progress dialog and
                                    // dismissing touch the UI.
                                    lifecycleScope.launch {
                                        withContext(Dispatchers.IO) {
                                            image?.let { it1 -> viewModel.updateImage(it1) }
                                            withContext(Dispatchers.Main) {
                                                Utilities.hideProgressDialog()
                                                dismiss()
                                            }
                                        }
                                    }
                                }
                                is Resource.Loading -> {

                                }
                                is Resource.Failure -> {
                                    // The failure path cleans up the same local state as success,
                                    // so the image leaves both lists even when the server keeps
                                    // it.
                                    Utilities.hideProgressDialog()
                                    //remove data from Model
                                    viewModel.interior360ImageList.remove(
                                        viewModel.interior360ImageList.firstOrNull { it.isSelected }
                                    )

                                    viewModel.shootList.value?.remove(
                                        viewModel.shootList.value?.firstOrNull {
                                            it.overlayId == overlayId
                                        }
                                    )

                                    lifecycleScope.launch {
                                        withContext(Dispatchers.IO) {
                                            image?.let { it1 -> viewModel.updateImage(it1) }
                                            withContext(Dispatchers.Main) {
                                                Utilities.hideProgressDialog()
                                                dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An image that was never uploaded has no server copy, so it is removed from
                    // interior360ImageList only; shootList and the stored image are left
                    // untouched.
                    viewModel.interior360ImageList.remove(
                        viewModel.interior360ImageList.firstOrNull { it.isSelected }
                    )
                    dismiss()
                }
            } else {
                // With no selected image, this remove is passed null, and the dialog then closes.
                viewModel.interior360ImageList.remove(
                    viewModel.interior360ImageList.firstOrNull { it.isSelected }
                )
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The size, fullscreen flag and transparent background are reapplied on each resume, so
        // the layout's own background fills the screen instead of the default dialog frame.
        dialog?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.setLayout(width, height)

            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The binding is inflated with attachToRoot set to false, so it is not added to the container
     * here.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeleteInterior360ImageDialogBinding =
        DeleteInterior360ImageDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java

}
