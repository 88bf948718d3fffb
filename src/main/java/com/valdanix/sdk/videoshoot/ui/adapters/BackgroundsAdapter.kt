/*
 * Binds CarsBackgroundRes.Background items to the item_backgrounds row layout and hands each
 * created view to JavaViewHolderFactory together with the click listener.
 */
package com.valdanix.sdk.videoshoot.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes

class BackgroundsAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {

    /**
     * Every item must be a Background. Any other type, or a null item, throws
     * IllegalStateException naming the adapter position.
     */
    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when (obj) {
            is CarsBackgroundRes.Background -> R.layout.item_backgrounds
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
