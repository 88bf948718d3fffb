/*
 * Binds an Interior item into a RecyclerView row through ItemInteriorOverlayBinding, as a
 * GenericAdapter.Binder. Each bind call resets the frame background and picks one thumbnail source
 * in priority order: the captured imagePath, then an add icon for the AppConstants.CUSTOM entry,
 * then display_thumbnail, then a bundled fallback drawable. It then sets a localized label and
 * rewires the frame click to report the item to the shared OnItemClickListener.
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
import com.valdanix.sdk.databinding.ItemInteriorOverlayBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.data.model.Interior

/**
 * The binding is created once per holder from the inflated row view and reused for every later
 * bind of a recycled row.
 */
class InteriorSectionHolder(itemView: View, listener: OnItemClickListener) :
    GenericAdapter.Binder<Interior>, RecyclerView.ViewHolder(itemView) {

    var binding: ItemInteriorOverlayBinding? = ItemInteriorOverlayBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(interior: Interior) {

        binding?.run {

            // The background is reassigned on every bind because holders are recycled; interiors
            // get the same plain thumbnail frame whatever the item's state.
            var drawable = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_thumbnail)

            flOverlay.background = drawable


            // A captured image path wins. Memory and disk caching are both skipped for it, so each
            // bind reads the file again rather than a cached copy.
            if (!interior.imagePath.isNullOrEmpty()) {

                Glide.with(itemView.context)
                    .load(interior.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivThumbnail)

            } else {
                // The entry whose display_name equals AppConstants.CUSTOM shows the add_white
                // drawable instead of any remote thumbnail.
                if (interior.display_name == AppConstants.CUSTOM) {
                    Glide.with(itemView)
                        .load(
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.add_white
                            )
                        )
                        .into(ivThumbnail)
                } else {
                    // A null or empty display_thumbnail falls through to the bundled custom
                    // interior thumbnail, so a recycled row's previous image is replaced in this
                    // case too.
                    if (!interior.display_thumbnail.isNullOrEmpty()) {
                        Glide.with(itemView.context)
                            .load(interior.display_thumbnail)
                            .skipMemoryCache(false)
                            .into(ivThumbnail)
                    } else {
                        Glide.with(itemView)
                            .load(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_custom_interior_thumbnail
                                )
                            )
                            .into(ivThumbnail)
                    }

                }

            }

            // For ordinary items the label lookup uses the overlayInterior screen key, and for the
            // item named literally "Custom" it uses shootScreen. A null lookup shows the raw
            // display_name. This literal comparison is separate from the AppConstants.CUSTOM check
            // above.
            if (interior.display_name != "Custom") {
                tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                    interior.display_name,
                    "overlayInterior"
                ) ?: interior.display_name
            } else {
                tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                    interior.display_name,
                    "shootScreen"
                ) ?: interior.display_name

            }

            // The lambda reads adapterPosition when tapped, not when bound, so the reported
            // position follows moves made after binding. The item it reports is the one from this
            // bind call, and each rebind replaces the listener.
            flOverlay.setOnClickListener { view ->

                listener?.onItemClick(
                    view,
                    adapterPosition,
                    interior
                )

            }

        }

    }


}
