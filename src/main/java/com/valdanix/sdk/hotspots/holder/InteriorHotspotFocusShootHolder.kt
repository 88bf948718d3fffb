/*
 * Binds one interior hotspot row in the same way as the exterior holder, but it reads its label
 * from the interiorHotspotTagsName section. The focus shot is loaded with Glide, and the listener
 * is kept without being wired to any view.
 */
package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemInteriorHotspotFocusBinding
import com.valdanix.sdk.hotspots.data.InteriorHotspotData
import com.valdanix.sdk.setLocale

class InteriorHotspotFocusShootHolder(
    itemView: View,
    listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<InteriorHotspotData> {

    var binding: ItemInteriorHotspotFocusBinding? = ItemInteriorHotspotFocusBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(item: InteriorHotspotData) {

        // Runs before any text is resolved, so the label lookup below happens after the locale
        // call.
        setLocale(itemView.context)
        binding?.apply {
            // A null subType skips the label, so a recycled row keeps the name it showed before.
            item.subType?.let {
                // The first subType entry is the lookup key, and the other entries are ignored.
                tvInteriorHotspotName.text = LanguageDataParsing.getValueForAppScreenKey(it.get(0),"interiorHotspotTagsName")
            }

            Glide.with(itemView)
                .load(item.focusShoot)
                .into(ivInteriorFocusShoot)
        }

    }

}
