/*
 * Shows one image from the view model's filtered image list in a full-screen dialog, with pinch
 * zoom, horizontal swipes or arrow buttons to move between images, and a switch that picks which
 * of the two URLs for the image to load. currentIndex is the shared cursor: it starts from
 * viewModel.scrollIndex, moves through getPreviousIndex/getNextIndex, and comes back from the
 * expanded ImageZoomActivity through resultLauncher. Each change of index or of the switch goes
 * through displayImage, which updates the arrows and hands the URL to Glide. Moving to another
 * image first resets scaleFactor to 1 so the new image is not shown zoomed.
 */
package com.valdanix.projectoutput.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.R
import com.valdanix.base.BaseDialogFragment
import com.valdanix.databinding.ImageZoomDialogBinding
import com.valdanix.needs.utils.objectToString
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.projectoutput.data.ProcessedViewModelApp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ImageZoomDialog : BaseDialogFragment<ProcessedViewModelApp, ImageZoomDialogBinding>() {

    /**
     * Current zoom level, applied to both scaleX and scaleY and kept within 0.1 to 10 by
     * ScaleListener.
     */
    private var scaleFactor = 1.0f
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    private var currentIndex = 0

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A RESULT_OK return brings back the index the
     * activity ended on under "index", or 0 if that extra is absent.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                currentIndex = result.data?.getIntExtra("index", 0) ?: 0
                displayImage(currentIndex)

            }
        }


    override fun getViewModelClass(): Class<ProcessedViewModelApp> {
        return ProcessedViewModelApp::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentIndex = viewModel.scrollIndex

        scaleGestureDetector = ScaleGestureDetector(requireContext(), ScaleListener())
        gestureDetector = GestureDetector(requireContext(), SwipeListener())

        listeners()
        displayImage(currentIndex)
        binding.tvShowRawImage.text =
            LanguageDataParsingApp.getValueForAppScreenKey("showRawImages", "skuScreen")
    }

    private fun displayImage(index: Int) {
        // The list is indexed directly, so index must be within filteredImageLIst; an unchecked
        // switch loads output_image_hres_url and a checked one loads input_image_hres_url.
        val imageUrl = if (!binding.switchEdited.isChecked) {
            viewModel.filteredImageLIst[index].output_image_hres_url

        } else {
            viewModel.filteredImageLIst[index].input_image_hres_url

        }

        // Left arrow hides on the first image and right arrow on the last, so with a single image
        // both are hidden.
        binding.ivLeft.visibility = if (index != 0) View.VISIBLE else View.GONE
        binding.ivRight.visibility =
            if (index >= viewModel.filteredImageLIst.size - 1) View.GONE else View.VISIBLE

        loadImage(imageUrl)
    }

    private fun loadImage(imageUrl: String) {

        Glide.with(requireContext())
            .load(imageUrl)
            .placeholder(R.drawable.auto_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false) // Enable memory cache
            .into(binding.ivImageView)
    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ImageZoomDialogBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // applyDimension converts 0 dp to 0 px on any density, so the content view gets no
            // horizontal padding.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                resources.displayMetrics
            ).toInt()
            it.findViewById<View>(android.R.id.content)?.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Changes currentIndex itself and stops at 0, so a previous request on the first image returns
     * 0 again.
     */
    private fun getPreviousIndex(): Int {
        if (currentIndex > 0) {
            currentIndex -= 1
        }

        return currentIndex
    }

    /**
     * Stops at the last position, e.g. with 5 images an index of 4 stays 4.
     */
    private fun getNextIndex(): Int {
        if (currentIndex < viewModel.filteredImageLIst.size - 1) {
            currentIndex += 1
        }
        return currentIndex
    }

    @SuppressLint("SetTextI18n")
    private fun listeners() {
        // Every touch goes to both detectors, pinch first and then fling, and the event is always
        // reported as handled.
        binding.ivImageView.setOnTouchListener { v, event ->
            event?.let {
                scaleGestureDetector.onTouchEvent(it)
                gestureDetector.onTouchEvent(it)
            }
            true
        }

        binding.ivImageView.setOnClickListener {
            binding.tvPinchHint.visibility =
                if (binding.tvPinchHint.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.switchEdited.setOnCheckedChangeListener { _, _ ->
            displayImage(currentIndex)
        }

        binding.ivLeft.setOnClickListener {
            scaleFactor = 1.0f
            binding.ivImageView.scaleX = scaleFactor
            binding.ivImageView.scaleY = scaleFactor

            currentIndex = getPreviousIndex()

            displayImage(currentIndex)
        }

        binding.ivRight.setOnClickListener {
            scaleFactor = 1.0f
            binding.ivImageView.scaleX = scaleFactor
            binding.ivImageView.scaleY = scaleFactor
            currentIndex = getNextIndex()
            displayImage(currentIndex)
        }

        binding.clMain.setOnClickListener {
            dismiss()
        }

        // The whole filtered list goes as a string along with the current index; the index the
        // activity returns is applied in resultLauncher.
        binding.ivExpand.setOnClickListener {

            val intent = Intent(requireContext(), ImageZoomActivity::class.java)
            intent.putExtra(
                "filtered_image_list",
                viewModel.filteredImageLIst.objectToString()
            )
            intent.putExtra("current_index", currentIndex)
            resultLauncher.launch(intent)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            binding.tvPinchHint.visibility = View.GONE
            // Zoom multiplies into the running value and is then clamped, e.g. 8 × 1.5 = 12
            // becomes 10.
            scaleFactor *= detector.scaleFactor
            scaleFactor = max(0.1f, min(scaleFactor, 10.0f))
            binding.ivImageView.scaleX = scaleFactor
            binding.ivImageView.scaleY = scaleFactor
            return true
        }
    }

    inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Distance in pixels the finger must travel sideways; the velocity threshold below is in
         * pixels per second.
         */
        private val SWIPE_THRESHOLD = 300
        private val SWIPE_VELOCITY_THRESHOLD = 150

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Without a start event there is no distance to measure, so the fling falls through to
            // the default handling.
            e1?.let {
                val diffX = e2.x - it.x

                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    binding.tvPinchHint.visibility = View.GONE
                    scaleFactor = 1.0f
                    binding.ivImageView.scaleX = scaleFactor
                    binding.ivImageView.scaleY = scaleFactor

                    // A finger moving right gives a positive diffX and goes back one image, e.g.
                    // start x 100 to end x 500 gives diffX 400.
                    if (diffX > 0) {
                        currentIndex = getPreviousIndex()
                        displayImage(currentIndex)
                    } else {
                        currentIndex = getNextIndex()
                        displayImage(currentIndex)
                    }
                    return true
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    }
}
