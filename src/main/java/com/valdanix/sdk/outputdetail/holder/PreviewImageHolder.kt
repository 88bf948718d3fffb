/*
 * Binds one Image into a preview row that stacks an input view and a processed view, and lets the
 * user swap between them. While the image is queued, uploading or being processed, the processed
 * view shows the input picture under a status label and animation. Once the state is PROCESSED, it
 * gets the output picture. The swap control stays hidden until that output has loaded. The label
 * text is read from view visibility, which carries over when a holder is recycled.
 */
package com.valdanix.sdk.outputdetail.holder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.databinding.ItemPreviewBinding
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.shoot.repository.model.image.Image
import java.io.File

class PreviewImageHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Image> {

    val TAG = "PreviewImageHolder"
    /**
     * The binding is built once from the item view, and every method reaches views through it with
     * safe calls, so a null binding makes binding a no-op.
     */
    var bindingPreview: ItemPreviewBinding? = ItemPreviewBinding.bind(itemView)

    override fun bind(image: Image) {

        Log.d(TAG, "bindPreview: $image")

        bindingPreview?.let {

            // The label follows current visibility, not the image: if a recycled row last showed
            // the input, the label reads "View Processed".
            it.tvViewOriginal.setText(if (it.ivPreviewProcessedImage.visibility == View.VISIBLE) "View Original" else "View Processed")

            loadOutputImage(image)

            // Uses the local file at path when the low-res input URL is null or empty, and
            // otherwise loads the URL.
            Glide.with(itemView).load(if (image.input_image_lres_url.isNullOrEmpty()) {
                Uri.fromFile(File(image.path))
            } else { image.input_image_lres_url }).into(it.ivPreviewInputImage)

            // The click parameter is ignored; `it` is the binding captured by the enclosing let.
            it.llViewOriginal.setOnClickListener { _ ->
                beforeAfterSwitch(it)
            }

            // An empty listener makes the input view clickable, so taps on it are consumed with no
            // action.
            this.bindingPreview?.ivPreviewInputImage?.setOnClickListener { }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun beforeAfterSwitch(binding: ItemPreviewBinding) {
        // INVISIBLE keeps the hidden view's layout space, so the row does not resize when
        // toggling.
        if (binding.ivPreviewProcessedImage.visibility == View.VISIBLE) {
            binding.ivPreviewInputImage.visibility = View.VISIBLE
            binding.ivPreviewProcessedImage.visibility = View.INVISIBLE
            binding.tvViewOriginal.setText("View Processed")
        } else {
            binding.ivPreviewInputImage.visibility = View.INVISIBLE
            binding.ivPreviewProcessedImage.visibility = View.VISIBLE
            binding.tvViewOriginal.setText("View Original")
        }
    }

    /**
     * States other than these four leave every view untouched, so a recycled holder keeps its
     * previous overlay.
     */
    fun loadOutputImage(image: Image) {
        when (image.imageState) {
            ImageState.QUEUED -> {
                // The swap control is hidden in pending states because both views would show the
                // same input picture.
                bindingPreview?.llImageState?.visibility = View.VISIBLE
                bindingPreview?.tvImageStatus?.setText("Queued")
                bindingPreview?.animationImageState?.setAnimation(R.raw.queued)
                bindingPreview?.llViewOriginal?.visibility = View.GONE
                loadImageGlide(image)
            }
            ImageState.UPLOADING -> {
                bindingPreview?.llImageState?.visibility = View.VISIBLE
                bindingPreview?.tvImageStatus?.setText("Upload in progress")
                bindingPreview?.animationImageState?.setAnimation(R.raw.uploading)
                bindingPreview?.llViewOriginal?.visibility = View.GONE
                loadImageGlide(image)
            }
            ImageState.UPLOADED -> {
                bindingPreview?.llImageState?.visibility = View.VISIBLE
                bindingPreview?.tvImageStatus?.setText("Processing Image")
                bindingPreview?.animationImageState?.setAnimation(R.raw.processing)
                bindingPreview?.llViewOriginal?.visibility = View.GONE
                loadImageGlide(image)
            }
            ImageState.PROCESSED -> {
                bindingPreview?.llImageState?.visibility = View.GONE

                bindingPreview?.ivPreviewProcessedImage?.let {
                    try {
                        // The control is shown only after the output resource is ready and hidden
                        // again on failure.
                        Glide.with(itemView).load(image.output_image_lres_url)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    bindingPreview?.llViewOriginal?.visibility = View.GONE
                                    // Returning false lets Glide continue its default handling of
                                    // the target.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    bindingPreview?.llViewOriginal?.visibility = View.VISIBLE
                                    return false
                                }

                            })
                            .into(it)
                    } catch (e: Exception) {
                        // Only exceptions thrown while building the request land here, and a null
                        // message logs nothing; load failures arrive through onLoadFailed instead.
                        e.message?.let { it1 ->
                            Log.e(TAG, it1)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    // Shows the input image in the processed slot until the output is available
    private fun loadImageGlide(image: Image) {
        try {

            bindingPreview?.let {
                Glide.with(itemView).load(
                    if (image.input_image_lres_url.isNullOrEmpty()) {
                        Uri.fromFile(File(image.path))
                    } else {
                        image.input_image_lres_url
                    }
                ).into(it.ivPreviewProcessedImage)
            }

        } catch (e: Exception) {
            e.message?.let {
                Log.e(TAG, it)
            }
        }
    }

}
