/*
 * Binds one Interior360ShootData item into a recycler row. It picks a background overlay drawable
 * from overlayId, shows a localized label looked up from overlayName, loads imagePath with Glide
 * or clears the view, and sends taps on the image to the shared listener with the row position and
 * the item.
 */
package com.valdanix.sdk.ricohtheta.holders

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemAdditional360Binding
import com.valdanix.sdk.ricohtheta.model.Interior360ShootData

class Interior360ImageHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Interior360ShootData> {

    val TAG = "ItemAdditional360Binding"
    var binding: ItemAdditional360Binding? = null

    init {
        binding = ItemAdditional360Binding.bind(itemView)
    }

    override fun bind(imageInterior: Interior360ShootData) {
        val overlayId = imageInterior.overlayId

        // Ids 360063, 360064 and 360065 each select their own drawable, and any other id falls
        // back to the same drawable as 360063.
        binding?.ivImage?.setBackgroundResource(
            when (overlayId) {
                360063 -> R.drawable.ic_interior_360_overlay
                360064 -> R.drawable.ic_under_body_front_360
                360065 -> R.drawable.ic_underbody_back_360
                else -> R.drawable.ic_interior_360_overlay // Default case
            }
        )


        Log.d(TAG, "bindPreview: $imageInterior")
        binding?.tvOverlayName?.text = LanguageDataParsing.getValueForAppScreenKey(imageInterior.overlayName,"ricohCameraFlow")
        binding?.let { holder ->
            imageInterior.imagePath?.let {
                // Disk caching is off, so every bind loads from the path again. When imagePath is
                // null, the clear call removes any image left over from a recycled row.
                Glide.with(itemView.context).load(it)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivImage)
            } ?: Glide.with(itemView.context).clear(holder.ivImage)
            holder.ivImage?.let {
                it.setOnClickListener {
                    listener?.onItemClick(it, adapterPosition, imageInterior)
                }
            }
        }
    }
}
