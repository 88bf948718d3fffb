/*
 * Binds one Image to a row with a before view and an after view, using Picasso to load the
 * low-resolution input URL into the first and the low-resolution output URL into the second.
 * GenericAdapter calls bind for each item it shows, and the holder keeps the view binding it made
 * at construction.
 */
package com.valdanix.sdk.processedimages.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ViewImagesBinding
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class HolderViewExteriorImages(itemView: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image> {
    val TAG = "HolderViewImages"
    var binding: ViewImagesBinding? = ViewImagesBinding.bind(itemView)
    override fun bind(data: Image) {
        Log.d(TAG, "bind: $data")
        binding?.apply {
            // A null or empty URL skips the load; both views are cleared first, so a reused holder
            // shows no earlier item's image.
            Picasso.get().cancelRequest(ivBefore)
            ivBefore.setImageDrawable(null)
            Picasso.get().cancelRequest(ivAfter)
            ivAfter.setImageDrawable(null)
            // The input image fills the before view and the output image fills the after view;
            // either one can load on its own when the other URL is missing.
            data.input_image_lres_url?.let {
                if (it.isNotEmpty()) {
                    // Both policies skip Picasso's memory cache and the HTTP cache, so every bind
                    // fetches the image again over the network.
                    Picasso.get().load(data.input_image_lres_url)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(ivBefore)
                }
            }
            data.output_image_lres_url?.let {
                if (it.isNotEmpty()) {
                    Picasso.get().load(data.output_image_lres_url)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(ivAfter)
                }
            }
        }
    }
}
