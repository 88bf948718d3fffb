/*
 * A FrameLayout overlay that turns touches on a camera preview into camera actions. Events with
 * more than one pointer go first to a scale detector that changes zoom, and the rest go to a
 * gesture detector that reports horizontal flings to a SwipeListener or, on a tap, starts focus
 * and metering there and draws a focus box with an exposure slider. init must run before taps or
 * zoom calls reach the camera, because the camera properties are lateinit. Zoom stays inside min
 * and max bounds and is published through currentZoomRatio, which the pinch handler also reads as
 * its base, while one shared fade runnable lets each tap or slider release restart the fade timer.
 */
package com.valdanix.sdk.hotspots.data

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valdanix.sdk.R
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.shoot.data.model.Swipe
import kotlin.math.abs
import kotlin.math.roundToInt

class TapFocusExposure @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    GestureDetector.OnGestureListener {
    private val DEBUG_TAG = "Gestures"

    /**
     * Sends single-pointer gestures back to this view's own OnGestureListener methods.
     */
    private lateinit var mDetector: GestureDetectorCompat
    /**
     * Both fling limits are raw values: pixels of travel and pixels per second of velocity, not
     * dp.
     */
    private val swipeThreshold = 100
    private val swipeVelocityThreshold = 100

    // Scale Gesture Detection
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Only init sets these four, so reading one earlier throws; onScale checks cameraControl
     * first, and the tap handler's catch absorbs the throw.
     */
    lateinit var cameraControl: CameraControl
    lateinit var cameraInfo: CameraInfo
    lateinit var viewFinder: PreviewView
    lateinit var shootDimensions: ShootDimensions
    private var swipeListener: SwipeListener? = null
    // LiveData to observe zoom changes
    private val _currentZoomRatio = MutableLiveData<Float>()
    /**
     * onScale multiplies this current value by the pinch factor, so it must hold a number before
     * pinching gives a sensible zoom.
     */
    val currentZoomRatio: LiveData<Float>
        get() = _currentZoomRatio

    private var _isPinchGestureEnabled = true // Flag to control pinch gesture
    /**
     * init replaces this with the camera's own maximum, but it is still capped at 5.
     */
    private var maxZoomRatio = 5f
    private var minZoomRatio = 1f
    private var defaultZoomRatio = 1f
    /**
     * Keeps the last posted fade so that the next startFadeAnimation can cancel it before posting
     * a new one.
     */
    private var fadeRunnable: Runnable? = null

    init {
        mDetector = GestureDetectorCompat(context, this)
        scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    }

    fun setSwipeListener(listener: SwipeListener) {
        swipeListener = listener
    }

