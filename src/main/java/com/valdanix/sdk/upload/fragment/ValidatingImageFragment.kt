package com.valdanix.sdk.upload.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.AppConstants.FROM_DRAFTS
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.updateValidationCount
import com.valdanix.sdk.startClassificationService
import com.valdanix.sdk.upload.ValidatingImageScreen
import com.valdanix.sdk.upload.base.BaseComposeFragment
import com.valdanix.sdk.upload.callbacks.ValidatingImageFragmentCallback
import com.valdanix.sdk.upload.data.SelectedUploadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the classification progress of the picked images. Images handed in by the selection
 * screen are queued first; a draft resumes with the queue already stored. The classification
 * service runs the queue, and the results screen replaces this one when it is done.
 */
class ValidatingImageFragment : BaseComposeFragment<ShootViewModel>(),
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
            viewModel.queueImagesForClassification(viewModel.addImageOverlayId) // starts the service once they are stored
        } else requireContext().startClassificationService(TAG)

        // The service tells of each classified image; the progress ring follows the stored counts.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(classifiedReceiver,
            IntentFilter("com.example.action.CUSTOM"))
        updateCounts()

        viewModel.moveToClassificationResult.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.moveToClassificationResult.value = false
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainerFragment, ValidationResultFragment())
                    .commit()
            }
        }
    }

    private val classifiedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getBooleanExtra("selection", true) == false) updateCounts()
        }
    }

    private fun updateCounts() {
        lifecycleScope.launch(Dispatchers.IO) { viewModel.sku?.uuid?.let { viewModel.updateValidationCount(it) } }
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(classifiedReceiver)
        super.onDestroyView()
    }

    override fun goToHomeClicked() {
        requireActivity().finish()
    }
}
