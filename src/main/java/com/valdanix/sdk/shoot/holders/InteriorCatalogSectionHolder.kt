/*
 * Binds an Interior entry to a thumbnail tile with a label and tap handling. The frame background,
 * the image source and the label each come from a priority chain over the entry's fields: first
 * the clicked and mandatory flags, then imagePath, display_thumbnail and display_name. Glide loads
 * every image into ivThumbnail, and taps go to the OnItemClickListener with the adapter position.
 */
package com.valdanix.sdk.shoot.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemInteriorOverlaysBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.data.model.Interior

class InteriorCatalogSectionHolder(
    itemView: View,
    listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Interior> {
    var binding: ItemInteriorOverlaysBinding? = ItemInteriorOverlaysBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(interior: Interior) {
        binding?.let {
            // A clicked entry keeps the clicked frame even when it is also mandatory.
            it.flOverlay.background = when {
                interior.imageClicked -> ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_image_clicked)
                interior.mandatory -> ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_mandatory)
                else -> ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_thumbnail)
            }

            val requestManager: RequestManager =
                Glide.with(itemView.context)

            // Without a captured image, the custom and add-360 entries show a plus icon, entries
            // lacking a thumbnail URL show a generic interior icon, and the rest load
            // display_thumbnail.
            if (interior.imagePath.isNullOrEmpty()) {
                if (interior.display_name == AppConstants.CUSTOM
                    || interior.display_name == AppConstants.ADD_INTERIOR360
                ) {

                    Glide.with(itemView)
                        .load(
                            ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.add_white
                        ))
                        .into(binding?.ivThumbnail!!)

                } else if (interior.display_thumbnail.isNullOrEmpty()) {

                    Glide.with(itemView)
                        .load(
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.ic_custom_interior_thumbnail
                            ))
                        .into(binding?.ivThumbnail!!)

                } else{
                    requestManager
                        .load(interior.display_thumbnail)
                        .skipMemoryCache(false)
                        .into(it.ivThumbnail)
                }
            }

            else {
                // The captured file is loaded with memory and disk caching off, so each bind reads
                // it again instead of reusing a cached copy.
                requestManager
                    .load(interior.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(it.ivThumbnail)
            }

            // Looks up a localized label keyed by display_name in the overlayInterior screen,
            // falling back to display_name itself when none is found.
            it.tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                interior.display_name, "overlayInterior"
            ) ?: interior.display_name

            // The two checks below run after the general lookup and replace its text, so these
            // special entries get their label from other screens' keys.
            if (interior.display_name == AppConstants.ADD_INTERIOR360) {
                it.tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                    "addInterior360", "shootScreen"
                ) ?: interior.display_name
            }

            if (interior.display_name == AppConstants.INTERIOR360){
                it.tvAngleName.text = LanguageDataParsing
                    .getValueForAppScreenKey(
                        "Interior 360",
                        "ricohCameraFlow"
                    )
            }


            // adapterPosition is read at tap time, not at bind time.
            it.flOverlay.setOnClickListener { view ->
                listener?.onItemClick(view, adapterPosition, interior)
            }
        }
    }
}
