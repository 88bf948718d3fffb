/*
 * Binds a Miscellaneous item into an ItemMisOverlaysBinding row for a GenericAdapter list. The
 * frame background shows the item's state. The thumbnail comes from the captured image, an add
 * icon for the CUSTOM entry, or the remote display_thumbnail, and the label is localized. A tap on
 * the frame is forwarded, with the adapter position at click time, to the OnItemClickListener the
 * holder keeps.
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
import com.valdanix.sdk.databinding.ItemMisOverlaysBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.data.model.Miscellaneous

class MisSectionHolder(itemView: View, listener: OnItemClickListener) :
    GenericAdapter.Binder<Miscellaneous>, RecyclerView.ViewHolder(itemView) {


    /**
     * The binding is made once from the row view; bind reuses it each time the holder is recycled
     * for another item.
     */
    var binding: ItemMisOverlaysBinding? = ItemMisOverlaysBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(miscellaneous: Miscellaneous) {

        binding?.run {

            // The frame is chosen by precedence: imageClicked beats mandatory, which beats the
            // default frame. For example, an item that is both mandatory and already captured gets
            // bg_overlay_image_clicked.
            var drawable = if (miscellaneous.imageClicked) {
                ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_overlay_image_clicked
                )
            } else {
                if(miscellaneous.mandatory){
                    ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.bg_overlay_mandatory
                    )
                } else {
                    ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.bg_overlay_thumbnail
                    )
                }
            }

            flOverlay.background = drawable


            // A non-empty imagePath is loaded with both Glide caches skipped, so the current file
            // content is read on each bind.
            if (!miscellaneous.imagePath.isNullOrEmpty()) {

                Glide.with(itemView.context)
                    .load(miscellaneous.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivThumbnail)
            } else {
                // The AppConstants.CUSTOM entry without a captured image shows the add_white
                // drawable.
                if (miscellaneous.display_name == AppConstants.CUSTOM) {
                    Glide.with(itemView)
                        .load(
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.add_white
                            )
                        )
                        .into(ivThumbnail)
                } else {
                    // A non-null display_thumbnail is loaded with Glide's memory cache allowed,
                    // unlike the captured-image branch.
                    if (miscellaneous.display_thumbnail != null) {
                        Glide.with(itemView.context)
                            .load(miscellaneous.display_thumbnail)
                            .skipMemoryCache(false)
                            .into(ivThumbnail)
                    } else {
                        // With no thumbnail, the view's Glide request is cleared and its drawable
                        // set to null, so a recycled row does not keep the previous item's
                        // picture.
                        Glide.with(itemView.context).clear(ivThumbnail)
                        ivThumbnail.setImageDrawable(null)
                    }
                }
            }

            // The label is translated under overlayMisc, except for the item named literally
            // "Custom", which uses shootScreen. Both fall back to display_name when the lookup
            // returns null.
            if (miscellaneous.display_name != "Custom") {
                tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                    miscellaneous.display_name,
                    "overlayMisc"
                ) ?: miscellaneous.display_name
            } else {
                tvAngleName.text = LanguageDataParsing.getValueForAppScreenKey(
                    miscellaneous.display_name,
                    "shootScreen"
                ) ?: miscellaneous.display_name
            }


            // The click reports adapterPosition as read at tap time, together with the item bound
            // in this call.
            flOverlay.setOnClickListener { view ->

                listener?.onItemClick(
                    view,
                    adapterPosition,
                    miscellaneous
                )

            }

        }
    }

    }
