/*
 * Gives a RecyclerView adapter for a list whose items must be VideoShootFlowStatus objects. Each
 * item maps to the shoot status row layout, and the view holders come from JavaViewHolderFactory
 * with the shared click listener.
 */
package com.valdanix.sdk.shoot.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.hotspots.data.VideoShootFlowStatus

class ShootStatusAdapter(
    list: List<Any>,
    var listener: OnItemClickListener,
) : GenericAdapter<Any>(list) {
    override fun getLayoutId(position: Int, obj: Any?): Int {
        // Any other object, null included, throws IllegalStateException with the position in the
        // message, for example "Unknown type: for position: 4".
        return when (obj) {
            is VideoShootFlowStatus -> {
                R.layout.item_shoot_status
            }
            else -> throw IllegalStateException(
                "Unknown type: for position: " + position
            );
        }
    }

    /**
     * The viewType goes straight to the factory with the listener, and the factory decides which
     * holder class is built.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(
            view, viewType, listener
        )
    }
}
