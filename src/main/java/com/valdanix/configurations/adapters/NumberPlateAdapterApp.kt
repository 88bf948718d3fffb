/*
 * Lists the category's NoPlate logos in item_no_plate rows, each bound by ConfigNumberPlateHolder
 * with the shared listener.
 */
package com.valdanix.configurations.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.configurations.holders.ConfigNumberPlateHolder
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.NoPlate

/** The number-plate logos of the category. */
class NumberPlateAdapterApp(list: List<NoPlate>, var listener: OnItemClickListener) : GenericAdapter<NoPlate>(list) {
    /**
     * Only a non-null plate gets a layout; a null one throws, so each row's view type is
     * item_no_plate.
     */
    override fun getLayoutId(position: Int, obj: NoPlate?) =
        if (obj != null) R.layout.item_no_plate else throw IllegalStateException("Unknown type: for position: $position")

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ConfigNumberPlateHolder(view, listener)
}
