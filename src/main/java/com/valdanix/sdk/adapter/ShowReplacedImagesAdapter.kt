/*
 * Shows a list of images as before/after pairs in a RecyclerView, with one row per Image in the
 * caller's list. Each bind loads the input and output low-resolution URLs with Picasso and skips
 * its caches. When the CHECK_QC preference is on, the bind also colors the row border and sets an
 * indicator from the image's QC status. It then shows an overlay-name tag parsed from the image's
 * JSON tags. Row clicks pass the bound position to the constructor's listener, and every bind also
 * stores that listener in a companion field shared across instances.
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
import org.json.JSONObject

/**
 * imageList is read by position on every bind, so changes to it need an adapter notify call to
 * show up.
 */
class ShowReplacedImagesAdapter(
    val context: Context,
    val imageList: ArrayList<Image>,
    val btnlistener: BtnClickListener
) :
    RecyclerView.Adapter<ShowReplacedImagesAdapter.ViewHolder>() {


    /**
     * Receives the index of the clicked row as it was when the row was bound.
     */
    interface BtnClickListener {
        fun onBtnClick(position: Int)
    }

    companion object {
        val TAG = "ShowReplacedImagesAdapter"
        /**
         * Shared by every adapter instance. Each bind overwrites it with the most recently bound
         * adapter's listener.
         */
        var mClickListener: BtnClickListener? = null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.row_replaced_images,
            viewGroup, false
        )
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the shared field only if it still holds this adapter's listener, so detaching one
        // adapter leaves another adapter's listener in place.
        if (mClickListener === btnlistener) mClickListener = null
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The row background must be a GradientDrawable, or this cast throws. Its stroke is
        // changed on this row's own copy on every bind.
        val qcStrokeDrawable =
            viewHolder.llBeforeAfterReplaced.background.mutate() as GradientDrawable
        // The preference result is force-unwrapped. With QC off, or with no qcStatus, the row gets
        // a white border and no indicator.
        if (Utilities.getBool(context, AppConstants.CHECK_QC, false)!!) {
            val imageItem = imageList[position]
            if (imageItem.qcStatus != null) {
                // Each branch below sets visibility again, so this line only matters if a branch
                // left it unchanged.
                viewHolder.ivRejected.visibility = View.VISIBLE
                // Example statuses: "approved" gives a green border with the indicator turned 180
                // degrees. "rejected" and "reshoot" give a red or orange border with the indicator
                // at 0 degrees. "in_progress" and "qc_done" give yellow with the indicator
                // invisible, and any other status gives yellow with it gone.
                when (imageItem.qcStatus) {
                    "in_progress" -> {
                        qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.qc_yellow))
                        viewHolder.ivRejected.visibility = View.INVISIBLE
                    }
                    "rejected" -> {
                        qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.qc_red))
                        viewHolder.ivRejected.visibility = View.VISIBLE
                        viewHolder.ivRejected.rotation = 0.0f
                    }
                    "qc_done" -> {
                        qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.qc_yellow))
                        viewHolder.ivRejected.visibility = View.INVISIBLE
                    }
                    "reshoot" -> {
                        qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.qc_orange))
                        viewHolder.ivRejected.visibility = View.VISIBLE
                        viewHolder.ivRejected.rotation = 0.0f
                    }
                    "approved" -> {
                        qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.qc_green))
                        viewHolder.ivRejected.visibility = View.VISIBLE
                        viewHolder.ivRejected.rotation = 180.0f
                    }
                    else -> {
                        qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.qc_yellow))
                        viewHolder.ivRejected.visibility = View.GONE
                    }
                }

            } else {
                qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.white))
                viewHolder.ivRejected.visibility = View.GONE
            }
        } else {
            qcStrokeDrawable.setStroke(4, ContextCompat.getColor(context, R.color.white))
            viewHolder.ivRejected.visibility = View.GONE
        }

        //bind replacedimageurl to imageview
        if (!imageList[position].output_image_lres_url.isNullOrEmpty()) {
            // Invalidating the URL and setting NO_CACHE/NO_STORE for both memory and network
            // forces a fresh fetch on every bind. This way an output replaced at the same URL is
            // not shown from cache.
            Picasso.get().invalidate(imageList[position].output_image_lres_url)
            Picasso.get().load(
                imageList[position].output_image_lres_url
            )
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(viewHolder.imgAfterReplaced)
        } else {
            // Cancelling any pending load and clearing the drawable keeps a recycled row from
            // showing, or later receiving, a previous row's output.
            Picasso.get().cancelRequest(viewHolder.imgAfterReplaced)
            viewHolder.imgAfterReplaced.setImageDrawable(null)
        }

        if (!imageList[position].input_image_lres_url.isNullOrEmpty()) {
            Picasso.get().invalidate(imageList[position].input_image_lres_url)
            Picasso.get().load(
                imageList[position].input_image_lres_url
            )
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .into(viewHolder.imgBeforeReplaced)
        }

        // Every bind overwrites the shared companion field with this adapter's listener.
        mClickListener = btnlistener

        if (imageList[position].tags == null)
            viewHolder.tvTag.visibility = View.GONE
        else {
            // tags is converted to a string and parsed as a JSON object; text that is not a JSON
            // object makes the constructor throw. For example, {"overlay_name":"Front"} shows the
            // tag Front.
            var json_data = JSONObject(imageList[position].tags.toString())

            if (json_data.has("overlay_name")) {
                viewHolder.tvTag.visibility = View.VISIBLE
                viewHolder.tvTag.text = json_data.getString("overlay_name")
            } else {
                viewHolder.tvTag.visibility = View.GONE
            }
        }

        viewHolder.llBeforeAfterReplaced.setOnClickListener {
            // Uses the position captured at bind time, not the holder's current adapter position.
            btnlistener.onBtnClick(position)
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so later binds reuse them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgBeforeReplaced: ImageView =
            view.findViewById<ImageView>(R.id.imgBeforeReplaced)
        val imgAfterReplaced: ImageView =
            view.findViewById<ImageView>(R.id.imgAfterReplaced)
        val ivRejected: ImageView =
            view.findViewById<ImageView>(R.id.ivRejected)
        val llBeforeAfterReplaced: LinearLayout =
            view.findViewById<LinearLayout>(R.id.llBeforeAfterReplaced)

        val tvTag: TextView = view.findViewById<TextView>(R.id.tvTagName)
    }

    /**
     * Sets a click on the whole item view that reads adapterPosition and itemViewType at click
     * time, then returns the holder for chaining.
     */
    fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            event.invoke(adapterPosition, itemViewType)
        }
        return this
    }
}
