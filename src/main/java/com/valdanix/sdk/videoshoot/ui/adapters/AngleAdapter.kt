/*
 * Binds a list of Frame items to the item_angle row layout and passes each created view to
 * JavaViewHolderFactory together with the shared click listener.
 */
package com.valdanix.sdk.videoshoot.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.videoshoot.data.model.Frame

class AngleAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    /**
     * Only Frame items are accepted. Any other object, or null, throws IllegalStateException
     * naming the position.
     */
    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when (obj) {
            is Frame -> R.layout.item_angle
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
