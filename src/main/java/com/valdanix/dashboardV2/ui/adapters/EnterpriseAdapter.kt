/*
 * Shows EnterpriseData rows in a RecyclerView, every row in item_switch_enterprise whatever its
 * position or data. Each holder is built by JavaViewHolderFactory from the view and view type,
 * with this adapter's listener for taps.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.model.EnterpriseData

class EnterpriseAdapter(
    list: List<EnterpriseData>,
    var listener: OnItemClickListener
) : GenericAdapter<EnterpriseData>(list) {

    override fun getLayoutId(position: Int, obj: EnterpriseData?): Int = R.layout.item_switch_enterprise

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
