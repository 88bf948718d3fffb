/*
 * Binds one Image to the edited-only row. It loads the output picture with Glide, shows the
 * isSelected flag on the checkbox and on the image background, and passes checkbox clicks to the
 * listener with the row position and the Image.
 */
package com.valdanix.sdk.projectoutput.ui.holder

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemImageProcessedBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

class ShowEditedImageHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image> {
    val TAG = "ShowRawEditedImageHolder"

    var binding: ItemImageProcessedBinding? = ItemImageProcessedBinding.bind(itemView)

    override fun bind(image: Image) {
        binding?.let { binding ->
            val imageUrl = image.output_image_lres_url.ifEmpty {
                image.output_image_hres_url
            }
            loadImage(imageUrl, binding.ivImage)

            binding.cbImage.isChecked = image.isSelected

            binding.ivImage.background =
                ContextCompat.getDrawable(itemView.context, if(image.isSelected) R.drawable.bg_selected_image_type else R.drawable.bg_unselected_image_type)

            // The listener receives the Image itself. The holder does not change isSelected, so
            // the checkbox and background show a new value only when the row is bound again.
            binding.cbImage.setOnClickListener {
                listener?.onItemClick(
                        it,
                        adapterPosition,
                        image
                    )
            }

        }
    }

    private fun loadImage(
        imageUrl: String,
        view: ImageView
    ) {
        // Caches on disk and in memory and shows the defaults mipmap until the load finishes.
        Glide.with(itemView.context)
            .load(imageUrl)
            .placeholder(R.mipmap.defaults)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .into(view)
    }
}