    /**
     * The scale detector sees only multi-pointer events; if it declines, or there is one pointer,
     * the gesture detector gets the event, and only if both decline does the default handling run.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var eventConsumed = false

        // Handle pinch gesture for multi-touch
        if (event.pointerCount > 1) {
            eventConsumed = scaleGestureDetector.onTouchEvent(event)
        }

        // Handle gestures for single touch
        if (!eventConsumed) {
            eventConsumed = mDetector.onTouchEvent(event)
        }

        return if (!eventConsumed) {
            super.onTouchEvent(event)
        } else true
    }

    /**
     * Returning true here lets the detector go on to report taps, scrolls and flings for this
     * gesture.
     */
    override fun onDown(event: MotionEvent): Boolean {
        Log.d(DEBUG_TAG, "onDown: $event")
        return true
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            if (event1 == null)
                return true
            val diffY = event2.y - event1.y
            val diffX = event2.x - event1.x
            // Only flings that are mostly horizontal count; for example dx=-150, dy=40 and
            // velocityX=-800 pass both limits and report LEFT.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > swipeThreshold && abs(velocityX) > swipeVelocityThreshold) {
                    if (diffX > 0) {
                        swipeListener?.onSwipe(Swipe.RIGHT)
                    } else {
                        swipeListener?.onSwipe(Swipe.LEFT)
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // The fling is reported as consumed even when no swipe fired.
        return true;
    }

    override fun onLongPress(event: MotionEvent) {
        Log.d(DEBUG_TAG, "onLongPress: $event")
    }

    override fun onScroll(
        event1: MotionEvent?,
        event2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Log.d(DEBUG_TAG, "onScroll: $event1 $event2")
        return true
    }

    override fun onShowPress(event: MotionEvent) {
        Log.d(DEBUG_TAG, "onShowPress: $event")
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        try {

            val factory = viewFinder.meteringPointFactory
            // Maps view coordinates to a metering point that CameraX normalises against the
            // preview.
            val point = factory.createPoint(event.x, event.y)
            val focusAction = FocusMeteringAction.Builder(point).build()

            if (cameraControl != null) {
                cameraControl.startFocusAndMetering(focusAction)

                // Fresh views are inflated on every tap; removeAllViews below drops the previous
                // set.
                val focusView =
                    LayoutInflater.from(context).inflate(R.layout.item_focus, null)
                val ivFocus =
                    focusView.findViewById<ImageView>(R.id.ivFocus)!!

                val rightSeekBar =
                    LayoutInflater.from(context).inflate(R.layout.item_exposure, null) as SeekBar

                // Captured by the listener, so the slider widens on the first progress change
                // only, once per tap.
                var seekClicked = false

                // Converts dp to pixels; at density 3 these are 90, 210 and 240.
                val seekBarWidth = (30 * resources.displayMetrics.density).toInt()
                val width = (70 * resources.displayMetrics.density).toInt()
                val height = (80 * resources.displayMetrics.density).toInt()

                val layoutParam = LayoutParams(width, height)
                var seekBarParam = LayoutParams(seekBarWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                if (cameraInfo?.exposureState?.isExposureCompensationSupported == true) {
                    val exposureState = cameraInfo?.exposureState

                    // The slider works in tenths of the compensation index: a range of -2..2
                    // becomes -20..20, and onProgressChanged divides by 10 and rounds, so progress
                    // 14 sends index 1.
                    rightSeekBar.max =
                        exposureState?.exposureCompensationRange?.upper?.times(
                            10
                        )!!
                    rightSeekBar.incrementProgressBy(1)
                    rightSeekBar.min =
                        exposureState?.exposureCompensationRange?.lower?.times(
                            10
                        )!!

                    rightSeekBar.setProgress(
                        exposureState?.exposureCompensationIndex?.times(
                            10
                        )!!, false
                    )

                    rightSeekBar.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seek: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Widen the seek bar on its first change
                            if (!seekClicked) {
                                seekClicked = true
                                seekBarParam.width =
                                    (150 * resources.displayMetrics.density).toInt()
                                // Once widened, the slider starts a fifth of the box width in from
                                // the box's left edge, for example leftMargin + 42 when width is
                                // 210.
                                seekBarParam.leftMargin = layoutParam.leftMargin + width / 5
                                rightSeekBar.layoutParams = seekBarParam
                            }
                            // Stops any running fade so the controls stop dimming while the user
                            // drags.
                            ivFocus.animate().cancel()
                            rightSeekBar.animate().cancel()

                            cameraControl.setExposureCompensationIndex(
                                (progress * 0.1).roundToInt()
                            )
                        }

                        override fun onStartTrackingTouch(seek: SeekBar) {}

                        // Releasing the slider restarts the two-second wait before the fade.
                        override fun onStopTrackingTouch(seek: SeekBar) {
                            startFadeAnimation(
                                ivFocus,
                                rightSeekBar
                            )
                        }

                    })


                } else {
                    // Hidden when compensation is unsupported, but it is still added to the layout
                    // below.
                    rightSeekBar.visibility = View.GONE
                }



                // Clears the previous focus box and slider, so at most one set is on screen.
                removeAllViews()


                val centreX = event.x.roundToInt()
                val centreY = event.y.roundToInt()

                // The box is centred on the tap unless it nears an edge. With width 210, a tap at
                // x=100 gives -5 <= 0, so the margin snaps to 5.
                layoutParam.leftMargin = when {
                    (centreX - width / 2) <= 0 -> 5
                    (centreX - width / 2 + width) >= shootDimensions.previewWidth -> {
                        // Near the right edge, previewWidth 1080 and width 210 give a margin of
                        // 885.
                        shootDimensions.previewWidth - width + 15
                    }
                    else -> centreX - width / 2
                }

                // For example, with height 240 a tap at y=400 gives 280, which is above 0, so
                // the top margin is 280.
                layoutParam.topMargin = when {
                    (centreY - height / 2) <= 0 -> 5
                    (centreY - height / 2 + height) >= shootDimensions.previewHeight -> {
                        // Near the bottom, previewHeight 1920 and height 240 give 1680, so the
                        // box's bottom lines up with the preview's bottom.
                        shootDimensions.previewHeight - height
                    }
                    else -> centreY - height / 2
                }

                ivFocus.layoutParams = layoutParam
                // Places the slider 8 dp right of the box and a third of the way down; at density
                // 3 that is leftMargin + 234 and topMargin + 80.
                seekBarParam.leftMargin =
                    layoutParam.leftMargin + width + (8 * resources.displayMetrics.density).toInt()
                seekBarParam.topMargin = layoutParam.topMargin + height / 3
                rightSeekBar.layoutParams = seekBarParam
                addView(focusView)
                addView(rightSeekBar)
                // The controls fade 2 s after the tap unless the slider is moved first.
                startFadeAnimation(ivFocus, rightSeekBar)
            }
        }catch (ex:Exception){

        }
        // Taps are always reported as consumed, even when the camera work threw.
        return true
    }


    /**
     * Zoom bounds come from the camera's current zoom state, falling back to 1 and the existing 5;
     * the LiveData is reset to 1 without changing the camera.
     */
    fun init(viewFinder: PreviewView, cameraControl: CameraControl, cameraInfo: CameraInfo, shootDimensions: ShootDimensions) {
        this.viewFinder = viewFinder
        this.cameraControl = cameraControl
        this.cameraInfo = cameraInfo
        this.shootDimensions = shootDimensions
        minZoomRatio = cameraInfo.zoomState?.value?.minZoomRatio ?: 1f
        maxZoomRatio = cameraInfo.zoomState?.value?.maxZoomRatio ?: maxZoomRatio
        // A camera maximum of 10 is cut to 5 here.
        if (maxZoomRatio > 5) {
            maxZoomRatio = 5f
        }
        _currentZoomRatio.value = defaultZoomRatio
    }

    /**
     * Listener for scale gestures (pinch-to-zoom)
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Returning false tells the detector the event is not handled, so the scale movement
            // keeps building up instead of resetting.
            if (!this@TapFocusExposure::cameraControl.isInitialized || !_isPinchGestureEnabled) {
                Log.e(DEBUG_TAG, "CameraControl is not initialized or pinch gesture is disabled")
                return false
            }
            // Capture pinch events (zoom in or zoom out)
            val scaleFactor = detector.scaleFactor
            // A factor of exactly 1.0 is logged as a pinch in.
            if (scaleFactor > 1.0f) {
                //"Pinch Out"
                context.captureEvent(Events.pinch_out, HashMap<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.PINCH)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.CAMERA)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.CAMERA)
                })
            } else {
                //"Pinch In"
                context.captureEvent(Events.pinch_in, HashMap<String, Any>().apply {
                    put(AppConstants.EVENT, AppConstants.PINCH)
                    put(AppConstants.PARENT_SCREEN_NAME, AppConstants.CAMERA)
                    put(AppConstants.CHILD_SCREEN_NAME, AppConstants.CAMERA)
                })
            }
            // Update zoom ratio based on gesture
            val newZoomRatio = currentZoomRatio.value?.times(scaleFactor) ?: 1f
            updateZoomRatio(newZoomRatio)
            return true
        }
    }

    /**
     * Update the zoom ratio based on user gestures
     */
    private fun updateZoomRatio(newZoomRatio: Float) {
        // Ensure zoom ratio stays within valid bounds
        val validZoomRatio = newZoomRatio.coerceIn(minZoomRatio, maxZoomRatio)
        // Apply zoom ratio
        cameraControl.setZoomRatio(validZoomRatio)
        // Update LiveData to notify observers of the new zoom ratio
        _currentZoomRatio.value = validZoomRatio
    }

    /**
     * Reset zoom to the default level
     */
    fun resetZoom() {
        // Applies 1x without the min and max clamp used by setZoom and pinching.
        cameraControl.setZoomRatio(1f)
        _currentZoomRatio.value = 1f
    }

    /**
     * Uses the same clamp as pinching, so setZoom(8) with a maximum of 5 applies 5.
     */
    fun setZoom(zoomRatio: Float) {
        val validZoomRatio = zoomRatio.coerceIn(minZoomRatio, maxZoomRatio)
        cameraControl.setZoomRatio(validZoomRatio)
        _currentZoomRatio.value = validZoomRatio
    }

    /**
     * Enable pinch-to-zoom gestures
     */
    fun enablePinchGesture() {
        // Only onScale checks this flag; setZoom and resetZoom still work while pinching is off.
        _isPinchGestureEnabled = true
    }

    /**
     * Disable pinch-to-zoom gestures
     */
    fun disablePinchGesture() {
        _isPinchGestureEnabled = false
    }

    private fun startFadeAnimation(ivFocus: ImageView, rightSeekBar: SeekBar) {
        // Drops any pending fade so only the latest timer fires; when the view is detached the
        // handler is null and nothing is posted.
        fadeRunnable?.let { handler?.removeCallbacks(it) }
        val fade = Runnable {
            ivFocus.animate().alpha(0f).setDuration(1000).setInterpolator(AccelerateInterpolator())
                .start()
            rightSeekBar.animate().alpha(0f).setDuration(1000).setInterpolator(AccelerateInterpolator())
                .start()
        }
        fadeRunnable = fade
        handler?.postDelayed(fade, 2000)
    }


    /**
     * The host implements this to receive LEFT or RIGHT from a qualifying fling.
     */
    interface SwipeListener {

        fun onSwipe(swipe: Swipe)
    }

}
