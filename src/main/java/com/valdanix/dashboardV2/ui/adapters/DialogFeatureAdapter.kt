/*
 * Lists feature options in item_start_shoot_dialog rows. Every position, null included, reports
 * that layout, so JavaViewHolderFactory always hands back a DialogFeatureHolder with this
 * adapter's listener.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.model.NewHomeResponse

class DialogFeatureAdapter(
    list: List<NewHomeResponse.NewHomeData.FeatureOptions>,
    var listener: OnItemClickListener
) : GenericAdapter<NewHomeResponse.NewHomeData.FeatureOptions>(list) {

    override fun getLayoutId(position: Int, obj: NewHomeResponse.NewHomeData.FeatureOptions?): Int = R.layout.item_start_shoot_dialog

    /**
     * The layout id doubles as the view type that the factory matches on.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
