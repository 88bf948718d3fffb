/*
 * Handles a chosen tag name as a String callback. It writes the name into the tapped label and
 * restyles the tag view as selected. It also makes the name the only subtype of the active hotspot
 * and re-evaluates the add button. A single private constructor holds either an exterior or an
 * interior dialog; invoke serves the exterior one and passes to invokeInterior otherwise.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable

internal class TagNameInputHandler private constructor(
    private val clickedView: View?,
    private val child: View,
    private val addDialog: AddCustomFeatureNameDialog,
    private val dialog: HotspotDetailDialog?,
    private val interiorDialog: InteriorHotspotDetailDialog?,
) : (String) -> Unit {
    constructor(clickedView: View, child: View, addDialog: AddCustomFeatureNameDialog, dialog: HotspotDetailDialog) :
            this(clickedView, child, addDialog, dialog, null)
    constructor(clickedView: View?, child: View, featureDialog: AddCustomFeatureNameDialog, dialog: InteriorHotspotDetailDialog) :
            this(clickedView, child, featureDialog, null, dialog)

    override fun invoke(name: String) {
        val dialog = dialog ?: return invokeInterior(name)
        (clickedView as TextView).text = name
        (child as TextView).setTextColor(ContextCompat.getColor(addDialog.requireContext(), R.color.white))
        child.background =
            ContextCompat.getDrawable(addDialog.requireContext(), R.drawable.bg_selected_tag)

        val hotspot = dialog.viewModel.activeHotSpot
        // With no active hotspot, only the views change and the add button keeps its state.
        hotspot?.let {
            if (it.subType == null)
                it.subType = ArrayList()

            // Clearing before adding keeps exactly one subtype: with ["Dent"], picking "Scratch"
            // leaves ["Scratch"].
            it.subType?.clear()
            it.subType?.add(name)

            val addButton = dialog.binding.btnAdd
            // Adding is allowed once either a file path or a focus shoot is present; with both
            // null or empty, the button is disabled.
            val canAdd = !dialog.filePath.isNullOrEmpty() || !it.focusShoot.isNullOrEmpty()
            addButton.enable(canAdd)
        }
    }

    private fun invokeInterior(input: String) {
        // Reached from invoke only when the exterior dialog is null, and the public constructors
        // then always set this one.
        val dialog = interiorDialog ?: return
        (clickedView as TextView).text = input
        (child as TextView)?.setTextColor(
            ContextCompat.getColor(addDialog.requireContext(), R.color.white)
        )
        child.background = ContextCompat.getDrawable(
            addDialog.requireContext(), R.drawable.bg_selected_tag
        )

        dialog.viewModel.interiorActiveHotSpot?.let {
            if (it.subType == null) {
                it.subType = arrayListOf()
            }
            it.subType?.clear()
            it.subType?.add(input)

            // The double negation reduces to "filePath non-empty or focusShoot non-empty", the
            // same rule as the exterior path.
            dialog.binding.btnAddHotspot.enable(
                !(!(dialog.filePath?.isNotEmpty() == true) && it.focusShoot.isNullOrEmpty())
            )
        }
    }
}
