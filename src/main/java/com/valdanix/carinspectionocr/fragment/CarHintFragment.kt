/*
 * Shows a hint overlay whose heading is a localized text. When the okay button is tapped, the
 * overlay fades out and is then hidden, and the shared view model gets two flags that tell other
 * screens to go on and open the camera. Each tap also adds one to an OCR counter stored in
 * preferences. The counter is read once, when the activity is created, and kept in a variable that
 * the click listener captures.
 */
package com.valdanix.carinspectionocr.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.valdanix.R
import com.valdanix.base.BaseFragment
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.databinding.CarhintBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.LanguageDataParsingApp

class CarHintFragment :
    BaseFragment<RegistrationDataViewModel, CarhintBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHeading.text = LanguageDataParsingApp.getValueForAppScreenKey("scanVinNumberText",
            "ocrScreen")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The counter is stored as a string with a default of "0", so it must be parsed. A
        // non-numeric stored value makes toInt throw.
        val countOcr = Utilities.getPref(requireContext(), AppConstants.COUNTOCR, "0")?.toInt()
        var tempOcr = countOcr
        binding.okayButton.setOnClickListener(View.OnClickListener {
            val animation: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
            // fade the hint out, then hide it after a short delay
            binding.carHint.startAnimation(animation)
            // The view is set to GONE only after 2000 ms so the fade-out can play first. A Handler
            // made without an argument posts to the current thread's looper.
            Handler().postDelayed({
                binding.carHint.visibility = View.GONE
            }, 2000)
            viewModel.okayButton.value = true
            viewModel.cameraOpenafterHint.value = true
            // Each tap adds one to the captured in-memory value, not to a fresh read. For example,
            // a stored "2" becomes "3" after the first tap and "4" after the second.
            tempOcr = tempOcr?.plus(1)
            Utilities.savePrefrence(requireContext(),
                AppConstants.COUNTOCR,
                tempOcr.toString())
        })
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CarhintBinding.inflate(inflater , container , false)

    override fun getViewModel() = RegistrationDataViewModel::class.java
}
