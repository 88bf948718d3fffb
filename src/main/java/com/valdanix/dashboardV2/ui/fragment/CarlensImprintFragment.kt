/*
 * A static screen that shows its inflated layout over the shared HomeViewModel type. The back icon
 * only forwards to the activity's back handling, so what happens next, popping this fragment or
 * closing the activity, is decided there.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.base.BaseFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.FragmentCarlensImprintBinding

class CarlensImprintFragment : BaseFragment<HomeViewModel, FragmentCarlensImprintBinding>() {


    override fun getViewModel() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCarlensImprintBinding =
        FragmentCarlensImprintBinding.inflate(inflater, container, false)
}
