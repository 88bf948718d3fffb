package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemHotspotTaggingFrameBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

/** One frame to tag hotspots on: the picture, and a tap that reports it. */
class TaggingFramesHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    val binding = ItemHotspotTaggingFrameBinding.bind(itemView)

    override fun bind(data: Image) {
        Glide.with(itemView).load(data.imagePath ?: data.input_image_lres_url).into(binding.ivFrame)
        binding.clContainer.setOnClickListener { listener?.onItemClick(it, adapterPosition, data) }
    }
}
