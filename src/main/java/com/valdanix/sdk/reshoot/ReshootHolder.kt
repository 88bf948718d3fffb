/*
 * Binds a ReshootImage into an item_reshoot row. A tap on the overlay frame reports the image to
 * both listeners, the overlay listener first.
 */
package com.valdanix.sdk.reshoot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemReshootBinding
import com.valdanix.sdk.reshoot.data.ReshootImage
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener

/** One image to shoot again: its name, and a tap that selects its overlay. */
class ReshootHolder(
    itemView: View,
    var listener: OnItemClickListener?,
    var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<ReshootImage> {

    val binding = ItemReshootBinding.bind(itemView)

    override fun bind(data: ReshootImage) {
        binding.tvName.text = data.name
        // The position is read when the tap happens, not at bind time, so it follows moved rows,
        // and it can be NO_POSITION once the row is gone.
        binding.flOverlay.setOnClickListener {
            overlaySelectionListener?.onOverlaySelected(it, adapterPosition, data)
            listener?.onItemClick(it, adapterPosition, data)
        }
    }
}
