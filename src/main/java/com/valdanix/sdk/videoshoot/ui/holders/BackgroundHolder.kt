/*
 * Binds one background option: Glide loads its image URL into the item. A selection-only
 * background marks the chosen entry. Taps go to the optional listener with the holder's position.
 */
package com.valdanix.sdk.videoshoot.ui.holders

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemBackgroundsBinding
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes

class BackgroundHolder(
    itemView: View,
    var listener: OnItemClickListener?,
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<CarsBackgroundRes.Background> {

    var binding: ItemBackgroundsBinding? = ItemBackgroundsBinding.bind(itemView)

    override fun bind(data: CarsBackgroundRes.Background) {
        val binding = this.binding ?: return

        Glide.with(itemView.context)
            .load(data.imageUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivImage)


        binding.ivImage.background = if (data.isSelected) {
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_background)
        } else {
            // Clearing it explicitly stops a recycled view from keeping the highlight of a
            // previously selected item.
            null
        }

        binding.ivImage.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, data)
        }
    }
}
