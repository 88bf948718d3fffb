/*
 * Shows the Compose OCR screen for scanning a VIN and turns its button callbacks into view-model
 * flags and analytics events. The status bar is styled in onCreate. The rename-dialog flag is read
 * from the arguments in onViewCreated, so it is set before any click handler uses it. Confirming
 * the VIN or pressing the demo button sets a view-model flag and logs a click event. When the
 * fragment was opened from the rename dialog, it then replaces itself with a new RenameDialog.
 */
package com.valdanix.catlogingocr

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.valdanix.base.BaseComposeFragment
import com.valdanix.carinspectionocr.callback.RegistrationCallback
import com.valdanix.carinspectionocr.uiscreens.OcrScreen
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.needs.AppConstants
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureCleverTapEvent
import com.valdanix.posthog.captureEvent
import com.valdanix.renamedialog.RenameDialog

class RegistrationDataFragment :
    BaseComposeFragment<RegistrationDataViewModel>(), RegistrationCallback {

    override fun getViewModelClass() = RegistrationDataViewModel::class.java

    /**
     * Stays false unless the arguments carry FROM_RENAME_DIALOG as true; it decides whether a
     * confirm or demo click returns to the rename dialog.
     */
    private var fromDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(),
            com.valdanix.R.color.grey_700
        )

        // A light status-bar appearance makes the system icons dark, so they show against the grey
        // bar set above.
        with(WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)) {
            isAppearanceLightStatusBars = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comparing with true turns missing arguments (null) into false instead of failing.
        fromDialog = arguments?.getBoolean(AppConstants.FROM_RENAME_DIALOG) == true

        // This runs each time the view is created, so a recreated view logs another screen view.
        requireContext().captureEvent(
            Events.vin_scan_screen_view,
            hashMapOf<String, Any>(
                AppConstants.EVENT to AppConstants.SCREENVIEW,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.CONFIGURATION,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.VIN_SCAN
            )
        )

    }


    @Composable
    override fun CreateContent() {
        // Passes this fragment as the callback, so the screen's clicks arrive in the overrides
        // below.
        OcrScreen(
            viewModel,
            this@RegistrationDataFragment,
            "catalog"
        )

    }

    override fun onRegistrationBackButton() {

    }

    override fun onCaptureClick() {

    }

    override fun onStartShootClick() {

    }

    override fun onOcrBackClick() {
        requireActivity().onBackPressed()
    }


    override fun onVinConfirmButtonClicked() {
        context?.captureCleverTapEvent("camera_shoot_vin_clicked", hashMapOf<String, Any>())
        // The screen is given this same view model, so it can see the flag change.
        viewModel.vinValidated.value = true

        //track event
        requireContext().captureEvent(
            Events.proceed_clicked,
            hashMapOf<String, Any>(
                AppConstants.EVENT to AppConstants.CLICK,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.CONFIGURATION,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.CONFIGURATION
            )
        )

        if (fromDialog) {
            // The fragment is removed and the dialog shown on the activity's fragment manager, so
            // the dialog does not depend on this fragment; commit is applied asynchronously.
            requireActivity().supportFragmentManager.beginTransaction().remove(this@RegistrationDataFragment)
                .commit()
            val bundle = Bundle().apply { putBoolean("fromOCR", true) }
            val renameDialog = RenameDialog().apply { arguments = bundle }
            renameDialog.show(requireActivity().supportFragmentManager, "RenameDialog")
        }

    }

    override fun onDemoButtomClick() {
        context?.captureCleverTapEvent("camera_shoot_vin_clicked", hashMapOf<String, Any>())
        // Same path as the VIN confirm click, except that it sets selectBackground instead of
        // vinValidated.
        viewModel.selectBackground.value = true

        //track event
        requireContext().captureEvent(
            Events.proceed_clicked,
            hashMapOf<String, Any>(
                AppConstants.EVENT to AppConstants.CLICK,
                AppConstants.PARENT_SCREEN_NAME to AppConstants.CONFIGURATION,
                AppConstants.CHILD_SCREEN_NAME to AppConstants.CONFIGURATION
            )
        )

        if (fromDialog) {
            requireActivity().supportFragmentManager.beginTransaction().remove(this@RegistrationDataFragment)
                .commit()
            val bundle = Bundle().apply { putBoolean("fromOCR", true) }
            val renameDialog = RenameDialog().apply { arguments = bundle }
            renameDialog.show(requireActivity().supportFragmentManager, "RenameDialog")
        }
    }
}
