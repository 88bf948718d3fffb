/*
 * Binds a HotSpotName into a row that shows its name. An unselected item uses the default
 * background and a white tint. A selected item uses the selected background and the selection
 * colour on both icon and text. Taps go to the item click listener with the bound item and the
 * position read at click time.
 */
package com.valdanix.sdk.hotspots.holder

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemHotspotNameBinding
import com.valdanix.sdk.hotspots.data.HotSpotName

class HotSpotNameHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<HotSpotName> {

    val TAG = "DeleteImageHolder"
    var binding: ItemHotspotNameBinding? = null

    init {
        binding = ItemHotspotNameBinding.bind(itemView)
    }

    override fun bind(data: HotSpotName) {
        if(binding == null) return
        var drawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_hotspot_name)
        var color = ContextCompat.getColor(itemView.context, R.color.white)

        if (data.isSelected) {
            drawable = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_hotspot_name_selected)
            color = ContextCompat.getColor(itemView.context, R.color.hotspot_selection)
        }

        binding!!.tvName.text = data.name
        binding!!.llMain.background = drawable

        // MULTIPLY scales the icon's pixels by the colour. White leaves the icon as drawn, while
        // the selection colour tints it.
        binding!!.iv.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        binding!!.tvName.setTextColor(color)

        binding!!.llMain.setOnClickListener { listener?.onItemClick(it, adapterPosition, data) }

    }

}
