/*
 * Binds one Image frame into a RecyclerView row. It picks a selected or unselected background,
 * shows a badge with the hotspot count, and fills the thumbnail and label from the row's adapter
 * position. When the image is selected, bind hands the overlay container to the overlay selection
 * listener. A tap on the row goes to the item click listener. The binding is created once in init
 * and reused for every later bind.
 */
package com.valdanix.sdk.hotspots.holder

import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemHotspotFramesBinding
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.repository.model.image.Image

class HotSpotFramesHolder(itemView: View, var listener: OnItemClickListener?, var overlaySelectionListener: OnOverlaySelectionListener?) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    val TAG = "DeleteImageHolder"
    var binding: ItemHotspotFramesBinding? = null
    private var gestureDetector: GestureDetector? = null

    init {
        binding = ItemHotspotFramesBinding.bind(itemView)
    }

    override fun bind(image: Image) {
        if (binding == null) return
        // Starts from the unselected background; it is replaced only when image.isSelected is
        // true.
        var drawable: Drawable? =
            ContextCompat.getDrawable(
                BaseApplication.context,
                R.drawable.bg_frame_unselected
            )

        if (image.isSelected) {
            // This fires on every bind of a selected row, so a row that is rebound reports the
            // same selection again.
            overlaySelectionListener?.onOverlaySelected(binding!!.flOverlay, adapterPosition, image)
            drawable =
                ContextCompat.getDrawable(
                    BaseApplication.context,
                    R.drawable.bg_hotspot_selected
                )

        }
        binding!!.llMain.background = drawable

        // A null or empty list hides the badge. Otherwise the badge shows the list size, so three
        // hotspots show "3", with a background that depends on selection.
        if (image.hotspotDataList.isNullOrEmpty()) {
            binding!!.tvCount.visibility = View.GONE
        } else {
            val resId = if (image.isSelected) R.drawable.bg_hotspot_tag_count
            else R.drawable.bg_hotspot_tag_count_non_selected
            image.hotspotDataList?.let {
                binding!!.tvCount.visibility = View.VISIBLE
                binding!!.tvCount.text = it.size.toString()
            }
            val drawable = ContextCompat.getDrawable(
                itemView.context,
                resId
            )
            binding!!.tvCount.background = drawable
        }
        // Frame positions map to fixed car sides
        when (adapterPosition) {
            // Positions 0 to 4 each set a fixed icon and label. Any other position leaves
            // ivOverlay and tvName untouched, so a recycled row keeps what its previous bind set.
            0 -> addThumbnail(
                binding!!.ivOverlay,
                binding!!.tvName,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_tag_front
                ),
                "Front"
            )
            1 -> addThumbnail(
                binding!!.ivOverlay,
                binding!!.tvName,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_tag_left
                ),
                "Left"
            )
            2 -> addThumbnail(
                binding!!.ivOverlay,
                binding!!.tvName,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_tag_back
                ),
                "Back"
            )
            3 -> addThumbnail(
                binding!!.ivOverlay,
                binding!!.tvName,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_tag_right
                ),
                "Right"
            )
            4 -> addThumbnail(
                binding!!.ivOverlay,
                binding!!.tvName,
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_tag_interior
                ),
                "Interior"
            )
        }

        // adapterPosition is read when the click happens, while image is the one captured at this
        // bind.
        binding!!.llMain.setOnClickListener { listener?.onItemClick(it, adapterPosition, image) }

    }

    /**
     * Sets the label, then loads the drawable through Glide into the ImageView. Glide replaces any
     * earlier request still aimed at that same view.
     */
    private fun addThumbnail(
        view: ImageView,
        tvName: TextView,
        selectedImage: Drawable?,
        name: String,
    ) {
        tvName.text = name
        val requestBuilder = Glide.with(itemView.context).load(selectedImage)
            requestBuilder.into(view)
    }

}
