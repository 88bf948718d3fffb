/*
 * Binds one Image into the delete-selection cell: it shows a checked or unchecked marker from
 * isSelected, loads a low-resolution thumbnail with Glide, and forwards taps on the image to the
 * listener with the adapter position and the image. Nothing here changes isSelected, so the
 * listener has to update it and trigger a rebind for the marker to flip.
 */
package com.valdanix.sdk.outputdetail.holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemDeleteImageBinding
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.shoot.repository.model.image.Image

class DeleteImageHolder(
    itemView: View,
    var listener: OnItemClickListener?
): RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    val TAG = "DeleteImageHolder"
    /**
     * The binding is created once per holder from the inflated view; the run block below is
     * skipped if it is null.
     */
    var binding: ItemDeleteImageBinding? = ItemDeleteImageBinding.bind(itemView)

    override fun bind(image: Image) {
        Log.d(TAG, "bindPreview: $image")

        binding?.run {
            // Exactly one of the two markers is visible at a time, so a recycled holder does not
            // keep the previous item's marker.
            if (image.isSelected){
                ivCheck.visibility = View.VISIBLE
                ivUnCheck.visibility = View.GONE
            }else{
                ivCheck.visibility = View.GONE
                ivUnCheck.visibility = View.VISIBLE
            }

            // AppConstants.SWITCH_VALUE picks the source: a value of 1 loads
            // output_image_lres_url, and any other value loads input_image_lres_url.
            Glide.with(itemView)
                .load(if (AppConstants.SWITCH_VALUE == 1) image.output_image_lres_url
                else image.input_image_lres_url)
                .into(ivImage)

            // The listener is set again on every bind so the lambda captures this item's Image,
            // while adapterPosition is read only when the tap happens.
            ivImage.setOnClickListener {
                this@DeleteImageHolder.listener?.onItemClick(it, adapterPosition, image)
            }
        }
    }
}
