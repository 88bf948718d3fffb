/*
 * Hosts a Compose preview screen for a Theta camera in a full-screen dialog that can't be
 * cancelled, and logs analytics when it opens and when a photo is captured. When the screen
 * reports a photo URL, any existing Interior360ConfirmationDialog is dismissed and a new one is
 * shown with that URL. The progress dialog is then hidden and this dialog closes after a delay. On
 * view creation the camera is flagged as connected, and if a saved flag asks for it, the device is
 * inserted or refreshed in the database through ThetaViewModel.
 */
package com.valdanix.sdk.ricohtheta.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.ThetaCameraPreviewDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.AppConstants.DEVICE_NETWORK_ID
import com.valdanix.sdk.needs.AppConstants.EVENT
import com.valdanix.sdk.needs.AppConstants.HAVE_TO_SAVE_DEVICE
import com.valdanix.sdk.needs.AppConstants.SCREENVIEW
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.composeScreen.ThetaPreviewScreen
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThetaPreviewDialog : BaseDialogFragment<ThetaViewModel, ThetaCameraPreviewDialogBinding>() {
    /**
     * Assigned in onViewCreated and read only for the sku id in analytics; touching it earlier
     * throws.
     */
    lateinit var shootViewModel: VideoHotspotViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do nothing, so the dialog closes only through
        // dismissDialog(true) or the photo path.
        isCancelable = false
        Utilities.saveBool(requireContext(), AppConstants.IS_RICOH_CAMERA_CONNECTED, true)

            // Uses this dialog as the owner, so the instance lives and dies with this dialog
            // rather than the activity.
            shootViewModel =
                ViewModelProvider(
                    this,
                    ViewModelFactory(),
                ).get(VideoHotspotViewModel::class.java)

            // If sku is null, the sku_id sent is the text "null", because toString on a nullable
            // value gives that.
            captureEvent(
                BaseApplication.context,
                "ricoh_capture_screen",
                hashMapOf<String, Any>(
                    "sku_id" to shootViewModel.sku?.skuId.toString(),
                    EVENT to SCREENVIEW,
                )
            )

        binding.composeView.setContent {
            ThetaPreviewScreen(
                context = requireContext(),
                dismissDialog = {
                    if (it)
                        dismiss()
                },
                toPhoto = { url ->
                    Log.d("ThetaCameraPreviewActivity", "PhotoUrl " + URLEncoder.encode(url, "UTF-8"))
                    val bundle = Bundle()

                    captureEvent(
                        BaseApplication.context,
                        "ricoh_capture_successful",
                        hashMapOf<String, Any>(
                            "sku_id" to shootViewModel.sku?.skuId.toString(),
                            "photo_url" to url,
                            EVENT to SCREENVIEW,
                        )
                    )
                    val confirmationDialog =
                        requireActivity().supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog")
                    if (confirmationDialog is Interior360ConfirmationDialog) {
                        // Dismissing the old confirmation under the same tag keeps two
                        // confirmation dialogs from stacking when photos arrive back to back.
                        confirmationDialog.dismiss()
                    }
                    val interiorImage360CaptureFragment = Interior360ConfirmationDialog()
                    bundle.putString(AppConstants.THETA_IMAGE_URL, url)
                    interiorImage360CaptureFragment.arguments = bundle
                    interiorImage360CaptureFragment.show(
                        requireActivity().supportFragmentManager,
                        "interior360ConfirmationDialog",
                    )
                    Utilities.hideProgressDialog()
                    dismissWithDelay()
                },
                model = viewModel
            )
        }

        //save or update the connected device info in DB
        if (Utilities.getBool(requireContext(), HAVE_TO_SAVE_DEVICE)) {
            // Runs on every view creation while the preference stays true; nothing here clears it.
            saveOrUpdateConnectedDevice()
        }

    }

    private fun saveOrUpdateConnectedDevice() {

        // This id is both the lookup key and the id of any new row.
        val networkId = Utilities.getPreference(requireContext(),DEVICE_NETWORK_ID).toString()

        // The coroutine is tied to the fragment's lifecycle, so dismissing the dialog mid-save can
        // cancel the database work.
        lifecycleScope.launch {

            var localSavedDevice: RicohThetaDeviceDetail? = null

            withContext(Dispatchers.IO) {
                // The lookup runs on IO. The code then switches to Main because it reads
                // requireContext and view model state, and it moves back to IO for each write.
                localSavedDevice = viewModel.getThetaDevice(networkId)
                withContext(Dispatchers.Main) {
                    // No stored device means a new row with the current model, the current time in
                    // millis and the saved password. Otherwise only the timestamp is updated,
                    // passed as a millis string.
                    if (localSavedDevice == null) {
                        //save into DB
                        var deviceDetail = RicohThetaDeviceDetail(
                            networkId,
                            viewModel.thetaInfoState.value?.model.toString(),
                            System.currentTimeMillis(),
                            Utilities.getPreference(requireContext(), AppConstants.RICOH_PASSWORD)
                                .toString()
                        )

                        withContext(Dispatchers.IO) {
                            viewModel.insertDeviceDetail(deviceDetail)
                        }
                    } else {
                        //update
                        withContext(Dispatchers.IO) {

                            // If the stored row has no network id, the update is skipped silently.
                            localSavedDevice?.deviceNetworkId?.let {
                                viewModel.updateDeviceDetail(
                                    it,
                                    System.currentTimeMillis().toString()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on every resume, so the window regains full size, fullscreen flags and
        // black background after returning from the background.
        getDialog()?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            window?.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
                // This hides the status bar together with FLAG_FULLSCREEN above.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    override fun getViewModel() = ThetaViewModel::class.java

    /**
     * attachToParent is false because the dialog machinery adds the view to its window itself.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ThetaCameraPreviewDialogBinding.inflate(inflater, container, false)
}
