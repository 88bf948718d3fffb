/*
 * Adapter over a list mixing null slots and Image items; a null selects
 * item_focus_exterior_capture and an Image selects item_exterior_focus_shoot.
 */
package com.valdanix.sdk.hotspots.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.repository.model.image.Image

class ExteriorFocusTaggingAdapter(
    list: List<Any?>,
    var listener: OnItemClickListener
) : GenericAdapter<Any?>(list) {

    /**
     * Holders get the listener held when they are created, so later reassignment reaches only new
     * holders.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when(obj) {
            // Null is a valid entry here, not an error; anything neither null nor Image throws.
            null -> R.layout.item_focus_exterior_capture
            is Image -> R.layout.item_exterior_focus_shoot
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }
}
