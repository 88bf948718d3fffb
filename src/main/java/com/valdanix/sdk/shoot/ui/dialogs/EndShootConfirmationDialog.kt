/*
 * Asks the user to confirm ending a shoot: the title and both buttons get localized labels, cancel
 * just dismisses, and continue opens EndShootDialog with PROCESS_SKU set to true before dismissing
 * itself. BaseDialogFragment gets its binding and view model class from the two overrides, and
 * onResume sizes the window to wrap its content over a transparent background.
 */
package com.valdanix.sdk.shoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.EndShootConfirmationDialogBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.ShootViewModel

class EndShootConfirmationDialog : BaseDialogFragment<ShootViewModel, EndShootConfirmationDialogBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EndShootConfirmationDialogBinding =
        EndShootConfirmationDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = ShootViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLocale(requireContext())

        binding.tvTitle.text = LanguageDataParsing.getValueForAppScreenKey("exitBoxQuestion", "shootScreen")
        binding.btClose.text = LanguageDataParsing.getValueForAppScreenKey("360ExitDialogCancelButton", "shootScreen")
        binding.btContinue.text = LanguageDataParsing.getValueForAppScreenKey("continue","classifierscreen")

        binding.btClose.setOnClickListener { dismiss() }

        // EndShootDialog is shown on the activity's FragmentManager, not this dialog's, so it
        // outlives the dismiss that follows.
        binding.btContinue.setOnClickListener {
            EndShootDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(AppConstants.PROCESS_SKU, true)
                }
            }.show(requireActivity().supportFragmentManager, "EndShootDialog")

            this.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the wrap-content size and transparent background are applied
        // again whenever the dialog returns to the foreground.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
