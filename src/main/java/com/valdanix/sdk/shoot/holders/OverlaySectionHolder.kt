/*
 * Binds a Subcategory.Overlay item into an ItemOverlaysV2Binding row. The imageClicked and
 * mandatory flags drive the thumbnail background, the mandatory label and the camera button. The
 * image comes from the captured imagePath or else the remote displayThumbnail. The name uses the
 * overlayExterior translation, and frame taps go to the shared OnItemClickListener.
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
import com.valdanix.sdk.databinding.ItemOverlaysV2Binding
import com.valdanix.sdk.shoot.data.model.Subcategory

class OverlaySectionHolder(itemView: View,
                           listener: OnItemClickListener
) :
    GenericAdapter.Binder<Subcategory.Overlay>,
    RecyclerView.ViewHolder(itemView) {

    var binding: ItemOverlaysV2Binding? = ItemOverlaysV2Binding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(overlays: Subcategory.Overlay) {
        binding?.run {

            // Precedence is imageClicked, then mandatory, then the default. The chosen drawable
            // becomes ivThumbnail's background, behind the loaded image, instead of the frame's.
            var drawable =  if (overlays.imageClicked) {
                ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_overlay_image_clicked
                )
            } else {
                if(overlays.mandatory){
                    ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.bg_overlay_mandatory
                    )
                } else{
                    ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.bg_catalog_overlay_v2_thumbnail
                    )
                }
            }

            ivThumbnail.background = drawable

            // Visibility is set in both branches because a recycled row may still show the
            // previous item's state.
            if(overlays.mandatory){
                tvMandatorytxt.visibility = View.VISIBLE
            } else {
                tvMandatorytxt.visibility = View.GONE
            }

            // The camera button is hidden once an image exists: imageClicked = true gives GONE,
            // and false gives VISIBLE.
            btnCamera.visibility = if(overlays.imageClicked) View.GONE else View.VISIBLE


            // A captured path is loaded with both caches skipped, so the file is read again on
            // each bind.
            if (!overlays.imagePath.isNullOrEmpty()) {

                Glide.with(itemView.context)
                    .load(overlays.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivThumbnail)

            } else {

                // Only null is tested before loading the remote thumbnail with the memory cache
                // allowed.
                if (overlays.displayThumbnail != null) {
                    Glide.with(itemView.context)
                        .load(overlays.displayThumbnail)
                        .skipMemoryCache(false)
                        .into(ivThumbnail)
                } else {
                    // Clearing the view's Glide request stops a load started for an earlier item
                    // from landing in this row.
                    Glide.with(itemView.context).clear(ivThumbnail)
                }
            }


            // There is no "Custom" case here; when the lookup returns null, the raw displayName is
            // shown.
            tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                overlays.displayName,
                "overlayExterior"
            ) ?: overlays.displayName

            // The tap reports the position read at click time and the overlay bound in this call;
            // rebinding replaces the listener.
            flOverlay.setOnClickListener { view ->

                listener?.onItemClick(
                    view,
                    adapterPosition,
                    overlays
                )

            }
        }
    }
}
