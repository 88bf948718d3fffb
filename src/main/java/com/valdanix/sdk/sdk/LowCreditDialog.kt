/*
 * A full-screen dialog that cannot be cancelled; it shows out-of-credit text and has one button
 * that ends the hosting activity. Once the view exists, the title, subtitle and button label are
 * filled from LanguageDataParsing lookups in the creditsScreen key group. Later, onResume
 * stretches the dialog window to fill the screen and makes its background transparent, so the
 * inflated layout decides what the user sees. The view model type and binding inflation are
 * supplied to BaseDialogFragment through the two overrides at the end.
 */
package com.valdanix.sdk.sdk

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.LowCreditDialogBinding
import com.valdanix.sdk.shoot.data.ShootViewModel

class LowCreditDialog : BaseDialogFragment<ShootViewModel, LowCreditDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //setting language
        binding.tvTitle.setText(
            LanguageDataParsing.getValueForAppScreenKey(
                "No Credits",
                "creditsScreen"
            )
        )
        binding.tvSubTitle.setText(
            LanguageDataParsing.getValueForAppScreenKey(
                "Creditsbalanceexhausted",
                "creditsScreen"
            )
        )
        binding.btnOk.setText(
            LanguageDataParsing.getValueForAppScreenKey(
                "okandExit",
                "creditsScreen"
            )
        )

        // Turns off dismissal by back press and by touching outside, so the button is the only way
        // to leave.
        isCancelable = false


        binding.btnOk.setOnClickListener {
            // Finishes the whole host activity, not just this dialog, and runs any exit transition
            // first.
            this@LowCreditDialog.requireActivity().finishAfterTransition()
        }
    }


    override fun onResume() {
        super.onResume()
        dialog?.apply {
            // Done in onResume because DialogFragment shows its dialog in onStart, and layout
            // applied to the window before then may not hold.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getViewModel() = ShootViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LowCreditDialogBinding.inflate(inflater, container, false)
}
