/*
 * Binds one Background entry to an item view. Glide loads its high-res thumbnail with a
 * placeholder and full disk caching, localized text fills the ID and studio-type labels, and a
 * frame marks the selected entry. Taps on the image go to the listener with the holder's position
 * and the entry. The binding is created once in init and reused on every bind as the holder is
 * recycled.
 */
package com.valdanix.configurations.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.databinding.ItemBackgroundBinding
import com.valdanix.onboarding.LanguageDataParsingApp

class BackgroundHolder (
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<BackgroundPlanResponse.BackgroundPlanType.Background> {
    /**
     * Set in init from itemView, so it is non-null once construction ends; bind still guards it
     * with let.
     */
    var binding: ItemBackgroundBinding? = null

    init {
        binding = ItemBackgroundBinding.bind(itemView)
    }


    override fun bind(data: BackgroundPlanResponse.BackgroundPlanType.Background) {
        binding?.let { binding ->
            Glide.with(itemView.context)
                .load(data.thumbnailHres)
                .placeholder(R.drawable.auto_placeholder)
                .apply(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                )
                .into(binding.ivBackground)

            // The label is the translated ID text, a space, then the id; with backgroundId 12 it
            // reads the translation followed by " 12".
            binding.tvBgId.text = "${LanguageDataParsingApp.getValueForAppScreenKey("ID", "backgroundType")} ${data.backgroundId}"
            // The studio type itself is the lookup key under the backgroundType screen.
            binding.tvBgType.text = LanguageDataParsingApp.getValueForAppScreenKey(data.studioType,"backgroundType")

           // The else branch clears the frame, since a recycled holder would otherwise keep the
           // selection frame of an earlier item.
           if (data.isSelected) {
               binding.ivBackground.background = ContextCompat.getDrawable(itemView.context,
                   R.drawable.bg_background)
           } else {
               binding.ivBackground.background = null
           }


            // adapterPosition is read when the tap happens, not at bind time, so it reflects the
            // holder's current place in the list.
            binding.ivBackground.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, data)
            }
        }
    }
}
