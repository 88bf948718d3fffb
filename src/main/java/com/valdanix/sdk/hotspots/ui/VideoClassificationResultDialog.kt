/*
 * Dialog backed by VideoHotspotViewModel that inflates its result layout and applies the app
 * locale once its view exists; any other behaviour comes from BaseDialogFragment.
 */
package com.valdanix.sdk.hotspots.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valdanix.sdk.base.BaseDialogFragment
import com.valdanix.sdk.databinding.VideoClassificationResultDialogBinding
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.setLocale

class VideoClassificationResultDialog : BaseDialogFragment<VideoHotspotViewModel,
        VideoClassificationResultDialogBinding>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoClassificationResultDialogBinding =
        VideoClassificationResultDialogBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<VideoHotspotViewModel> = VideoHotspotViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base class setup is done before the locale is
        // applied to the context.
        setLocale(requireContext())
    }
}
