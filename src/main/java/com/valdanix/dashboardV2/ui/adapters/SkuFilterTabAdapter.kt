/*
 * Shows the SKU filter tabs, each in item_sku_main_filters regardless of position or data.
 * JavaViewHolderFactory builds every holder from the view, its view type and the listener current
 * at creation, so a later listener change reaches only new holders.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.ui.model.SkuFilterBody

class SkuFilterTabAdapter(
    list: List<SkuFilterBody>,
    var listener: OnItemClickListener
) : GenericAdapter<SkuFilterBody>(list) {

    override fun getLayoutId(position: Int, obj: SkuFilterBody?): Int = R.layout.item_sku_main_filters

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
