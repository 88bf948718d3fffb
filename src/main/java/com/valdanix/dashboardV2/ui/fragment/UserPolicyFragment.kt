/*
 * Shows the privacy policy text from a raw resource on a screen tied to the home view model, with
 * a back button that closes the screen.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.R
import com.valdanix.base.BaseFragment
import com.valdanix.dashboardV2.data.HomeViewModel
import com.valdanix.databinding.FragmentUserPolicyBinding

class UserPolicyFragment : BaseFragment<HomeViewModel, FragmentUserPolicyBinding>() {
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentUserPolicyBinding.inflate(inflater, container, false)

    override fun getViewModel() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            // Closes the screen by committing a transaction that removes this fragment through the
            // activity's fragment manager.
            requireActivity().supportFragmentManager.beginTransaction().remove(this)
                .commit()
        }

        setText()
    }

    private fun setText() {
        // Reads the whole resource as UTF-8 text; use closes the reader and its stream even if
        // reading fails.
        binding.tvContent.text = resources.openRawResource(R.raw.privacy_policy)
            .bufferedReader().use { it.readText() }
    }
}
