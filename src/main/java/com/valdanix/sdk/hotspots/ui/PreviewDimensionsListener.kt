/*
 * Waits for the view's first layout pass. For type 0, it then publishes the view's measured size
 * as the shoot dimensions and sets up pinch zoom on the preview with the camera's control and
 * info. With the zoom flag on, the pinch zoom ratio is mirrored into the view model; otherwise
 * pinch is turned off.
 */
package com.valdanix.sdk.hotspots.ui

import android.view.View
import android.view.ViewTreeObserver
import com.valdanix.sdk.hotspots.data.ShootDimensions

class PreviewDimensionsListener(
    private val view: View,
    private val type: Int,
    private val fragment: HotspotCameraFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener removes itself first, so the work runs once per registration rather than on
        // every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when (type) {
            0 -> {
                val shootDimensions = ShootDimensions()
                shootDimensions.previewWidth = view.width
                shootDimensions.previewHeight = view.height
                fragment.viewModel.shootDimensions.value = shootDimensions
                fragment.viewModel.pinchListener?.let { pinchListener ->
                    fragment.binding.viewFinder.let { cameraPreviewView ->
                        pinchListener.init(
                            cameraPreviewView,
                            fragment.viewModel.cameraControl!!,
                            fragment.viewModel.cameraInfo!!,
                            shootDimensions
                        )
                    }
                }

                if (fragment.viewModel?.zoomFeatureFlag == true) {
                    // This is observed with the view lifecycle, so updates stop when the
                    // fragment's view is destroyed.
                    fragment.viewModel.pinchListener?.currentZoomRatio
                        ?.observe(fragment.viewLifecycleOwner) { zoomLevel ->
                            this.fragment.viewModel.zoomValue.value = zoomLevel
                        }
                } else {
                    fragment.viewModel.pinchListener?.disablePinchGesture()
                }
            }
        }
    }
}
