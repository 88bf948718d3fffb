/*
 * Binds one Overlay to an exterior-frame row. It sets the thumbnail background and shows the
 * mandatory and click-to-shoot labels from the overlay's flags. It loads either the captured image
 * or the overlay's display thumbnail with Glide and fills in the localized angle name. A tap on
 * the row's overlay frame goes back to the listener with the holder's position and the overlay.
 */
package com.valdanix.sdk.videoToCatalog

import android.graphics.drawable.Drawable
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
import com.valdanix.sdk.databinding.ItemVideoCatalogExteriorBinding
import com.valdanix.sdk.shoot.data.model.Subcategory

class ExteriorFramesHolder(itemView: View, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Subcategory.Overlay> {

    var binding: ItemVideoCatalogExteriorBinding? = ItemVideoCatalogExteriorBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(overlays: Subcategory.Overlay) {
        binding?.let {
            val imageBackground: Drawable? = ContextCompat.getDrawable(
                BaseApplication.getContext(),
                R.drawable.bg_catalog_overlay_v2_thumbnail
            )
            it.ivThumbnail.background = imageBackground

            if (overlays.mandatory) {
                it.tvMandatorytxt.visibility = View.VISIBLE
            } else {
                it.tvMandatorytxt.visibility = View.GONE
            }

            // The shoot warning stays visible until the overlay's imageClicked is true.
            it.txtShootWarning.visibility =if (!overlays.imageClicked) View.VISIBLE else View.GONE
            it.txtShootWarning.text = LanguageDataParsing.getValueForAppScreenKey("clickToShootThisAngle","exteriorFramesDetectedScreen")


            val newimagesLoader = Glide.with(itemView.context)


            when {
                // A captured imagePath wins over the thumbnail; when both are null or empty,
                // nothing new is loaded into ivThumbnail here.
                overlays.imagePath.isNullOrEmpty() -> {
                    overlays.displayThumbnail?.let { it1 ->
                        newimagesLoader.load(it1)
                            .skipMemoryCache(false)
                            .into(it.ivThumbnail)
                    }
                }
                else -> {
                    // The captured file skips both the disk and memory caches, so each bind
                    // decodes the file afresh instead of showing a cached copy of an earlier image
                    // at that path.
                    overlays.imagePath?.let { it1 ->
                         newimagesLoader.load(it1)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(it.ivThumbnail)
                    }
                }
            }

            it.tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(overlays.display_name,"overlayExterior")
            // adapterPosition is read when the click happens, not at bind time, so it reflects
            // where the holder sits now.
            it.flOverlay.setOnClickListener { view ->
                listener?.let {
                    it.onItemClick(view, adapterPosition, overlays)
                }
            }
        }
    }
}
