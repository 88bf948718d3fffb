/*
 * Binds a ShootData item to an overlay tile in a RecyclerView driven by GenericAdapter. Each bind
 * stamps the item with its position, picks the tile background from the selected and clicked
 * flags, shows the captured image once one exists, and forwards tile taps to the item click
 * listener.
 */
package com.valdanix.sdk.shoot.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemClickedBinding
import com.valdanix.sdk.loadSmartly
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.data.model.ShootData

class ClickedHolder(
    itemView: View,
    var listener: OnItemClickListener?,
    var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<ShootData> {
    val TAG = "OverlaysHolder"
    var binding: ItemClickedBinding? = ItemClickedBinding.bind(itemView)
    override fun bind(data: ShootData) {
        // Rewritten on every bind, so overlayId tracks the item's current list position.
        data.overlayId = adapterPosition

        // Selected wins over clicked, and a selected item also notifies the overlay listener on
        // every bind.
        if (data.isSelected){
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_selected)
            overlaySelectionListener?.onOverlaySelected(binding?.flOverlay!!, adapterPosition, data)
        }
        else{
            if (data.imageClicked){
                binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_image_clicked)
            }
            else{
                binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay)
            }
        }

        // Clearing the image otherwise keeps a recycled tile from showing another item's picture.
        if (data.imageClicked)
            itemView.loadSmartly(data.capturedImage, binding?.ivClicked!!)
        else
            binding?.ivClicked?.setImageDrawable(null)

        binding?.flOverlay?.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, data)
        }
    }
}
