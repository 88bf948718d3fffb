/*
 * Binds one exterior hotspot row by looking up its first subType entry as a translated label and
 * loading its focus shot into the image view with Glide. The listener is stored, but no click
 * handler is attached here.
 */
package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemFocusHotspotBinding
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.setLocale

class HotspotFocusShootHolder(
    itemView: View,
    listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<HotSpotData> {

    var binding: ItemFocusHotspotBinding? = ItemFocusHotspotBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(item: HotSpotData) {
       setLocale(itemView.context)

        binding?.apply {
            // When subType is null, the name view is left untouched, so a reused row keeps the
            // previous item's label.
            item.subType?.let {
                // Only the first subType entry is used, and it serves as the key in the
                // exteriorHotspotFlowScreen section.
                tvHotspotName.text = LanguageDataParsing.getValueForAppScreenKey(it.get(0),"exteriorHotspotFlowScreen")
            }

            Glide.with(itemView)
                .load(item.focusShoot)
                .into(ivFocusShoot)
        }

    }

}
