/*
 * Copies a view's laid-out width and height into the view model's shoot dimensions on the first
 * layout pass only.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.View
import android.view.ViewTreeObserver

class PreviewDimensionsLayoutListener(
    private val view: View,
    private val fragment: HotspotSectionsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.viewModel.shootDimensions.value?.overlayWidth = view.width
        fragment.viewModel.shootDimensions.value?.overlayHeight = view.height
        // The fields were changed in place, so the value is written back to itself; a null value
        // records nothing.
        fragment.viewModel.shootDimensions.value = fragment.viewModel.shootDimensions.value
    }
}
