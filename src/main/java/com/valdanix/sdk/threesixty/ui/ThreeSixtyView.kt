/*
 * Shows one frame of a spin at a time and turns it by horizontal drags. init stores the frame URLs
 * in params and starts at the middle frame. onTouchEvent converts drag distance into whole frame
 * steps and wraps the index around the list, so the spin loops in both directions.
 */
package com.valdanix.sdk.threesixty.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.valdanix.sdk.databinding.ThreeSixtyViewBinding

/**
 * Plays a spin: one frame at a time, and a horizontal drag turns the object frame by frame.
 */
class ThreeSixtyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ThreeSixtyViewBinding.inflate(LayoutInflater.from(context), this, true)
    val params = TSVParams()
    private var lastX = 0f

    fun init(frames: List<String>) {
        params.framesList = frames
        // Starts at the middle frame: 36 frames give index 18; an empty list gives 0, and
        // getOrNull then loads nothing.
        params.mImageIndex = frames.size / 2
        binding.progressbar.visibility = GONE
        binding.tvProgress.visibility = GONE
        binding.tvError.visibility = if (frames.isEmpty()) VISIBLE else GONE
        showFrame()
    }

    private fun showFrame() {
        params.framesList.getOrNull(params.mImageIndex)?.let {
            Glide.with(this).load(it).into(binding.ivFront)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val size = params.framesList.size
        // With no frames, touches are not consumed.
        if (size == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // One frame per step of the width divided among the frames.
                val step = (width / size).coerceAtLeast(1)
                // Example: width 1080 and 36 frames give a step of 30 px, so a 95 px drag moves 3
                // frames.
                val moved = ((event.x - lastX) / step).toInt()
                if (moved != 0) {
                    // Wraps around: index 1, moved 3 and size 36 give 34; a rightward drag lowers
                    // the index.
                    params.mImageIndex = Math.floorMod(params.mImageIndex - moved, size)
                    // Reset only when a frame changed, so the leftover distance (5 px in the
                    // example) is dropped.
                    lastX = event.x
                    showFrame()
                }
            }
        }
        // Every event is consumed once frames exist, so move events keep arriving.
        return true
    }
}
