/*
 * Lists images as bordered rows, each showing its picture and an optional overlay name, and turns
 * null entries into add-image slots. When the CHECK_QC setting is on, an image row's border colour
 * and status icon come from its qcStatus. getItemViewType chooses the layout, onCreateViewHolder
 * inflates it, ViewHolder resolves the views once per inflation, and onBindViewHolder restyles and
 * reloads them each time a row is shown. Binding branches on the view type: only image rows have
 * their border stroke recoloured, while add-image slots are given the bg_add_image drawable as
 * their background. Taps on the row container go to the constructor's listener with the bound
 * position and the list entry at that index.
 */
package com.valdanix.sdk.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.util.ArrayList
import org.json.JSONObject

/**
 * Reads the caller's list directly, with null entries standing for add-image slots; the listener
 * receives every row tap.
 */
class ShowReplacedImagesInteriorAdapter(
    val context: Context,
    val imageList: ArrayList<Image?>,
    val btnlistener: BtnClickListener
) :
    RecyclerView.Adapter<ShowReplacedImagesInteriorAdapter.ViewHolder>() {
    /**
     * Attaches a click handler to the holder's item view that passes adapterPosition and the view
     * type as they are when clicked, and returns the holder for chaining.
     */
    inline fun <T : RecyclerView.ViewHolder> T.listen(crossinline event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            event(adapterPosition, itemViewType)
        }
        return this
    }


    companion object {

        // Shared by all instances; set on every bind
        var mClickListener: BtnClickListener? = null

    }

    /**
     * Returns 0 for a present image and 1 for a null slot, so [null, img] gives 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (imageList[position] != null) 0 else 1

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val view: View

        if (viewType == 0) {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.row_replaced_images_interior, viewGroup, false)
            view = v
        } else {
            val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_add_image, viewGroup, false)
            view = v
        }
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {


        // Only image rows mutate and restroke their background, so the GradientDrawable cast is
        // applied only to those rows; empty slots get a fresh drawable instead.
        if (getItemViewType(position) == 0) {
            val background = viewHolder.llBeforeAfterReplacedInterior.background
            // mutate() keeps stroke changes local to this row instead of spreading to other views
            // that share the same background resource.
            val shape = background.mutate() as GradientDrawable

            if (Utilities.getBool(context, AppConstants.CHECK_QC, false)){
                // The entry cannot be null in this branch, because type 0 is returned only for
                // non-null entries.
                imageList[position]?.let { it ->
                    if (it.qcStatus == null) {
                        shape.setStroke(4, ContextCompat.getColor(context, R.color.white))
                        viewHolder.ivRejected?.visibility = View.GONE
                    }
                    it.qcStatus?.let { status ->
                        viewHolder.ivRejected?.visibility = View.VISIBLE
                        // in_progress and qc_done: yellow border with the icon invisible but
                        // keeping its space; reshoot: orange border, icon upright; rejected: red
                        // border, icon upright; approved: green border, same icon rotated 180
                        // degrees; any other value: yellow border, icon removed from layout.
                        when(status) {
                            "in_progress" -> {
                                shape.setStroke(4, ContextCompat.getColor(context, R.color.qc_yellow))
                                viewHolder.ivRejected?.visibility = View.INVISIBLE

                            }
                            "reshoot" -> {
                                shape.setStroke(4, ContextCompat.getColor(context, R.color.qc_orange))
                                viewHolder.ivRejected?.visibility = View.VISIBLE
                                // Resetting rotation to 0 undoes a 180-degree turn that an
                                // approved item may have left on a reused holder.
                                viewHolder.ivRejected?.rotation = 0F

                            }
                            "rejected" -> {
                                shape.setStroke(4, ContextCompat.getColor(context, R.color.qc_red))
                                viewHolder.ivRejected?.visibility = View.VISIBLE
                                viewHolder.ivRejected?.rotation = 0F

                            }
                            "approved" -> {
                                shape.setStroke(4, ContextCompat.getColor(context, R.color.qc_green))
                                viewHolder.ivRejected?.visibility = View.VISIBLE
                                viewHolder.ivRejected?.rotation = 180F

                            }
                            "qc_done" -> {
                                shape.setStroke(4, ContextCompat.getColor(context, R.color.qc_yellow))
                                viewHolder.ivRejected?.visibility = View.INVISIBLE
                            }
                            else ->{
                                shape.setStroke(4, ContextCompat.getColor(context, R.color.qc_yellow))
                                viewHolder.ivRejected?.visibility = View.GONE
                            }
                        }

                    }
                }
            }else{
                // With QC off, every image row gets a white border and no icon.
                shape.setStroke(4, ContextCompat.getColor(context, R.color.white))
                viewHolder.ivRejected?.visibility = View.GONE

            }

        }else{
            // Assigning a new drawable replaces any recoloured background that a reused image-row
            // holder may still carry.
            viewHolder.llBeforeAfterReplacedInterior.background = ContextCompat.getDrawable(context, R.drawable.bg_add_image)

        }


        val item = imageList[position]


        item?.let {
            // Invalidating the URL and turning off memory and network caching makes Picasso
            // download the image on each bind rather than reuse a cached copy.
            if (!it.output_image_lres_url.isNullOrEmpty()) {

                val mPicasso = Picasso.get()
                mPicasso.invalidate(it.output_image_lres_url)
                mPicasso.load(it.output_image_lres_url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(viewHolder.ivInterior)
            } else {
                // Cancelling the pending request and clearing the drawable stops a recycled view
                // from showing or later receiving the previous item's image.
                Picasso.get().cancelRequest(viewHolder.ivInterior)
                viewHolder.ivInterior.setImageDrawable(null)
            }

            if(it.tags == null){
                viewHolder.tvTag?.visibility = View.GONE
            }else {
                // tags is parsed as a JSON object string, for example {"overlay_name":"Rear"}
                // shows Rear, and a string that is not valid JSON makes org.json throw
                // JSONException.
                val jsonTags = JSONObject(it.tags)
                if (jsonTags.has("overlay_name")) {
                    viewHolder.tvTag?.visibility = View.VISIBLE
                    viewHolder.tvTag?.text = jsonTags.getString("overlay_name")
                } else
                    viewHolder.tvTag?.visibility = View.GONE

            }
        }


        // Each bind overwrites the shared field; clicks go to this instance's own listener.
        mClickListener = btnlistener
        viewHolder.llBeforeAfterReplacedInterior.setOnClickListener(View.OnClickListener {
            // The handler keeps the position from bind time and looks up imageList at that index
            // only when tapped.
            btnlistener.onBtnClick(position, imageList[position])
        })




    }

    override fun getItemCount(): Int = imageList.size


    /**
     * ivRejected and tvTag may be null when the inflated layout has no such id, which the ?. calls
     * allow; the other two views must exist in both layouts or construction throws.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val ivInterior: ImageView = view.findViewById(R.id.ivInterior)
        val llBeforeAfterReplacedInterior: LinearLayout =
            view.findViewById(R.id.llBeforeAfterReplacedInterior) as LinearLayout
        val ivRejected = view.findViewById<ImageView>(R.id.ivRejected)
        val tvTag = view.findViewById<TextView>(R.id.tvTagName)
    }

    interface BtnClickListener {
        fun onBtnClick(position: Int, item: Image?)
    }
}
