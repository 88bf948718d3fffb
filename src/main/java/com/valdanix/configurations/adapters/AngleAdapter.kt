/*
 * Lists Frame items in item_angle rows bound by ConfigAngleHolder, which passes taps to the
 * listener.
 */
package com.valdanix.configurations.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.configurations.holders.ConfigAngleHolder
import com.valdanix.shootapp.data.model.Frame

/** The frame counts a configuration offers; the listener receives the tapped Frame. */
class AngleAdapter(list: List<Frame>, var listener: OnItemClickListener) : GenericAdapter<Frame>(list) {
    /**
     * A null item throws, so every bound row is an item_angle and getViewHolder can ignore
     * viewType.
     */
    override fun getLayoutId(position: Int, obj: Frame?) =
        if (obj != null) R.layout.item_angle else throw IllegalStateException("Unknown type: for position: $position")

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ConfigAngleHolder(view, listener)
}
