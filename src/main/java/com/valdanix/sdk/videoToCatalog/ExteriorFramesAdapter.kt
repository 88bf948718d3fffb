/*
 * Turns a list of Overlay items into rows that use the item_video_catalog_exterior layout, and
 * leaves creating each view holder to JavaViewHolderFactory with the shared click listener.
 */
package com.valdanix.sdk.videoToCatalog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.Subcategory

class ExteriorFramesAdapter(private val isCatalog:Boolean = false, list: List<Any>, var listener: OnItemClickListener) :
    GenericAdapter<Any>(list){


    override fun getLayoutId(position: Int, obj: Any?): Int {
        // The list is typed Any, but any item that is not an Overlay throws here.
        return when (obj) {
            is Subcategory.Overlay -> R.layout.item_video_catalog_exterior
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }


}
