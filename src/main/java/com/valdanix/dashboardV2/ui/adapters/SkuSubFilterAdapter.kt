/*
 * Binds SkuFilters items into RecyclerView rows using the sku sub-filter layout, building each
 * holder through JavaViewHolderFactory with the shared click listener.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.ui.model.SkuFilters

class SkuSubFilterAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
) : GenericAdapter<Any>(list) {
    override fun getLayoutId(position: Int, obj: Any?): Int {
        return when (obj) {
            is SkuFilters -> R.layout.item_sku_sub_filter
            else -> error("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view,viewType,listener)
    }
}
