/*
 * Binds one VideoFrames entry as an angle card. The card shows the frame image, a localized
 * AI-recommended label only for recommended frames, and a selected or unselected background. Taps
 * send the frame and its adapter position to the listener.
 */
package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemHotspotAnglesBinding
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.setLocale

class HotspotAnglesHolder(
    itemView: View,
    listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<VideoFrames> {

    var listener: OnItemClickListener? = listener
    var binding: ItemHotspotAnglesBinding? = ItemHotspotAnglesBinding.bind(itemView)

    override fun bind(item: VideoFrames) {

        setLocale(itemView.context)

        binding?.apply {
            tvRecommended.text = LanguageDataParsing.getValueForAppScreenKey("AIRecommended", "exteriorHotspotFlowScreen")

            // GONE rather than INVISIBLE, so cards that are not recommended leave no empty space
            // for the label.
            tvRecommended.visibility = if (item.isRecommended)
                View.VISIBLE
            else View.GONE

            // The background is set in both cases, because a recycled holder would otherwise keep
            // the previous item's drawable.
            if(item.isSelected) {
                clMain.setBackgroundResource(R.drawable.bg_selected)
            } else {
                clMain.setBackgroundResource(R.drawable.bg_unselected)
            }


            Glide.with(itemView)
                .load(item.imagePath)
                .into(ivFront)

            clMain.setOnClickListener{
                listener?.onItemClick(it, adapterPosition, item)
            }
        }
    }

}
