package com.valdanix.sdk.hotspots.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentHotspotCreateProjectBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.setLocale

class HotspotCreateProjectFragment : BaseFragment<VideoHotspotViewModel, FragmentHotspotCreateProjectBinding>() {
    private var TAG = "HotspotCreateProjectFragment"

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentHotspotCreateProjectBinding.inflate(inflater,container,false)

    override val getViewModel: Class<VideoHotspotViewModel>
        get() = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Locale is applied before the localized text is looked up below.
        requireContext().setLocale()

        // Label comes from the "CompleteVehicleShoot" screen's "Creating Project" key.
        binding.tvSettingUp.text= LanguageDataParsing.getValueForAppScreenKey("Creating Project","CompleteVehicleShoot")
        binding.btnExit.setOnClickListener {
            // Exit finishes the whole host activity, not just this fragment.
            requireActivity().finishAfterTransition()
        }
    }
}
