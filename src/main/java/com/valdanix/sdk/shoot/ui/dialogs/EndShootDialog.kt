/*
 * Shows the end-of-shoot confirmation and, once processing starts, drives the upload chain for the
 * current SKU held in the shared ShootViewModel. Processing starts either when the user taps Yes
 * or at once when the PROCESS_SKU argument is true. It then shows a loader, waits three seconds,
 * sends the total frame count, and only after that succeeds asks the server to process the SKU.
 * Each stage reads its result from a LiveData in the view model, logs analytics to both
 * captureEvent and captureCleverTapEvent, and offers a retry through handleApiError on failure. A
 * successful process notifies the SDK listener and finishes the host activity, optionally opening
 * the output screen first.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.captureCleverTapEvent
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.captureFailureEvent
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.dashboard.ui.handleApiError
import com.valdanix.sdk.databinding.DialogEndShootBinding
import com.valdanix.sdk.needs.AppConstants.AUTH_KEY
import com.valdanix.sdk.needs.AppConstants.CAMERA
import com.valdanix.sdk.needs.AppConstants.CHILD_SCREEN_NAME
import com.valdanix.sdk.needs.AppConstants.EVENT
import com.valdanix.sdk.needs.AppConstants.IS_VIDEO_SHOOT
import com.valdanix.sdk.needs.AppConstants.PARENT_SCREEN_NAME
import com.valdanix.sdk.needs.AppConstants.PROCESS_SKU
import com.valdanix.sdk.needs.AppConstants.SCREENVIEW
import com.valdanix.sdk.needs.AppConstants.SHOOT_TYPE
import com.valdanix.sdk.needs.AppConstants.SKU_ID
import com.valdanix.sdk.needs.AppConstants.TRANSFORMATION_LOADER
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.ui.OutputDetailActivity
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.LowCreditDialog
import com.valdanix.sdk.sdk.OutputPreview
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.DraftClickedImages
import com.valdanix.sdk.shoot.data.ShootViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EndShootDialog : BaseDialogFragment<ShootViewModel, DialogEndShootBinding>() {

    val TAG = "EndShootDialog"
    var autoProcess = true

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogEndShootBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the app language
        requireContext().setLocale()

        arguments?.getBoolean(IS_VIDEO_SHOOT, false)

        // When the caller passes PROCESS_SKU as true, the confirmation step is skipped and
        // processing begins as soon as the view exists, with no tap needed.
        if (arguments?.getBoolean(PROCESS_SKU,false) == true){
            autoProcess = true
           startProcessing()
        }

        binding.btnNo.setOnClickListener {
            // finishActivity in the shared view model decides what No means: when set, it is
            // cleared and the whole host activity closes with its exit transition; otherwise only
            // this dialog is dismissed.
            if (viewModel.finishActivity) {
                viewModel.finishActivity = false
                requireActivity().finishAfterTransition()
            } else {
                dismiss()
            }
        }

        binding.btnYes.setOnClickListener {
           autoProcess = false
            startProcessing()
        }
    }

    private fun startProcessing() {
        requireContext().captureEvent(
            Events.transformation_loader_screen_view,
            hashMapOf(
                EVENT to SCREENVIEW,
                PARENT_SCREEN_NAME to CAMERA,
                CHILD_SCREEN_NAME to TRANSFORMATION_LOADER
            ))

        // From here on, back presses and outside touches cannot dismiss the dialog, and both
        // buttons are hidden, so the user waits on the loader until the chain finishes or fails.
        isCancelable = false
        binding.tvMessage.text = LanguageDataParsing.getValueForAppScreenKey("ProcessingPleaseWait","CompleteVehicleShoot")
        binding.btnNo.visibility = View.GONE
        binding.btnYes.visibility = View.GONE
        binding.lottieCircularAnimation.visibility = View.VISIBLE

        // Runs processSku on the main looper after 3000 ms, so the loader and message stay on
        // screen for at least three seconds before any request is sent.
        Handler(Looper.getMainLooper()).postDelayed({
            processSku()
        }, 3000)
    }

    private fun processSku() {
        // The analytics calls run on the IO dispatcher, then work hops back to Main, because the
        // next steps change views and register LiveData observers. If skuId is null, no request is
        // made and the dialog stays in its loading state.
        lifecycleScope.launch(Dispatchers.IO) {

            // Process SKU captured event
            requireContext().captureEvent(
                "Processing Call Initiated",

                hashMapOf(
                    "sku_id" to viewModel.sku?.skuId,
                    "data" to viewModel.sku?.objectToString()
                )
            )

            // Process SKU captured event for CleverTap
            requireContext().captureCleverTapEvent(
                "Processing Call Initiated",

                hashMapOf(
                    "sku_id" to viewModel.sku?.skuId,
                    "data" to viewModel.sku?.objectToString()
                )
            )

            if (viewModel.sku?.skuId != null) {
                lifecycleScope.launch(Dispatchers.Main){
                    updateTotalFramesOnServer()
                    // The observer is registered right after the request starts; LiveData hands a
                    // new observer its latest value, so a result that is already set is still
                    // delivered.
                    observeUpdateTotalFrames()
                }
            }
        }
    }

    private fun updateTotalFramesOnServer() {
        binding.lottieCircularAnimation.visibility = View.VISIBLE
        viewModel.sku?.let {
            it.skuId?.let { skuId ->
                viewModel.updateCarTotalFrames(
                    Utilities.getPreference(requireContext(), AUTH_KEY).toString(),
                    skuId,
                    viewModel.totalFrames.toString()
                )

                requireContext().captureEvent(
                    Events.UPDATE_TOTAL_FRAMES_INITIATED,
                    hashMapOf(
                        "sku_id" to viewModel.sku?.skuId,
                        "background_id" to viewModel.sku?.backgroundId,
                        "frames" to viewModel.totalFrames.toString()
                    )
                )

                // Sending Event for "Update Total Frames API Initiated" at CleverTap
                requireContext().captureCleverTapEvent(
                    Events.UPDATE_TOTAL_FRAMES_INITIATED,
                    hashMapOf(
                        "sku_id" to viewModel.sku?.skuId,
                        "background_id" to viewModel.sku?.backgroundId,
                        "frames" to viewModel.totalFrames.toString()
                    )
                )
            }
        }
    }

    private fun observeUpdateTotalFrames() {
        // A success moves on to the processing request. A failure hides the loader and passes
        // handleApiError a retry that resends only the frame update. This observer stays
        // registered, so the retried result lands in this same when block.
        viewModel.updateTotalFramesRes.observe(viewLifecycleOwner) { body ->
            when (body) {
                is Resource.Success -> {
                    requireContext().captureEvent(
                        Events.TOTAL_FRAMES_UPDATED,
                        hashMapOf(
                            "sku_id" to viewModel.sku?.skuId,
                            "background_id" to viewModel.sku?.backgroundId,
                        )
                    )

                    requireContext().captureCleverTapEvent(
                        Events.TOTAL_FRAMES_UPDATED,
                        hashMapOf(
                            "sku_id" to viewModel.sku?.skuId,
                            "background_id" to viewModel.sku?.backgroundId,
                        )
                    )

                    // false because the loader is still visible from startProcessing and
                    // updateTotalFramesOnServer; the observer is attached here, only after the
                    // frame update has succeeded.
                    processSdkSku(false)
                    observeSdkSkuProcess()
                }

                is Resource.Failure -> {
                    requireContext().captureFailureEvent(
                        Events.TOTAL_FRAMES_UPDATE_FAILED,

                        hashMapOf(
                            "sku_id" to viewModel.sku?.skuId,
                            "background_id" to viewModel.sku?.backgroundId,
                            "response" to Gson().toJson(body)
                        ),

                        body.errorMessage.toString()
                    )

                    binding.lottieCircularAnimation.visibility = View.GONE
                    // The retry lambda calls updateTotalFramesOnServer, which makes the loader
                    // visible again before resending.
                    handleApiError(body) {
                        updateTotalFramesOnServer()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * showLoader is true only on the retry path. On the first call from the success branch, the
     * loader is already visible.
     */
    private fun processSdkSku(showLoader:Boolean) {
        if(showLoader)
        binding.lottieCircularAnimation.visibility = View.VISIBLE

        requireContext().captureEvent(
            "Process Sku Data",

            hashMapOf(
                "sku_id" to viewModel.sku?.objectToString()
            )
        )

        requireContext().captureCleverTapEvent(
            "Process Sku Data",

            hashMapOf(
                "sku_id" to viewModel.sku?.objectToString()
            )
        )


        // The request map is built only when both sku and skuId are non-null. subcategoryId and
        // backgroundId go through Kotlin's nullable toString, so a null backgroundId is sent as
        // the text "null".
        viewModel.sku?.let {
            it.skuId?.let { skuId ->
                val map = HashMap<String, Any>()
                map["skuId"] = skuId
                map["prodSubCatId"] = viewModel.sku?.subcategoryId.toString()
                map["backgroundId"] = viewModel.sku?.backgroundId.toString()
                map["auth_key"] = Utilities.getPreference(BaseApplication.getContext(), AUTH_KEY).toString()
                viewModel.processSku(map)
            }
        }

    }

    private fun observeSdkSkuProcess() {
        viewModel.processSkuRes.observe(viewLifecycleOwner) { body ->
            when (body) {
                is Resource.Success -> {
                    // lifecycleScope runs on Main, so only updateBackground is moved to IO. The
                    // rest waits for it to finish before it clears drafts, notifies the listener
                    // and finishes the activity.
                    lifecycleScope.launch() {
                     kotlinx.coroutines.withContext(Dispatchers.IO) {
                         viewModel.updateBackground()
                     }
                        Utilities.hideProgressDialog()
                        // Empties the shared draft image list so captured images from this shoot
                        // are not carried into the next one.
                        DraftClickedImages.draftImageList.clear()

                        requireContext().captureEvent(
                            Events.PROCESS,


                            hashMapOf(
                                "sku_id" to viewModel.sku?.skuId,
                                "background_id" to viewModel.sku?.backgroundId
                            )
                        )

                        requireContext().captureCleverTapEvent(
                            Events.PROCESS,

                            hashMapOf(
                                "sku_id" to viewModel.sku?.skuId,
                                "background_id" to viewModel.sku?.backgroundId
                            )
                        )

                        viewModel.sku?.let {
                            it.skuId?.let { it1 ->
                                Log.d(TAG, "onShootCompleted::: 276")
                                // Tells the SDK's skuListener, if one is set, that the shoot for
                                // this skuId completed, passing false for both flags. It then
                                // clears the stored latitude and longitude on Spyne so the next
                                // shoot does not reuse them.
                                SdkHolder.spyne?.skuListener?.onShootCompleted(it1, false, false)
                                Spyne.latitude = null
                                Spyne.longitude = null
                            }
                        }

                      // With output preview ON, OutputDetailActivity opens for this SKU with shoot
                      // type "normal" and custom enter and exit animations, and the host is
                      // finished. Any other setting just finishes the host activity.
                      if(SdkHolder.spyne?.outputPreview()==OutputPreview.ON){
                          val intent = Intent(requireContext(), OutputDetailActivity::class.java)
                          intent.putExtra(SKU_ID, viewModel.sku?.skuId)
                          intent.putExtra(SHOOT_TYPE, "normal")
                          val options = ActivityOptionsCompat.makeCustomAnimation(
                              requireContext(),
                              R.anim.activity_launch_animation,
                              R.anim.activity_finish_animation
                          )

                          startActivity(intent, options.toBundle())
                          requireActivity().finish()
                      }else{
                          requireActivity().finish()
                      }
                    }

                }


                is Resource.Failure -> {
                    binding.lottieCircularAnimation.visibility = View.GONE
                    requireContext().captureFailureEvent(
                        "Process Sku Failed",

                        hashMapOf(
                            "sku_id" to viewModel.sku?.skuId,
                            "background_id" to viewModel.sku?.backgroundId,
                            "response" to Gson().toJson(body)
                        ),

                        body.errorMessage.toString()
                    )

                    // A 402 error shows LowCreditDialog and offers no retry. Any other failure
                    // goes to handleApiError, whose retry calls processSdkSku(true), because the
                    // loader was hidden just above.
                    if (body.errorCode == 402){
                        LowCreditDialog().show(requireActivity().supportFragmentManager,TAG)
                    }else{
                        handleApiError(body) {
                            processSdkSku(true)
                        }
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Window sizing is applied in onResume, when the dialog window exists. The window gets full
     * width, wrap-content height and a transparent background, with 16dp of horizontal padding on
     * the content. For example, at a display density of 2.0 the padding is 32 px on each side.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            val marginPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).toInt()
            dialog.findViewById<View>(android.R.id.content)?.apply {
                setPadding(marginPx, 0, marginPx, 0)
            }
        }
    }
}
