/*
 * Supplies GenericAdapter with one layout for shoot sections and builds holders through
 * JavaViewHolderFactory, which receives the click listener.
 */
package com.valdanix.sdk.shoot.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.ShootSection

internal class SectionAdapter(list: List<Any>, var listener: OnItemClickListener):
    GenericAdapter<Any>(list) {

    /**
     * Items that are not ShootSection, null included, throw when their layout is requested.
     */
    override fun getLayoutId(position: Int, obj: Any?) = when (obj) {
        is ShootSection -> R.layout.item_shoot_section
        else -> throw IllegalStateException("Unknown type: for position: $position")
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = JavaViewHolderFactory.create(view,viewType, listener)
}
