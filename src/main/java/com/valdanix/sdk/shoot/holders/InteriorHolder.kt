/*
 * Binds a NewSubCatResponse.Interior entry to an overlay tile with a localized name, a background
 * that reflects its state, and an image. A captured image is loaded through Glide, an entry
 * without one shows its thumbnail through Picasso, and taps go to the OnItemClickListener.
 */
package com.valdanix.sdk.shoot.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.dashboard.response.NewSubCatResponse
import com.valdanix.sdk.databinding.ItemInteriorBinding
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.squareup.picasso.Picasso

class InteriorHolder(
    itemView: View,
    var listener: OnItemClickListener?,
    var overlaySelectionListener: OnOverlaySelectionListener?,

    ) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<NewSubCatResponse.Interior> {
    val TAG = "InteriorHolder"
    var binding: ItemInteriorBinding? = ItemInteriorBinding.bind(itemView)
    override fun bind(data: NewSubCatResponse.Interior) {

        // Falls back to the raw display_name when no overlayInterior translation exists.
        binding?.tvName?.text = LanguageDataParsing.getValueForAppScreenKey(
            data.display_name, "overlayInterior"
        ) ?: data.display_name

        // Background priority is selected, then clicked, then mandatory, then plain, and selected
        // entries also call onOverlaySelected with the tile view on each bind.
        if (data.isSelected){
            binding?.flOverlay?.background = ContextCompat.getDrawable(
                BaseApplication.context,
                R.drawable.bg_overlay_selected
            )
            overlaySelectionListener?.onOverlaySelected(
                binding?.flOverlay!!,
                adapterPosition,
                data
            )
        }
        else{
            if (data.imageClicked){
                binding?.flOverlay?.background = ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_overlay_image_clicked
                )

            }
            else{
                // mandatory changes only the frame, not the image or the label.
                if (data.mandatory){
                    binding?.flOverlay?.background = ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.bg_overlay_mandatory
                    )
                }else{
                    binding?.flOverlay?.background = ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.bg_overlay
                    )
                }
            }
        }

        // The captured file skips both Glide caches, so it is decoded fresh on each bind.
        if (data.imageClicked)
            Glide.with(itemView)
                .load(data.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding?.ivOverlay!!)

                else{
            // An unclicked item loads its thumbnail through Picasso. When display_thumbnail is
            // null or empty, ivOverlay is cleared.
            if (!data.display_thumbnail.isNullOrEmpty()) {
                Picasso.get()
                    .load(data.display_thumbnail)
                    .into(binding?.ivOverlay)
            } else {
                // Either library may still have a request pending for this recycled view, so both
                // are cancelled before the image is cleared; otherwise a late load could fill an
                // entry that has no thumbnail.
                Picasso.get().cancelRequest(binding?.ivOverlay!!)
                Glide.with(itemView).clear(binding?.ivOverlay!!)
                binding?.ivOverlay?.setImageDrawable(null)
            }
        }
        // The position reported is whatever adapterPosition holds when the tile is tapped.
        binding?.flOverlay?.setOnClickListener {
            listener?.onItemClick(it, adapterPosition, data)
        }
    }
}
