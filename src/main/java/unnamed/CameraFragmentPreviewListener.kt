/*
 * Runs one-time camera preview setup once the view has been laid out and has real dimensions. On
 * the first global layout it unregisters itself. For type 0 it stores the view's size in the
 * fragment's view model and wires tap-to-focus to the camera. It then either forwards pinch zoom
 * ratios to the view model or turns pinching off, depending on the zoom flag.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Observer

import com.valdanix.sdk.hotspots.data.ShootDimensions

class CameraFragmentPreviewListener(
    private val view: View,
    private val type: Int,
    private val cameraFragment: CameraFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // Unregistering first means later layout passes never repeat this setup.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (type == 0) {
            val shootDimensions = ShootDimensions()
            shootDimensions.previewWidth = view.width
            shootDimensions.previewHeight = view.height
            cameraFragment.viewModel.shootDimensions.value = shootDimensions
            // cameraControl and cameraInfo must already be set when layout completes, or the !!
            // throws.
            cameraFragment.binding.flTapToFocus.init(
                cameraFragment.binding.viewFinder,
                cameraFragment.cameraControl!!,
                cameraFragment.cameraInfo!!,
                shootDimensions
            )
            cameraFragment.pinchListener = cameraFragment.binding.flTapToFocus
            cameraFragment.binding.flTapToFocus.setSwipeListener(cameraFragment)
            if (cameraFragment.viewModel.zoomFeatureFlag) {
                cameraFragment.pinchListener
                    ?.currentZoomRatio
                    ?.observe(cameraFragment.viewLifecycleOwner,
                        Observer { zoomValue ->
                            cameraFragment.viewModel.zoomValue.value = zoomValue
                        })
            } else {
                cameraFragment.pinchListener?.disablePinchGesture()
            }
        }
    }
}
