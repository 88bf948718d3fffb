package com.valdanix.sdk.hotspots.holder

import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemHotspotTaggingFrameBinding
import com.valdanix.sdk.hotspots.model.HotspotCoordinate
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * One exterior frame to tag: the frame image with a marker per hotspot already on it. A tap on the
 * picture reports where it fell, in the picture's pixels as drawn, as a HotspotCoordinate; a tap on
 * a marker reports that marker's HotSpotData.
 */
class TaggingFramesHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    var binding: ItemHotspotTaggingFrameBinding = ItemHotspotTaggingFrameBinding.bind(itemView)

    override fun bind(data: Image) {
        Glide.with(itemView.context).load(data.path.ifEmpty { data.input_image_hres_url }).into(binding.ivFrame)

        // A tap on the picture (not on the bands beside it) reports where it fell in the picture as drawn.
        binding.ivFrame.setOnTouchListener { view, event ->
            val picture = binding.ivFrame.drawable?.let { drawnRect(it.intrinsicWidth.toDouble(), it.intrinsicHeight.toDouble()) }
            if (event.action == MotionEvent.ACTION_UP && picture?.contains(event.x, event.y) == true) listener?.onItemClick(
                view, adapterPosition,
                HotspotCoordinate((event.x - picture.left).toDouble(), (event.y - picture.top).toDouble(), picture.height().toInt(), picture.width().toInt())
            )
            true
        }

        // Stored coordinates are in a picture of the size saved with each hotspot, so markers are placed in the
        // rectangle the picture is drawn in, as soon as the frame has its size.
        if (binding.ivFrame.width > 0) showMarkers(data) else binding.ivFrame.doOnNextLayout { showMarkers(data) }
    }

    private fun showMarkers(data: Image) {
        binding.flHotSpotContainer.removeAllViews()
        // The AI's hotspots show only while the AI switch is on.
        val showAi = Utilities.getBool(itemView.context, AppConstants.SHOW_AUTOMATIC_HOTSPOT, false)
        data.hotspotDataList?.filter { showAi || !it.isThisAIHotspot }?.forEach { hotspot ->
            val picture = drawnRect((hotspot.imageWidth ?: binding.ivFrame.width).toDouble(), (hotspot.imageHeight ?: binding.ivFrame.height).toDouble())
            val scale = picture.width() / (hotspot.imageWidth ?: binding.ivFrame.width)
            binding.flHotSpotContainer.addView(TextView(itemView.context).apply {
                text = hotspot.subType?.firstOrNull() ?: hotspot.type
                setBackgroundResource(R.drawable.bg_hotspot_name)
                translationX = picture.left + (hotspot.x1 * scale).toFloat()
                translationY = picture.top + (hotspot.y1 * scale).toFloat()
                setOnClickListener { listener?.onItemClick(it, adapterPosition, hotspot) }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Where ivFrame draws a picture of [w] x [h] pixels: fitCenter, scaled whole and centred, with bands beside it. */
    private fun drawnRect(w: Double, h: Double): RectF {
        val frame = binding.ivFrame
        val scale = minOf(frame.width / w, frame.height / h).toFloat()
        return RectF(0f, 0f, w.toFloat() * scale, h.toFloat() * scale).apply { offset((frame.width - width()) / 2, (frame.height - height()) / 2) }
    }
}
