/*
 * Hosts ThetaPreviewScreen in a full-screen dialog and records analytics events when the dialog
 * opens and when a photo URL comes back. For each photo URL it logs the URL, closes any
 * confirmation dialog under the same tag, shows a new Interior360ConfirmationDialog with the URL
 * in its arguments, hides the progress dialog and dismisses itself after a delay. A
 * VideoHotspotViewModel created in onViewCreated supplies the sku id for events, while the
 * dialog's own ThetaViewModel goes to the preview screen.
 */
package com.valdanix.sdk.ricohtheta

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.ViewModelFactory
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.ui.dismissWithDelay
import com.valdanix.sdk.databinding.ThetaCameraPreviewDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import java.net.URLEncoder

class ThetaPreviewDialog : BaseDialogFragment<ThetaViewModel, ThetaCameraPreviewDialogBinding>() {

    override fun getViewModel(): Class<ThetaViewModel> {
        return ThetaViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ThetaCameraPreviewDialogBinding {
        return ThetaCameraPreviewDialogBinding.inflate(inflater, container, false)
    }
    /**
     * Assigned first thing in onViewCreated; the event calls and callbacks below read it, so
     * reading it before that point throws UninitializedPropertyAccessException.
     */
    lateinit var shootViewModel: VideoHotspotViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shootViewModel = ViewModelProvider(
            this,
            ViewModelFactory()
        )[VideoHotspotViewModel::class.java]
        // When sku is null, toString on the nullable result stores the string "null" as sku_id
        // rather than leaving the key out.
        captureEvent(
            BaseApplication.context,
            "ricoh_capture_screen",
            hashMapOf<String, Any>(
                "sku_id" to shootViewModel.sku?.skuId.toString(),
                AppConstants.EVENT to AppConstants.SCREENVIEW
            )
        )
        binding.composeView.setContent {
            // The first callback dismisses only when success is true; false leaves the dialog
            // open.
            ThetaPreviewScreen(requireContext(), { success ->
                if (success) {
                    dismissWithDelay()
                }
            }, { photoUrl ->
                val encodedUrl = URLEncoder.encode(photoUrl, "UTF-8")
                // The encoded form is used only for this log line; the event and the bundle
                // receive the raw URL.
                Log.d("ThetaCameraPreviewActivity", "PhotoUrl $encodedUrl")
                captureEvent(
                    BaseApplication.context,
                    "ricoh_capture_successful",
                    hashMapOf<String, Any>(
                        "sku_id" to shootViewModel.sku?.skuId.toString(),
                        "photo_url" to photoUrl,
                        AppConstants.EVENT to AppConstants.SCREENVIEW
                    )
                )

                // Replace any confirmation dialog that is already showing
                val previousFragment = requireActivity().supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog")
                // The type check also skips a null result or any other fragment stored under this
                // tag.
                if (previousFragment is Interior360ConfirmationDialog) {
                    previousFragment.dismiss()
                }

                val bundle = Bundle()
                bundle.putString(AppConstants.THETA_IMAGE_URL, photoUrl)
                val interior360ConfirmationDialog =
                    Interior360ConfirmationDialog()
                interior360ConfirmationDialog.arguments = bundle
                // The same tag is reused so that the next capture can find this dialog and replace
                // it.
                interior360ConfirmationDialog.show(
                    requireActivity().supportFragmentManager,
                    "interior360ConfirmationDialog"
                )

                Utilities.hideProgressDialog()

                // The confirmation dialog was already shown on the activity's fragment manager, so
                // closing this dialog leaves it in place.
                dismissWithDelay()
            }, viewModel)
        }
    }

    override fun onResume() {
        // Runs on every resume, so the size, flags and background are set again each time the
        // dialog returns to the foreground.
        super.onResume()
        // Full-screen dialog on a black background
        dialog?.let { dlg ->
            dlg.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            dlg.window?.let { window ->
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            // Replaces the window's background drawable with solid black behind the content.
            dlg.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }
}
