/*
 * Renders one interior cell of a swipeable overlay list, and imageClicked picks one of two image
 * views. Once the shot is captured, the picture at imagePath is shown. Before that, the display
 * thumbnail is loaded into the overlay view. Each branch sets the visibility of both views because
 * a reused holder may arrive in either state.
 */
package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemSwipeableOverlaysBinding
import com.valdanix.sdk.shoot.data.model.Interior

class SwipeableOverlayHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Interior> {

    var binding: ItemSwipeableOverlaysBinding? = ItemSwipeableOverlaysBinding.bind(itemView)
    override fun bind(data: Interior) {

        // imageClicked decides whether the user's own capture or the guide thumbnail is shown.
        if (data.imageClicked) {
            binding?.apply {
                // GONE gives up the overlay's space, so the captured image takes the whole cell.
                imgOverlays.visibility = View.GONE
                ivCapturedImageInterior.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(data.imagePath)
                    .into(ivCapturedImageInterior)
            }

        } else {
            binding?.apply {
                // INVISIBLE rather than GONE keeps the captured image's layout space, so the row keeps
                // its size while the thumbnail loads into imgOverlays.
                imgOverlays.visibility = View.VISIBLE
                ivCapturedImageInterior.visibility = View.INVISIBLE
                Glide.with(itemView.context)
                    .load(data.display_thumbnail)
                    .into(imgOverlays)
            }
        }

    }

}
