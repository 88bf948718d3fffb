/*
 * Shows the setting-up overlay for a shoot. It applies the locale, fills the label from the
 * language data and, when the view model holds no SKU yet, builds one and stores it in the
 * background. The exit button ends the whole host activity.
 */
package com.valdanix.sdk.hotspots.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentHotspotCreateProjectBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.hotspots.newVideoSku
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.setLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

        requireContext().setLocale()

        binding.tvSettingUp.text= LanguageDataParsing.getValueForAppScreenKey("Creating Project","CompleteVehicleShoot")

        // A fresh shoot (no SKU handed in) gets its SKU here, named by the host's shoot id; once it
        // is stored, the shoot screen takes this overlay away.
        if (viewModel.sku == null) {
            // The SKU is set on the main thread before the insert is launched, so insertSku sees
            // it. A view model that already holds a SKU skips both steps.
            viewModel.sku = newVideoSku().apply { skuName = SdkHolder.spyne?.foreignSkuId }
            // This runs on the IO pool in the fragment's lifecycle scope, so the insert is
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) { viewModel.insertSku() }
        }
        binding.btnExit.setOnClickListener {
            requireActivity().finishAfterTransition()
        }
    }
}
