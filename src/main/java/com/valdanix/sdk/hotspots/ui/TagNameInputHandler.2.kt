package com.valdanix.sdk.hotspots.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valdanix.sdk.R
import com.valdanix.sdk.dashboard.ui.enable

class TagNameInputHandler(
    private val clickedView: View?,
    private val child: View,
    private val featureDialog: AddCustomFeatureNameDialog,
    private val dialog: InteriorHotspotDetailDialog
) : (String) -> Unit {

    /**
     * clickedView and child must be TextViews, or these casts throw.
     */
    override fun invoke(input: String) {
        (clickedView as TextView).text = input
        (child as TextView)?.setTextColor(
            ContextCompat.getColor(featureDialog.requireContext(), R.color.white)
        )
        (child as TextView)?.background = ContextCompat.getDrawable(
            featureDialog.requireContext(), R.drawable.bg_selected_tag
        )

        dialog.viewModel.interiorActiveHotSpot?.let {
            // subType always ends up holding exactly one entry, the latest input.
            if (it.subType == null) {
                it.subType = arrayListOf()
            }
            it.subType?.clear()
            it.subType?.add(input)

            // Enabled when filePath is non-empty or focusShoot is non-empty, e.g. no file but a
            // focus shot still enables it.
            dialog.binding.btnAddHotspot.enable(
                !(!(dialog.filePath?.isNotEmpty() == true) && it.focusShoot.isNullOrEmpty())
            )
        }
    }
}
