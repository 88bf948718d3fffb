/*
 * Shows one image at a time, full screen, from a list of images passed in as JSON, and lets the
 * user pinch to zoom and fling sideways to move between images. onCreate parses the list and the
 * starting index from the intent, builds the two gesture detectors and wires the views before the
 * first displayImage call. Both gesture listeners share scaleFactor and currentIndex with the
 * activity, and every image change goes through displayImage, which picks the URL from the switch
 * state. On close or back, the current index is returned to the caller as the result.
 */
package com.valdanix.projectoutput.ui

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.R
import com.valdanix.base.AppViewModelFactory
import com.valdanix.databinding.ActivityImageZoomBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.projectoutput.data.ProcessedViewModelApp
import com.valdanix.sdk.shoot.repository.model.image.Image
import androidx.lifecycle.ViewModelProvider
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ImageZoomActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageZoomBinding
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    /**
     * Cumulative zoom applied to both axes of the image view. The pinch listener multiplies it and
     * a successful swipe resets it to 1.
     */
    private var scaleFactor = 1.0f

    private lateinit var processViewModel: ProcessedViewModelApp

    /**
     * Replaced in onCreate by the list parsed from the intent; currentIndex must stay a valid
     * position in it because displayImage indexes it directly.
     */
    private var imageList = ArrayList<Image>()
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageZoomBinding.inflate(layoutInflater)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)

        processViewModel = ViewModelProvider(
            this,
            AppViewModelFactory()
        ).get(ProcessedViewModelApp::class.java)

        // The label and the switch are hidden when the IS_ORIGINAL preference is true; with the
        // default of false, both are shown.
        binding.tvShowRawImage.isVisible =
            !Utilities.getBool(
                this,
                AppConstants.IS_ORIGINAL, false
            )

        binding.switchEdited.isVisible =
            Utilities.getBool(
                this,
                AppConstants.IS_ORIGINAL, false
            ).not()

        // Gson needs the TypeToken to keep the generic element type, so the list holds Image
        // objects rather than generic maps.
        val json = intent.getStringExtra("filtered_image_list")
        imageList = Gson().fromJson<ArrayList<Image>>(
            json,
            object : TypeToken<ArrayList<Image>>() {}.type
        )

        // Not range-checked here, so the caller must pass an index inside the parsed list; 0 is
        // used when the extra is absent.
        currentIndex = intent.getIntExtra("current_index", 0)

        // Both detectors must exist before listeners() runs, because the touch listener feeds
        // events to them.
        gestureDetector = GestureDetector(this, SwipeListener())
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())

        listeners()
        displayImage(currentIndex)
    }

    /**
     * When the switch is checked this loads the input high-res URL, otherwise the output high-res
     * URL.
     */
    private fun displayImage(index: Int) {
        loadImage(
            if (binding.switchEdited.isChecked) {
               imageList[index].input_image_hres_url
            } else {
                imageList[index].output_image_hres_url
            }
        )
    }

    private fun loadImage(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.ic_placeholder_auto)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .into(binding.ivImageView)
    }

    /**
     * Changes currentIndex itself and returns it; at index 0 it stays 0, so the same image is
     * loaded again.
     */
    private fun getPreviousIndex(): Int {
        if (currentIndex > 0) {
            currentIndex--
        }
        return currentIndex
    }

    /**
     * With 5 images and currentIndex 4, the index stays 4 and the last image reloads; from 2 it
     * becomes 3.
     */
    private fun getNextIndex(): Int {
        if (currentIndex < imageList.size - 1) {
            currentIndex++
        }
        return currentIndex
    }

    private fun listeners() {
        // Set up touch listener
        binding.ivImageView.setOnTouchListener { _, event ->
            event?.let {
                // Every event goes to both detectors, so one gesture can zoom and swipe at once;
                // returning true marks the event as handled by this listener.
                scaleGestureDetector.onTouchEvent(it)
                gestureDetector.onTouchEvent(it)
            }
            true
        }

        binding.ivImageView.setOnClickListener {
            //ignore this click
        }

        // Reloads the current image so the switch change takes effect without moving to another
        // image.
        binding.switchEdited.setOnCheckedChangeListener { compoundButton, b ->
            displayImage(currentIndex)
        }

        binding.ivClose.setOnClickListener {
            // The caller gets the last viewed position under "index", so it can resync with the
            // image the user ended on.
            val returnIntent = Intent()
            // Put any data you want to send back in the intent
            returnIntent.putExtra("index", currentIndex)
            // Set the result with the intent
            setResult(RESULT_OK, returnIntent)
            // Close the activity
            finish()
        }
    }

    override fun onBackPressed() {
        // Same result as the close button, so both ways of leaving report the index.
        val returnIntent = Intent()
        // Put any data you want to send back in the intent
        returnIntent.putExtra("index", currentIndex)
        // Set the result with the intent
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed()
        // Close the activity
        finish()
    }

    // ScaleGestureDetector.SimpleOnScaleGestureListener implementation for pinch-to-zoom
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scaling multiplies the current zoom: 2.0 times a pinch factor of 1.5 gives 3.0,
            // while 8.0 times 1.5 gives 12.0, which the clamp below cuts to 10.0.
            scaleFactor *= detector.scaleFactor
            // Limit scaleFactor to the 0.1 - 10 range
            scaleFactor = max(0.1f, min(scaleFactor, 10.0f))
            binding.ivImageView.scaleX = scaleFactor
            binding.ivImageView.scaleY = scaleFactor
            return true
        }
    }

    // GestureDetector.SimpleOnGestureListener implementation for swipe detection
    inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 300 // Distance threshold for swipe
        private val SWIPE_VELOCITY_THRESHOLD = 150 // Velocity threshold for swipe

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Without a starting event no distance can be measured, so the fling is not handled.
            val diffX = e2.x - (e1 ?: return false).x
            // Only horizontal motion counts: more than 300 pixels of travel and more than 150
            // pixels per second of horizontal speed.
            if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                // Swipe detected
                scaleFactor = 1.0f
                binding.ivImageView.scaleX = scaleFactor
                binding.ivImageView.scaleY = scaleFactor

                // A positive diffX means the finger moved right, which goes to the previous image;
                // a leftward move goes to the next one.
                if (diffX > 0) {
                    // Swipe right
                    currentIndex = getPreviousIndex()
                    displayImage(currentIndex)
                } else {
                    // Swipe left
                    currentIndex = getNextIndex()
                    displayImage(currentIndex)
                }
                return true
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }
    }
}
