/*
 * Gives a RecyclerView adapter for subcategory items that may be the shoot data model Subcategory
 * or the dashboard NewSubCatResponse.Subcategory. Both map to the same row layout, so either
 * source can fill the list.
 */
package com.valdanix.sdk.shoot.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.dashboard.response.NewSubCatResponse
import com.valdanix.sdk.shoot.data.model.Subcategory

class SubcatAndAngleAdapter(
    list: List<Any>,
    var listener: OnItemClickListener,
) : GenericAdapter<Any>(list) {
    override fun getLayoutId(position: Int, obj: Any?): Int {
        // Both subcategory classes share item_subcategories, while any other object, null
        // included, throws with its position.
        return when (obj) {
            is Subcategory -> {
                R.layout.item_subcategories
            }
            is NewSubCatResponse.Subcategory -> {
                R.layout.item_subcategories
            }
            else -> throw IllegalStateException(
                "Unknown type: for position: " + position
            );
        }
    }

    /**
     * Every holder gets the same listener, so clicks from all rows reach one handler.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(
            view, viewType, listener
        )
    }
}
