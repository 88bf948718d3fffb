package com.valdanix.sdk.hotspots.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable

internal class TagNameInputHandler(
    private val clickedView: View,
    private val child: View,
    private val addDialog: AddCustomFeatureNameDialog,
    private val dialog: HotspotDetailDialog,
) : (String) -> Unit {
    /**
     * Shows the chosen name, marks the tag chip selected, and makes it the hotspot's only subtype.
     */
    override fun invoke(name: String) {
        (clickedView as TextView).text = name
        (child as TextView).setTextColor(ContextCompat.getColor(addDialog.requireContext(), R.color.white))
        child.background =
            ContextCompat.getDrawable(addDialog.requireContext(), R.drawable.bg_selected_tag)

        val hotspot = dialog.viewModel.activeHotSpot
        hotspot?.let {
            if (it.subType == null)
                it.subType = ArrayList()

            it.subType?.clear()
            it.subType?.add(name)

            val disableAdd = dialog.binding.btnAdd
            // Add is enabled once there is a file path or a focus shoot on the hotspot.
            val condition = !dialog.filePath.isNullOrEmpty() || !it.focusShoot.isNullOrEmpty()
            disableAdd.enable(condition)
        }
    }
}
