/*
 * Adapter whose items must all be Image, each drawn with item_hotspot_tagging_frame; holders come
 * from JavaViewHolderFactory with the click listener.
 */
package com.valdanix.sdk.hotspots.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.repository.model.image.Image

class TaggingFramesAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    /**
     * Reassigning listener reaches only holders created after the change.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

    override fun getLayoutId(position: Int, obj: Any?): Int {
        // A non-Image or null item throws IllegalStateException with its position.
        return when(obj) {
            is Image -> R.layout.item_hotspot_tagging_frame
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }
}
