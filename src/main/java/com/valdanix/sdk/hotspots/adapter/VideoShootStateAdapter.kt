/*
 * Adapter whose items must all be VideoShootState, each drawn with item_video_shoot_state; holders
 * come from JavaViewHolderFactory with the click listener.
 */
package com.valdanix.sdk.hotspots.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.hotspots.model.VideoShootState

class VideoShootStateAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    /**
     * Holders keep the listener held at their creation, so reassigning it reaches only new
     * holders.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

    override fun getLayoutId(position: Int, obj: Any?): Int {
        // Any other type or null throws IllegalStateException naming its position.
        return when(obj) {
            is VideoShootState -> R.layout.item_video_shoot_state
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }
}
