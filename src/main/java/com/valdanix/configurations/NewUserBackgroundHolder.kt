/*
 * Binds one background tile in the grid. It loads the tile's high-resolution thumbnail, shows its
 * ID after a localized label, and highlights the tile when it is selected. Taps on the image are
 * passed to the listener together with the holder's adapter position.
 */
package com.valdanix.configurations

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.catlogingocr.model.NewUserBackgroundRes
import com.valdanix.databinding.ItemNewUserBgBinding
import com.valdanix.onboarding.LanguageDataParsingApp

class NewUserBackgroundHolder(itemView: View, var listener: OnItemClickListener?) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground> {

    /**
     * Bound once per holder and reused on every bind.
     */
    var binding: ItemNewUserBgBinding? = ItemNewUserBgBinding.bind(itemView)


    override fun bind(data: NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground) {
        binding?.apply {
            Glide.with(itemView.context)
                .load(data.thumbnail_hres)
                .placeholder(R.mipmap.defaults)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivImage)
            // The label text is looked up under the key "ID" in the "backgroundType" group, and
            // the backgroundId is appended after it with a space.
            tvBgId.text = "${LanguageDataParsingApp.getValueForAppScreenKey("ID", "backgroundType")} ${data.backgroundId}"
            // Cleared when the tile is not selected, so a recycled view does not keep a previous
            // item's highlight.
            ivImage.background = if (data.isSelected) ContextCompat.getDrawable(itemView.context, R.drawable.bg_background) else null
            // Set again on each bind so the click carries the current item, and adapterPosition is
            // read when the tap happens.
            ivImage.setOnClickListener { view ->
                listener?.onItemClick(view, adapterPosition, data)
            }
        }
    }
}
