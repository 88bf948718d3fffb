package com.valdanix.dashboardV2.ui.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.ui.holders.HomeProjectsHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.repository.model.sku.Sku

/** Paged list of SKUs on home and on the projects list, one HomeProjectsHolder a row. */
class HomeProjectPagedAdapter(
    val context: Context,
    var listener: OnItemClickListener,
    var skuListener: Spyne.SkuListener
) : PagingDataAdapter<Sku, HomeProjectsHolder>(SKU_COMPARATOR) {

    companion object {
        /** Rows are matched by their local uuid; a changed field rebinds the row. */
        val SKU_COMPARATOR = object : DiffUtil.ItemCallback<Sku>() {
            override fun areItemsTheSame(oldItem: Sku, newItem: Sku): Boolean = oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: Sku, newItem: Sku): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeProjectsHolder =
        HomeProjectsHolder.getInstance(context, parent, listener, skuListener)

    override fun onBindViewHolder(holder: HomeProjectsHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
