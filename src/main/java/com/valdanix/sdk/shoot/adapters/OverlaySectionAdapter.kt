/*
 * Supplies GenericAdapter with a layout for each overlay item, chosen by the item's runtime type,
 * and builds holders through JavaViewHolderFactory, which receives the shared click listener.
 * isCatalog changes only the layout used for Interior items.
 */
package com.valdanix.sdk.shoot.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.shoot.data.model.Subcategory

class OverlaySectionAdapter(private val isCatalog: Boolean = false,
                                     list: List<Any>, var listener: OnItemClickListener):
    GenericAdapter<Any>(list) {

    /**
     * The list may hold only Subcategory.Overlay, Interior or Miscellaneous items; any other
     * value, null included, throws when its layout is requested.
     */
    override fun getLayoutId(position: Int, obj: Any?) = when (obj) {
        is Subcategory.Overlay -> R.layout.item_overlays_v2
        is Interior -> if (isCatalog) R.layout.item_interior_overlays else R.layout.item_interior_overlay
        is Miscellaneous -> R.layout.item_mis_overlays
        else -> throw IllegalStateException("Unknown type: for position: $position")
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = JavaViewHolderFactory.create(view,viewType, listener)


}
