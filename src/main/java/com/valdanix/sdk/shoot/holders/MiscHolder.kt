/*
 * Binds a NewSubCatResponse.Miscellaneous entry into an ItemMiscellanousBinding row whose
 * selection can also be reported through OnOverlaySelectionListener. bind sets the localized name
 * and a background showing selected, captured or mandatory state. Glide loads captured paths and
 * Picasso loads remote thumbnails, and each branch first stops the other library's request on the
 * same ImageView. Taps go to the OnItemClickListener with the adapter position at click time.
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
import com.valdanix.sdk.databinding.ItemMiscellanousBinding
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.squareup.picasso.Picasso

/**
 * Both listeners are nullable constructor properties; when one is null, its callback is skipped.
 */
class MiscHolder(itemView : View,
                 var listener : OnItemClickListener?,
                 var overlaySelectionListener: OnOverlaySelectionListener?) :
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<NewSubCatResponse.Miscellaneous> {

    var binding: ItemMiscellanousBinding? = ItemMiscellanousBinding.bind(itemView)
    val TAG = "OverlaysHolder"

    override fun bind(data: NewSubCatResponse.Miscellaneous) {
        // The label falls back to the raw display_name when no overlayMisc translation is found.
        binding?.tvName?.text = LanguageDataParsing.getValueForAppScreenKey(data.display_name, "overlayMisc") ?: data.display_name

        // isSelected takes precedence over imageClicked and mandatory for the background. Because
        // the callback fires inside bind, it runs again each time the row is rebound, for example
        // when it scrolls back into view.
        if(data.isSelected){
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_selected)
            // report the preselected overlay to the selection listener
            overlaySelectionListener?.onOverlaySelected(binding?.flOverlay!!, adapterPosition, data)
        } else if(data.imageClicked){
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_image_clicked)
        } else if (data.mandatory) {
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay_mandatory)
        } else {
            binding?.flOverlay?.background = ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_overlay)
        }

        // A Picasso request still in flight could finish later and overwrite the Glide result, so
        // it is cancelled first. The captured image is then loaded with both caches skipped.
        if(data.imageClicked) {
            Picasso.get().cancelRequest(binding?.ivOverlay!!)
            Glide.with(itemView)
                .load(data.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding?.ivOverlay!!)
        } else if (!data.display_thumbnail.isNullOrEmpty()) {
            // The same reasoning applies in reverse: Glide's request on the view is cleared before
            // Picasso loads the remote thumbnail.
            Glide.with(itemView).clear(binding?.ivOverlay!!)
            Picasso.get()
                .load(data.display_thumbnail)
                .into(binding?.ivOverlay)
        } else {
            // With neither image, both libraries are stopped and the drawable is removed, so
            // nothing from an earlier item remains.
            Glide.with(itemView).clear(binding?.ivOverlay!!)
            Picasso.get().cancelRequest(binding?.ivOverlay!!)
            binding?.ivOverlay?.setImageDrawable(null)
        }
        // The listener is replaced on each bind and reads adapterPosition only when tapped.
        binding?.flOverlay?.setOnClickListener { view ->
            listener?.onItemClick(view, adapterPosition, data)
        }
    }
}
