/*
 * Confirmation dialog whose proceed and close buttons both only dismiss it. Each time it resumes,
 * it makes its window full width, clears the default background and pads the content 16dp on each
 * side, so only the layout's own background shows, inset from the screen edges.
 */
package com.valdanix.sdk.upload.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdanix.sdk.setLocale
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.ValidationDoneDialogBinding
import com.valdanix.sdk.shoot.data.ShootViewModel

class ValidationDoneDialog : BaseDialogFragment<ShootViewModel, ValidationDoneDialogBinding>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocale(requireContext())
        // No result is passed back; either button just closes the dialog.
        binding.btnProceed.setOnClickListener {
            dialog?.dismiss()
        }

        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Runs on every resume, after the dialog has been shown and its window exists.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Converts 16dp to pixels for this screen: at density 2.0 that is 32, and at 1.5 it is 24;
        // toInt drops any fraction.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()
        // Pads only left and right, so the full-width window keeps a gap at each side edge.
        dialog?.findViewById<View>(android.R.id.content)
            ?.setPadding(padding, 0, padding, 0);
    }

    override fun getViewModelClass(): Class<ShootViewModel> {
        return ShootViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ValidationDoneDialogBinding {
        return ValidationDoneDialogBinding.inflate(inflater,container,false)

    }


}
