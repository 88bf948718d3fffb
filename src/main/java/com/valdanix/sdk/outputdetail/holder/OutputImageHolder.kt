/*
 * Binds one Image into the output image cell: the frame background follows isSelected, the
 * thumbnail loads from the remote low-resolution input URL or else from the local file, and taps
 * go to the listener with the adapter position and image. Load errors are caught and logged so
 * binding still finishes.
 */
package com.valdanix.sdk.outputdetail.holder

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemOutputImageBinding
import com.valdanix.sdk.shoot.repository.model.image.Image
import java.io.File

class OutputImageHolder(
    itemView: View,
    var listener: OnItemClickListener?
): RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    val TAG = "OutputImageHolder"
    var binding: ItemOutputImageBinding? = ItemOutputImageBinding.bind(itemView)

    override fun bind(image: Image) {
        Log.d(TAG, "bindPreview: $image")

        binding?.run {
            // The background is set in both branches so a recycled cell drops the previous item's
            // selection frame.
            if (image.isSelected){
                llChannel.setBackgroundResource(R.drawable.bg_selected_image)
            }else{
                llChannel.setBackgroundResource(R.drawable.bg_unselected_image)
            }

            // Both caches are bypassed, so each bind reloads the image instead of showing a cached
            // copy for the same URL or path. When input_image_lres_url is null or empty,
            // Uri.fromFile(File(image.path)) is loaded instead.
            try {
                // Falls back to the local file when no remote URL is available
                Glide.with(itemView)
                    .load(if (!image.input_image_lres_url.isNullOrEmpty()) image.input_image_lres_url else Uri.fromFile(File(image.path)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivOutputImage)
            }catch (e: Exception){
                // Only exceptions that carry a message are logged, and catching them lets bind go
                // on to set the click listener.
                e.message?.let { Log.e(TAG, it) }
            }


            // This is reassigned on every bind so the tap reports the Image bound most recently
            // and the position at tap time.
            ivOutputImage.setOnClickListener {
                this@OutputImageHolder.listener?.onItemClick(it, adapterPosition, image)
            }

        }
    }
}
