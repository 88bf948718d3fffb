/*
 * Shows a three-column grid of exterior focus images taken from the shared VideoHotspotViewModel,
 * with an empty first slot for shooting a new image. Picking an image hands it to the view model
 * through setExteriorFocusImage. Picking the empty slot sets enableImageShoot and closes the
 * dialog. When the view model signals dismissFocusShootDialog, the dialog hides the progress
 * dialog, resets the flag, shows the hotspot dialog again with a hotspot or tag message, and
 * closes. Cancelling also shows the hotspot dialog again, and back or outside touches cannot
 * dismiss it.
 */
package com.valdanix.sdk.hotspots.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.valdanix.sdk.R
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.sdk.databinding.DialogExteriorFocusTaggingBinding
import com.valdanix.sdk.hotspots.adapter.ExteriorFocusTaggingAdapter
import com.valdanix.sdk.hotspots.data.HotSpotType
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.repository.model.image.Image

class ExteriorFocusTaggingDialog :
    BaseDialogFragment<VideoHotspotViewModel, DialogExteriorFocusTaggingBinding>(),
    OnItemClickListener {

    private val TAG = "ExteriorFocusTaggingDialog"
    private var exteriorFocusTaggingAdapter: ExteriorFocusTaggingAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().setLocale()

        isCancelable = false
        // The list is requested before the observer is attached, and the observer builds a new
        // adapter on every emission.
        viewModel.getExteriorFocusImageList()
        viewModel.exteriorFocusImageList.observe(viewLifecycleOwner) {
            it?.let {
                // first slot (null) is the "shoot new image" entry
                val list = ArrayList<Image?>()
                list.add(null)
                list.addAll(it)
                // Clicks come back to onItemClick with null at position 0, so two images give
                // three cells.
                exteriorFocusTaggingAdapter = ExteriorFocusTaggingAdapter(list, this)

                binding.rvExteriorFocusedImages.apply {
                    this.adapter = exteriorFocusTaggingAdapter
                    layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                }
            }
        }

        viewModel.dismissFocusShootDialog.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    Utilities.hideProgressDialog()
                    // Resetting to false stops a value that is delivered again from repeating this
                    // handling.
                    viewModel.dismissFocusShootDialog.value = false

                    // hotspotAdded is cleared before the hotspot dialog is shown again.
                    viewModel.hotspotAdded = false
                    viewModel.showHotSpotDialog.value = true

                    viewModel.hotTagSpotMessage.value = if (viewModel.hotspotType == HotSpotType.HOTSPOT) {
                      getString(R.string.hotspot_added)
                    } else {
                      getString(R.string.tag_added)
                    }

                    dismiss()
                }
            }
        }

        binding.ivCancel.setOnClickListener {
            viewModel.showHotSpotDialog.value = true
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.run {
            // Full height and width fitted to content, drawn over a transparent background.
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogExteriorFocusTaggingBinding.inflate(inflater, container, false)

    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data == null) {
            viewModel.enableImageShoot.value = true
            dismiss()
        } else {
            try {
                (data as Image).also {
                    viewModel.setExteriorFocusImage(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getViewModel() = VideoHotspotViewModel::class.java
}
