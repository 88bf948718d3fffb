/*
 * Binds one ExteriorFocusShoot into an overlay tile. The frame background marks the shoot's state,
 * the thumbnail shows the captured image or a placeholder, and the label shows display_name. A tap
 * sends the view, the current adapter position and the shoot to the listener, which is how the
 * list's owner learns which angle was picked.
 */
package com.valdanix.sdk.hotspots.holder

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemInteriorOverlaysBinding
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.objectToString

class FocusExteriorHolder(itemView: View, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<ExteriorFocusShoot> {

    var listener: OnItemClickListener? = listener

    val TAG = "FocusExteriorHolder"

    var binding: ItemInteriorOverlaysBinding? = ItemInteriorOverlaysBinding.bind(itemView)

    override fun bind(focusShoot: ExteriorFocusShoot) {
        binding?.apply {
            // Clicked takes priority over mandatory, so a shoot that is both imageClicked and
            // mandatory gets the clicked background.
            flOverlay.background = if (focusShoot.imageClicked) {
                ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_image_clicked)
            } else if (focusShoot.mandatory) {
                ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_mandatory)
            } else {
                ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_thumbnail)
            }

            val imageLoader = Glide.with(itemView.context)

            Log.d(TAG, "bind: ${objectToString(focusShoot)}")

            // There is no captured file yet, so a placeholder or a remote thumbnail is shown
            // instead.
            if (focusShoot.imagePath.isNullOrEmpty()) {
                // The CUSTOM slot shows the add icon whatever display_thumbnail holds.
                if (focusShoot.display_name == AppConstants.CUSTOM) {
                    Glide.with(itemView)
                        .load(
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.add_white
                            )
                        )
                        .into(binding?.ivThumbnail!!)
                } else {
                    // A null or empty thumbnail falls back to the bundled interior placeholder
                    // drawable.
                    if (focusShoot.display_thumbnail.isNullOrEmpty()) {
                        Glide.with(itemView)
                            .load(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_custom_interior_thumbnail
                                )
                            )
                            .into(binding?.ivThumbnail!!)
                    } else {
                        focusShoot.display_thumbnail?.let {
                            imageLoader.load(it)
                                .skipMemoryCache(false)
                                .into(ivThumbnail)
                        }
                    }
                }
            } else {
                // Captured images skip both the disk and memory caches. A new image saved to the
                // same path is then loaded fresh rather than served from the cache for that path.
                focusShoot.imagePath?.let {
                    imageLoader.load(it)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(ivThumbnail)
                }
            }

            tvAngleName.text = focusShoot.display_name

            // The listener is set again on every bind, replacing the previous one. A recycled
            // holder therefore reports the shoot it currently shows.
            flOverlay.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, focusShoot)
            }
        }
    }
}
