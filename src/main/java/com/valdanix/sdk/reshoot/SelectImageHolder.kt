package com.valdanix.sdk.reshoot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemSelectImageBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

/** One image of a SKU offered for reshoot: the shot and its output side by side, with a check box. */
class SelectImageHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    var binding: ItemSelectImageBinding? = ItemSelectImageBinding.bind(itemView)

    override fun bind(image: Image) {
        binding?.run {
            tvTagName.text = image.name
            cb.isChecked = image.isSelected
            Glide.with(itemView).load(image.input_image_lres_url).into(ivBefore)
            Glide.with(itemView).load(image.output_image_lres_url).into(ivAfter)
            val click = View.OnClickListener { listener?.onItemClick(it, adapterPosition, image) }
            clRoot.setOnClickListener(click)
            cb.setOnClickListener(click)
        }
    }
}
