/*
 * Binds an Image into a row of the pick list. The low-resolution input, or the local file when
 * that URL is empty, and the output picture load through Glide, and the check box writes straight
 * into the image's isSelected flag.
 */
package com.valdanix.sdk.reshoot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemSelectImageBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

/** One processed image offered for a reshoot: before and after, and a check box that picks it. */
class SelectImageHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    val binding = ItemSelectImageBinding.bind(itemView)

    override fun bind(data: Image) {
        binding.tvTagName.text = data.name
        Glide.with(itemView).load(data.input_image_lres_url.ifEmpty { data.imagePath }).into(binding.ivBefore)
        Glide.with(itemView).load(data.output_image_lres_url).into(binding.ivAfter)
        // Detaching the old listener first stops the isChecked assignment from firing the previous
        // binding's listener, which would flip another image's flag.
        binding.cb.setOnCheckedChangeListener(null)
        binding.cb.isChecked = data.isSelected
        binding.cb.setOnCheckedChangeListener { view, checked ->
            data.isSelected = checked
            listener?.onItemClick(view, adapterPosition, data)
        }
    }
}
