/*
 * Binds one Image to an output-only row, using Picasso to load its low-resolution output URL into
 * a single view. The non-exterior list uses it, while the exterior list uses the before-and-after
 * holder.
 */
package com.valdanix.sdk.processedimages.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ViewNonExteriorImagesBinding
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class HolderViewImages(itemView: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image> {
    val TAG = "HolderViewImages"
    var binding: ViewNonExteriorImagesBinding? = ViewNonExteriorImagesBinding.bind(itemView)

    override fun bind(data: Image) {
        binding?.apply {
                // A null or empty URL skips the load and clears any earlier image.
                if (data.output_image_lres_url.isNullOrEmpty()) {
                    Picasso.get().cancelRequest(ivAfter)
                    ivAfter.setImageDrawable(null)
                }
                data.output_image_lres_url?.let {
                    if (it.isNotEmpty()) {
                        // Memory and HTTP caches are bypassed, so each bind reloads the image from
                        // the network.
                        Picasso.get().load(data.output_image_lres_url)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(ivAfter)
                    }
                }

        }
    }
}
