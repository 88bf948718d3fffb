package com.valdanix.sdk.hotspots.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.repository.model.image.Image

/**
 * Shows the hotspot frames to tag; a selected frame reports itself to the overlay listener.
 */
class FramesAdapter(
    list: List<Any>,
    var listener: OnItemClickListener,
    var overlaySelectionListener: OnOverlaySelectionListener
) : GenericAdapter<Any>(list) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener, overlaySelectionListener)
    }

    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when(obj) {
            is Image -> R.layout.item_hotspot_frames
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }
}
