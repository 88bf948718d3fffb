/*
 * Holds one Image row in a RecyclerView and only wires a click on the row root to the listener.
 * Nothing from the image is drawn. The image and the adapter position at click time are passed on
 * unchanged.
 */
package com.valdanix.sdk.hotspots.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemFocusExteriorCaptureBinding
import com.valdanix.sdk.shoot.repository.model.image.Image

class FocusExteriorCaptureHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image?> {

    val TAG = "OutputImageHolder"

    var binding: ItemFocusExteriorCaptureBinding? = ItemFocusExteriorCaptureBinding.bind(itemView)

    override fun bind(image: Image?) {
        binding?.apply {
            llRoot.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, image)
            }
        }
    }
}
