package com.valdanix.sdk.reshoot

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemReshootBinding
import com.valdanix.sdk.shoot.data.OnOverlaySelectionListener
import com.valdanix.sdk.shoot.repository.model.image.Image

/** One image to shoot again, as an overlay tile: its name and the shot it replaces. */
class ReshootHolder(
    itemView: View,
    var listener: OnItemClickListener?,
    var overlaySelectionListener: OnOverlaySelectionListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    var binding: ItemReshootBinding? = ItemReshootBinding.bind(itemView)

    override fun bind(image: Image) {
        binding?.run {
            tvName.text = image.name
            flOverlay.background = ContextCompat.getDrawable(itemView.context,
                if (image.isSelected) R.drawable.bg_overlay_selected else R.drawable.bg_overlay_thumbnail)
            if (image.isSelected) overlaySelectionListener?.onOverlaySelected(flOverlay, adapterPosition, image)
            Glide.with(itemView).load(image.input_image_lres_url.ifEmpty { image.path }).into(ivOverlay)
            flOverlay.setOnClickListener { listener?.onItemClick(it, adapterPosition, image) }
        }
    }
}
