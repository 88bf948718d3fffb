package com.valdanix.sdk.hotspots.holder

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemHotspotTaggingFrameBinding
import com.valdanix.sdk.hotspots.model.HotspotCoordinate
import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * One exterior frame to tag: the frame image with a marker per hotspot already on it. A tap on the
 * frame reports where it fell, in the frame view's pixels, as a HotspotCoordinate; a tap on a
 * marker reports that marker's HotSpotData.
 */
class TaggingFramesHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    var binding: ItemHotspotTaggingFrameBinding = ItemHotspotTaggingFrameBinding.bind(itemView)

    override fun bind(data: Image) {
        Glide.with(itemView.context).load(data.path.ifEmpty { data.input_image_hres_url }).into(binding.ivFrame)

        binding.ivFrame.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) listener?.onItemClick(
                view, adapterPosition,
                HotspotCoordinate(event.x.toDouble(), event.y.toDouble(), view.height, view.width)
            )
            true
        }

        // Stored coordinates are relative to the size saved with each hotspot, so they are scaled
        // to the frame as it is shown now.
        binding.flHotSpotContainer.removeAllViews()
        data.hotspotDataList?.forEach { hotspot ->
            val width = binding.ivFrame.width.takeIf { it > 0 } ?: hotspot.imageWidth ?: 1
            val height = binding.ivFrame.height.takeIf { it > 0 } ?: hotspot.imageHeight ?: 1
            binding.flHotSpotContainer.addView(TextView(itemView.context).apply {
                text = hotspot.subType?.firstOrNull() ?: hotspot.type
                setBackgroundResource(R.drawable.bg_hotspot_name)
                translationX = (hotspot.x1 * width / (hotspot.imageWidth ?: width)).toFloat()
                translationY = (hotspot.y1 * height / (hotspot.imageHeight ?: height)).toFloat()
                setOnClickListener { listener?.onItemClick(it, adapterPosition, hotspot) }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
