/*
 * Feeds a mixed list of two background model types to a RecyclerView, choosing each row's layout
 * from the item's class. It hands holder creation to JavaViewHolderFactory together with the
 * shared click listener.
 */
package com.valdanix.configurations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.catlogingocr.model.NewUserBackgroundRes

class NewBackgroundAdapter(list: List<Any>, var listener: OnItemClickListener): GenericAdapter<Any>(list) {

    override fun getLayoutId(position: Int, obj: Any?): Int {
       return when (obj) {
            is NewUserBackgroundRes.Data.NewUserBackgroundsData.NewUserBackground -> R.layout.item_new_user_bg
            is BackgroundPlanResponse.BackgroundPlanType.Background -> R.layout.item_background
            else -> throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
