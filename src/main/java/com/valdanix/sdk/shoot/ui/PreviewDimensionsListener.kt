/*
 * Copies the preview view's laid-out size into the view model's shootDimensions, once.
 */
package com.valdanix.sdk.shoot.ui

import android.view.View
import android.view.ViewTreeObserver

import com.valdanix.sdk.hotspots.data.ShootDimensions

class PreviewDimensionsListener(
    private val view: View,
    private val fragment: OverlaysFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first keeps later layout passes from running this again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val dimensions = fragment.viewModel.shootDimensions.value
        dimensions?.overlayWidth = view.width
        dimensions?.overlayHeight = view.height
        // Writes back the same mutated object; a null value is written back as null.
        fragment.viewModel.shootDimensions.value = dimensions
    }
}
