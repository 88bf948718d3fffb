/*
 * Backs a RecyclerView of app backgrounds. Each CarsBackgroundRes.BackgroundApp gets the new
 * background item layout, and holders are built through JavaViewHolderFactory with the shared
 * click listener.
 */
package com.valdanix.configurations.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.shootapp.data.model.CarsBackgroundRes

class BackgroundsAdapter(list: List<Any?>, var listener: OnItemClickListener) : GenericAdapter<Any?>(
    list
) {
    override fun getLayoutId(
        position: Int,
        obj: Any?
    ): Int {
        // Any other item throws IllegalStateException for its position, null included, even though
        // the list type admits nulls.
        return if (obj is CarsBackgroundRes.BackgroundApp) {
            R.layout.item_background_new
        } else {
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
