/*
 * Fragment on BaseFragment that inflates FragmentDraftSkuDetailsBinding, names DraftViewModel as
 * its view model class and calls setLocale on its context once the view exists.
 */
package com.valdanix.sdk.draft.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdanix.sdk.base.BaseFragment
import com.valdanix.sdk.databinding.FragmentDraftSkuDetailsBinding
import com.valdanix.sdk.draft.data.DraftViewModel
import com.valdanix.sdk.setLocale

class DraftImagesPagedFragment : BaseFragment<
        DraftViewModel,
        FragmentDraftSkuDetailsBinding,>() {

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().setLocale()
    }

    /**
     * Passing container with false gives the root the parent's layout params without attaching it
     * to the parent.
     */
    override fun getFragmentBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ) = FragmentDraftSkuDetailsBinding.inflate(inflater, container, false)

    override fun getViewModel() = DraftViewModel::class.java
}
