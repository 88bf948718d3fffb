/*
 * Shows one captured Image thumbnail in the exterior focus list and reports taps on it. The local
 * file is used when it exists on disk; otherwise the low-res url is loaded when present. Any
 * exception while building the load request is only logged. Binding then carries on and still sets
 * the click listener.
 */
package com.valdanix.sdk.hotspots.holder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemExteriorFocusShootBinding
import com.valdanix.sdk.shoot.repository.model.image.Image
import java.io.File

class FocusExteriorImagesHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<Image> {

    val TAG = "OutputImageHolder"

    var binding: ItemExteriorFocusShootBinding? = ItemExteriorFocusShootBinding.bind(itemView)

    override fun bind(image: Image) {
        Log.d(TAG, "bindPreview: $image")

        binding?.apply {
            try {
                val file = File(image.path)
                // Existence is checked on every bind. The same Image can therefore switch between
                // local and remote loading as its file appears or disappears.
                if (file.exists()) {
                    Glide.with(itemView)
                        .load(image.path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv)

                } else {
                    // Fall back to the local file when no low-res url is available
                    Glide.with(itemView)
                        .load(
                            if (!image.input_image_lres_url.isNullOrEmpty()) image.input_image_lres_url
                            else Uri.fromFile(File(image.path))
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv)
                }

            } catch (e: Exception) {
                // Exceptions with a null message are dropped without any log line.
                e.message?.let { Log.e(TAG, it) }
            }

            // This is set outside the try, so taps still work when loading the image failed.
            iv.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, image)
            }

        }


    }
}
