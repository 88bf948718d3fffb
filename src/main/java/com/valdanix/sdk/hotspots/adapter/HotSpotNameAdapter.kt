package com.valdanix.sdk.hotspots.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.hotspots.data.HotSpotName

/**
 * Shows the names a hotspot can be given, as chips.
 */
class HotSpotNameAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when(obj) {
            is HotSpotName -> R.layout.item_hotspot_name
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }
}
