/*
 * Adapter over one list that may mix HotSpotData and InteriorHotspotData, each with its own
 * layout; holders come from JavaViewHolderFactory with the click listener.
 */
package com.valdanix.sdk.hotspots.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.hotspots.data.InteriorHotspotData

class HotspotFocusShootAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    /**
     * Holders get the listener held at creation, so reassigning it later reaches only new holders.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

    override fun getLayoutId(position: Int, obj: Any?): Int {
        // The is checks run in order; items of neither type, or null, throw IllegalStateException
        // with the position.
        return when(obj) {
            is HotSpotData -> R.layout.item_focus_hotspot
            is InteriorHotspotData -> R.layout.item_interior_hotspot_focus
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }
}
