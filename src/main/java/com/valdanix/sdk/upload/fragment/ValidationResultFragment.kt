/*
 * Shows the result of image validation for a shoot in a Compose screen and routes the screen's
 * callbacks. On view creation it shows a dialog, requests preview images and observes
 * classification results from the shared ShootViewModel. A success logs an event and hands off to
 * the view model, a 400 failure logs and calls the AI failure handler, and other failures log and
 * offer a retry through handleApiError. The callbacks stack ValidationInfoFragment or
 * AddImageFragment into flContainerFragment, or start the upload service and show EndShootDialog.
 * addImageFragment must be set in onViewCreated before onAddImageClicked can run.
 */
package com.valdanix.sdk.upload.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.shoot.data.updateUploadTotalFrames
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.service.ServerSyncTypes
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.ui.dialogs.EndShootDialog
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.upload.ValidationResultScreen
import com.valdanix.sdk.upload.base.BaseComposeFragment
import com.valdanix.sdk.upload.callbacks.ValidationResultCallback
import com.valdanix.sdk.upload.dialog.ValidationDoneDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ValidationResultFragment : BaseComposeFragment<ShootViewModel>(),
    ValidationResultCallback {

    /**
     * Passed to startUploadingService as its second argument when the user continues.
     */
    val TAG = "ValidationResultFragment"
    override fun getViewModelClass(): Class<ShootViewModel> =
        ShootViewModel::class.java

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        //set custom language
        setLocale(requireContext())
        // This runs on every view creation, so the dialog is shown again whenever the view is
        // rebuilt, such as after returning from the back stack.
        val validationDoneDialog = ValidationDoneDialog()
        validationDoneDialog.show(
            requireActivity().supportFragmentManager,
            "ValidationDoneDialog"
        )
        viewModel.setBackPressAllowed(true);
        // One instance is made per view creation and reused by every add-image click;
        // onAddImageClicked would throw UninitializedPropertyAccessException if it ran before this
        // line.
        addImageFragment = AddImageFragment()
            // Previews are requested only when SdkHolder.spyne and its angles are non-null; a
            // fixed fallback id is used when subcategoryId is null.
            SdkHolder.spyne?.angles?.let {
                viewModel.getPreviewImages(
                    it,
                    SdkHolder.spyne?.subcategoryId ?: "prod_seY3vxhATCH"
                )
            }

        observewClassificationResponse()

        // Only a true value opens the info screen; null and false are ignored.
        viewModel.showFailedClassifierResult.observe(viewLifecycleOwner) {
            it?.let {
                if (it)
                    addImageClassificationResultFragment()
            }
        }
    }

    lateinit var addImageFragment: AddImageFragment

    fun observewClassificationResponse() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered again on the next onViewCreated.
        viewModel.classificationRes.observe(viewLifecycleOwner) { res ->
            when (res) {
                // Loading needs no action here; the screen reads its state from the view model.
                Resource.Loading -> {}
                is Resource.Success -> {
                    //capture image classification success event
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The reupload image is read from the local repository on the IO
                        // dispatcher so the database lookup stays off the main thread.
                        val  image = viewModel.localRepository
                            .getReuploadImageForClassification(
                                viewModel.sku?.skuId.toString())

                        BaseApplication.context?.captureEvent(
                            Events.CLASSIFY_IMAGE_SUCESS,
                            hashMapOf<String, Any?>().apply {
                                put("image",image?.objectToString())
                                put("skuId",viewModel.sku?.skuId)
                                put("response",res.value)
                            }
                        )
                    }


                    // Runs at once on the main thread, without waiting for the event coroutine
                    // above to finish.
                    viewModel.handleClassificationResult()
                }
                is Resource.Failure -> {
                    // Code 400 goes to the AI failure path with no retry; every other code goes
                    // through handleApiError.
                    when(res.errorCode){
                        //in case if we get error code 400 from classification
                        400 -> {
                            BaseApplication.context?.captureEvent(
                                Events.CLASSIFY_IMAGE_FAILED_ON_AI,
                                hashMapOf<String, Any?>().apply {
                                    put("error",res.objectToString())
                                    put("errorCode",res.errorCode)
                                    put("sku_id",viewModel.sku?.skuId)
                                    put("errorMessage",res.errorMessage)
                                }
                            )
                            viewModel.handleAiClassificationFaliur()
                        }
                        //if there is server failure or any other error from server
                        else -> {
                            //capture image classification failed event
                            BaseApplication.context?.captureEvent(
                                Events.CLASSIFY_IMAGE_FAILED,
                                hashMapOf<String, Any?>().apply {
                                    put("error",res.objectToString())
                                    put("errorCode",res.errorCode)
                                    put("sku_id",viewModel.sku?.skuId)
                                    put("errorMessage",res.errorMessage)
                                }
                            )

                            //retry to classify image
                            handleApiError(res) {
                                // A retry starts a new classification, and its result comes back
                                // through this same observer.
                                viewModel.classifyImage()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInfoIconCLicked(imageUuid: String) {
        // The result for this uuid is requested before the info fragment is pushed.
        viewModel.getValidationResult(imageUuid)
        addImageClassificationResultFragment()
    }

    private fun addImageClassificationResultFragment() {
        val validationInfoFragment = ValidationInfoFragment()
        // The fragment is added rather than replaced, so this screen stays underneath, and
        // addToBackStack(null) lets a back press remove it.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.flContainerFragment,
                validationInfoFragment)
            .addToBackStack(null)
        transaction.commit()
    }

    override fun onAddImageClicked(overlayId: String) {
        val args = Bundle()
        args.putString("overlayId", overlayId)
        // The overlay id reaches AddImageFragment only through these arguments, which replace
        // those set by any earlier click.
        addImageFragment.arguments = args
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.flContainerFragment,
                addImageFragment)
            .addToBackStack(null)
        transaction.commit()
    }

    override fun onContinueButtonClicked() {
        // The total frame count is updated before the upload service starts.
        viewModel.updateUploadTotalFrames()
        startUploadingService(requireContext(), TAG, ServerSyncTypes.UPLOAD)

        // PROCESS_SKU is set to true so the end dialog receives that flag in its arguments.
        EndShootDialog().apply {
            arguments = Bundle().apply {
                putBoolean(AppConstants.PROCESS_SKU, true)
            }
        }.show(
            requireActivity().supportFragmentManager,
            "EndShootDialog"
        )
    }

    override fun onBackButtonClicked() {
        // Back press is enabled first, then handed to the activity's own back handling.
        viewModel.setBackPressAllowed(true)
        activity?.onBackPressed()
    }

    @Composable
    override fun CreateContent() {
        ValidationResultScreen(viewModel, this)
    }

}
