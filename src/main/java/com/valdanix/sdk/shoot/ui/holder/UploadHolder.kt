/*
 * Binds one captured image to an upload row. It loads the image from its path, shows the progress
 * bar for a selected image, and labels the row with the image's SKU name and sequence.
 */
package com.valdanix.sdk.shoot.ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemUploadBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

class UploadHolder(itemView: View, listener: OnItemClickListener): RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image> {
    val TAG = "UploadHolder"
    var binding: ItemUploadBinding? = null
    var listener: OnItemClickListener? = listener

    init {
        binding = ItemUploadBinding.bind(itemView)
    }

    override fun bind(image: Image) {

        binding?.apply {
            Glide.with(itemView).load(image.path).into(binding!!.iv)
            // The blur overlay is hidden only when the image is both uploaded and marked done. If
            // either flag is false, the overlay stays visible.
            binding!!.blur.visibility = if (image.isUploaded && image.isMarkedDone) View.GONE else View.VISIBLE
            binding!!.pb.visibility = if (image.isSelected) View.VISIBLE else View.GONE
            try {
                // For example, skuName "A12" and sequence 3 give the label "A12_3".
                binding!!.tvName.text = "${image.skuName}_${image.sequence}"
            } catch (ex: Exception) {

            }
        }
    }

}
