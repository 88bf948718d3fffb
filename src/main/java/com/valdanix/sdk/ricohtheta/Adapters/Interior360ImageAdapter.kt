/*
 * Shows Interior360ShootData items through GenericAdapter. Every position gets the
 * item_additional_360 layout and an Interior360ImageHolder that reports clicks to the given
 * listener.
 */
package com.valdanix.sdk.ricohtheta.Adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.ricohtheta.holders.Interior360ImageHolder
import com.valdanix.sdk.ricohtheta.model.Interior360ShootData

/** The 360 views of a shoot (interior, underneath front and back), one card each. */
class Interior360ImageAdapter(
    list: List<Interior360ShootData>,
    var listener: OnItemClickListener
) : GenericAdapter<Interior360ShootData>(list) {

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = Interior360ImageHolder(view, listener)

    override fun getLayoutId(position: Int, obj: Interior360ShootData?) = R.layout.item_additional_360
}
