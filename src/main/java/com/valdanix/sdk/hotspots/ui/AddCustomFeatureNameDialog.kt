/*
 * Full-screen, non-cancelable dialog that asks for a custom tag name and hands it to the caller
 * through onInputSubmit. Continue with non-empty text invokes the callback and then dismisses.
 * Empty text shows a toast and keeps the dialog open. Cancel dismisses without calling back.
 * getViewModel and getFragmentBinding supply the base class with its view model type and inflated
 * layout.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.AddCustomFeatureNameDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel

public class AddCustomFeatureNameDialog :
    BaseDialogFragment<VideoHotspotViewModel, AddCustomFeatureNameDialogBinding>() {

    /**
     * When left null, a valid submission is dropped but the dialog still closes.
     */
    var onInputSubmit: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps do nothing, so only the two buttons close the dialog.
        isCancelable = false

        binding.btContinue.setOnClickListener {
            // A name made only of spaces has length above zero and is accepted.
            if (binding.etNote.text.toString().length > 0) {
                onInputSubmit?.invoke(binding.etNote.text.toString())
                dismiss()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please Enter the Custom Tag Name!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the full-size, full-screen black window is applied again after
        // the dialog returns to the foreground.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AddCustomFeatureNameDialogBinding.inflate(inflater, container, false)

    override fun getViewModel() = VideoHotspotViewModel::class.java


}
