/*
 * Binds one Image to a row holding both its input picture and its processed output picture. Each
 * picture is loaded through Glide, and both image backgrounds and the checkbox are styled from
 * isSelected. Checkbox clicks go to the listener with the row position and the Image.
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
import com.valdanix.sdk.databinding.ItemRawEditedImageBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

class ShowRawEditedImageHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image> {
    val TAG = "ShowRawEditedImageHolder"

    var binding: ItemRawEditedImageBinding? = ItemRawEditedImageBinding.bind(itemView)

    override fun bind(image: Image) {
        binding?.let { binding ->
            val rawImage = image.input_image_lres_url.ifEmpty {
                image.input_image_hres_url
            }
            loadImage(rawImage, binding.ivRawImage)

            val editedImage = image.output_image_lres_url.ifEmpty {
                image.output_image_hres_url
            }
            loadImage(editedImage, binding.ivEditedImage)

            binding.cbImage.isChecked = image.isSelected

            binding.ivRawImage.background =
                ContextCompat.getDrawable(itemView.context, if(image.isSelected) R.drawable.bg_selected_image_type else R.drawable.bg_unselected_image_type)

            binding.ivEditedImage.background =
                ContextCompat.getDrawable(itemView.context, if(image.isSelected) R.drawable.bg_selected_image_type else R.drawable.bg_unselected_image_type)

            // Selection is not toggled here; the listener decides. The checked state and both
            // backgrounds show the new value only after the row is bound again.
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
        // Both pictures use this loader, so each gets the same placeholder and the same disk and
        // memory caching.
        Glide.with(itemView.context)
            .load(imageUrl)
            .placeholder(R.mipmap.defaults)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .into(view)
    }
}
