package com.valdanix.sdk.upload.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.AppConstants.FROM_DRAFTS
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.startClassificationService
import com.valdanix.sdk.upload.ValidatingImageScreen
import com.valdanix.sdk.upload.base.BaseComposeFragment
import com.valdanix.sdk.upload.callbacks.ValidatingImageFragmentCallback
import com.valdanix.sdk.upload.data.SelectedUploadItem

/**
 * Shows the classification progress of the picked images. Images handed in by the selection
 * screen are queued first; a draft resumes with the queue already stored. The classification
 * service runs the queue, and the results screen replaces this one when it is done.
 */
internal class ValidatingImageFragment : BaseComposeFragment<ShootViewModel>(),
    ValidatingImageFragmentCallback {

    val TAG = "ValidatingImageFragment"

    override fun getViewModelClass() = ShootViewModel::class.java

    @Composable
    override fun CreateContent() {
        ValidatingImageScreen(viewModel, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())

        if (arguments?.getBoolean(FROM_DRAFTS, false) != true) {
            arguments?.getStringArrayList(AppConstants.UPLOAD_IMAGE_LIST)?.forEach {
                viewModel.selectedImagePathList.add(SelectedUploadItem(it))
            }
            viewModel.queueImagesForClassification(viewModel.addImageOverlayId)
        }
        requireContext().startClassificationService(TAG)

        viewModel.moveToClassificationResult.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.moveToClassificationResult.value = false
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainerFragment, ValidationResultFragment())
                    .commit()
            }
        }
    }

    override fun goToHomeClicked() {
        requireActivity().finish()
    }
}
