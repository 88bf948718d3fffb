/*
 * Shows a non-cancelable bottom-sheet warning about credits. On view creation it reads
 * ENTERPRISE_CREDITS when IS_OWNER is true, otherwise TEAM_CREDITS, and fills the layout with
 * lowBalanceUi for a positive count or noCreditUi otherwise. The OK button repeats that check when
 * tapped: it closes the dialog if credits remain and finishes the host activity if not. onResume
 * then sizes the window and moves its content toward the bottom.
 */
package com.valdanix.dashboardV2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.valdanix.R
import com.valdanix.base.BaseBottomSheetDialog
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.databinding.LowCreditWarningDialogBinding
import com.valdanix.needs.AppConstants.ENTERPRISE_CREDITS
import com.valdanix.needs.AppConstants.IS_OWNER
import com.valdanix.needs.AppConstants.TEAM_CREDITS
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp

class LowCreditWarningDialog: BaseBottomSheetDialog<
        RegistrationDataViewModel,
        LowCreditWarningDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks dismissal by back press or outside tap, so the OK button is the only way out.
        isCancelable = false

        // A stored value that is null, zero or negative leads to noCreditUi, and a non-numeric
        // string makes Integer.parseInt throw; an owner with ENTERPRISE_CREDITS "3" gets
        // lowBalanceUi(3).
        if (Utilities.getBool(requireContext(), IS_OWNER, false)) {
            if (Utilities.getPreference(requireContext(), ENTERPRISE_CREDITS) != null
                && Integer.parseInt(Utilities.getPreference(requireContext(), ENTERPRISE_CREDITS)!!) > 0
            ) {
                lowBalanceUi(
                    if (Utilities.getPreference(requireContext(), ENTERPRISE_CREDITS) != null) Integer.parseInt(
                        Utilities.getPreference(requireContext(), ENTERPRISE_CREDITS)!!
                    )
                    else 0
                )
            }
            else {
                noCreditUi()
            }
        }
        else {
            // Non-owners follow the same rule against TEAM_CREDITS.
            if (Utilities.getPreference(requireContext(), TEAM_CREDITS) != null
                && Integer.parseInt(Utilities.getPreference(requireContext(), TEAM_CREDITS)!!) > 0
            ) {

                lowBalanceUi(
                    if (Utilities.getPreference(requireContext(), TEAM_CREDITS) != null) Integer.parseInt(
                        Utilities.getPreference(requireContext(), TEAM_CREDITS)!!
                    )
                    else 0
                )
            }
            else {
                noCreditUi()
            }
        }

        // Reads the preferences again on each tap, so the action follows the count stored at that
        // moment rather than the layout chosen earlier.
        binding.btnOk.setOnClickListener {
            if (Utilities.getBool(requireContext(), IS_OWNER, false)) {
                if (Utilities.getPreference(requireContext(), ENTERPRISE_CREDITS) != null
                    && Integer.parseInt(Utilities.getPreference(requireContext(), ENTERPRISE_CREDITS)!!) > 0
                ) {
                    dismiss()
                }
                else {
                    requireActivity().finish()
                }
            }
            else {
                if (Utilities.getPreference(requireContext(), TEAM_CREDITS) != null
                    && Integer.parseInt(Utilities.getPreference(requireContext(), TEAM_CREDITS)!!) > 0
                ) {
                    dismiss()
                }
                else {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Sets the warning icon and the localized title and button label for a positive balance.
     */
    private fun lowBalanceUi(credit: Int) {
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_warning))

            binding.tvTitle.text = LanguageDataParsingApp.getValueForAppScreenKey("LowBalance", "creditsScreen")
            binding.btnOk.text = LanguageDataParsingApp.getValueForAppScreenKey("Got it", "creditsScreen")
            // With credit 3 the subtitle is "Only 3 " followed by the localized CreditsAvailable
            // text; the "Only" prefix is not looked up.
            binding.tvSubTitle.text = "Only $credit " + LanguageDataParsingApp.getValueForAppScreenKey("CreditsAvailable", "creditsScreen")
    }

    /**
     * Sets the layout for an empty balance, with an exit button label that matches the activity
     * finish in the click handler.
     */
    private fun noCreditUi() {

        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_no_credit))

        binding.tvTitle.text = LanguageDataParsingApp.getValueForAppScreenKey("No Credits", "creditsScreen")
        binding.tvSubTitle.text = LanguageDataParsingApp.getValueForAppScreenKey("Creditsbalanceexhausted", "creditsScreen")
        binding.btnOk.text = LanguageDataParsingApp.getValueForAppScreenKey("okandExit", "creditsScreen")
    }

    /**
     * Styles the window every time the dialog resumes, after the base class has run its own
     * onResume.
     */
    override fun onResume() {
        super.onResume()

        dialog?.let { dialog ->

            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            // The transparent background leaves the padded area above the content without a window
            // fill.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.BOTTOM)

            // Converts 150dp to pixels using the screen density and truncates the result, so a
            // density of 2.0 gives 300 px.
            var topPaddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150f,
                resources.displayMetrics
            ).toInt()

            // Apply the top padding to the dialog content
            val contentView = dialog.findViewById<View>(android.R.id.content)
            // Only the top padding is set, which pushes the content below a 150dp gap in the
            // full-height window; if the content view is not found, nothing is padded.
            contentView?.setPadding(0, topPaddingPx, 0, 0)
        }

    }

    /**
     * Inflates the layout without attaching it to the container.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LowCreditWarningDialogBinding.inflate(inflater, container, false)

    /**
     * Gives the base dialog the view-model class; this dialog never reads the view model itself.
     */
    override fun getViewModel() = RegistrationDataViewModel::class.java

}
