/*
 * Backs a RecyclerView of background plan types. Each item gets the select-360-type layout, and
 * holders come from JavaViewHolderFactory with the listener passed in at construction, so taps on
 * any row reach that one listener.
 */
package com.valdanix.configurations.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse

class BackgroundPlanAdapter(list: List<Any>, var listener: OnItemClickListener) : GenericAdapter<Any?>(
    list
) {
    override fun getLayoutId(
        position: Int,
        obj: Any?
    ): Int {
        // Any other item, null included, throws IllegalStateException naming the position, so the
        // list may hold only BackgroundPlanType entries.
        return if (obj is BackgroundPlanResponse.BackgroundPlanType) {
            R.layout.item_select_360_type
        }  else {
            throw IllegalStateException("Unknown type: for position: " + position)
        }
    }

    override fun getViewHolder(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
