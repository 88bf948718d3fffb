/*
 * Binds one overlay item to a list row by setting its localized label, choosing a frame background
 * from the selected, captured and mandatory flags, loading either the captured image or the
 * catalog thumbnail, and forwarding taps. Two image libraries draw into the same ImageView,
 * Picasso for thumbnails and Glide or loadSmartly for captured images. So each branch first
 * cancels or clears the other library's pending request, which stops a recycled row from showing
 * an image from an earlier item.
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
import com.valdanix.sdk.databinding.ItemOverlaysBinding
import com.valdanix.sdk.loadSmartly
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.squareup.picasso.Picasso

class OverlaysHolder(
    itemView: View,
    var listener: OnItemClickListener?,
    var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Subcategory.Overlay> {
    val TAG = "OverlaysHolder"

    var binding: ItemOverlaysBinding? = ItemOverlaysBinding.bind(itemView)
    override fun bind(overlays: Subcategory.Overlay) {

        // The display name itself is the lookup key under "overlayExterior"; if the lookup returns
        // null, the raw display name is shown.
        binding?.tvName?.text = LanguageDataParsing.getValueForAppScreenKey(overlays.displayName, "overlayExterior") ?: overlays.displayName

        // Selection takes priority over imageClicked, and mandatory overrides the selected style.
        // For example, selected and mandatory gives the mandatory background, while unselected,
        // clicked and mandatory gives the image-clicked background.
        if (overlays.isSelected) {
            if (overlays.mandatory)
                binding?.flOverlay?.background =
                    ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_mandatory)
            else
                binding?.flOverlay?.background =
                    ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_selected)

            // This fires on every bind of a selected row, not only on a tap, so rebinding or
            // scrolling the row back into view reports the selection again with the position
            // current at that moment.
            overlaySelectionListener?.onOverlaySelected(binding?.flOverlay!!, adapterPosition, overlays)
        } else if (overlays.imageClicked){
            binding?.flOverlay?.background =
                ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_image_clicked)
        } else {
            // This branch covers a row that is neither selected nor captured.
            if (overlays.mandatory)
                binding?.flOverlay?.background =
                    ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_mandatory)
            else
                binding?.flOverlay?.background =
                    ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_thumbnail)
        }

        // The image source depends only on imageClicked, whatever the selection state.
        if (overlays.imageClicked){
            Picasso.get().cancelRequest(binding?.ivOverlay!!)
            // Remote images and car/bike shots are loaded without any caching
            if (overlays.imagePath!!.contains("http") || overlays.prodCatId == AppConstants.CARS_CATEGORY_ID || overlays.prodCatId == AppConstants.BIKES_CATEGORY_ID) {
                Glide.with(itemView)
                    .load(overlays.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding?.ivOverlay!!)
            } else
                itemView.loadSmartly(overlays.imagePath!!, binding?.ivOverlay!!)

        } else{
            // Any pending captured-image load is dropped; if the thumbnail is null or empty, the view is cleared.
            Glide.with(itemView).clear(binding?.ivOverlay!!)
            if (!overlays.displayThumbnail.isNullOrEmpty())
                Picasso.get().load(overlays.displayThumbnail).into(binding?.ivOverlay)
            else {
                Picasso.get().cancelRequest(binding?.ivOverlay!!)
                binding?.ivOverlay?.setImageDrawable(null)
            }
        }

        // The listener is replaced on each bind, and the lambda captures this bind's overlay.
        // adapterPosition is read when the tap happens.
        binding?.flOverlay?.setOnClickListener {v->
            listener?.onItemClick(v,adapterPosition,overlays)
        }
    }

}
