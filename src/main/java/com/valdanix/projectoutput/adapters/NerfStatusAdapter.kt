/*
 * Renders a vertical list of steps from a NerfEtaResponse. Each row shows the step name, a status
 * icon or a progress spinner, and a coloured connector below it. onBindViewHolder chooses the
 * row's look from the step's status string: "done", "in_progress" or anything else. Every branch
 * sets the visibility of both the spinner and the icon, and the connector colour. This is needed
 * because RecyclerView reuses holders and would otherwise show a previous row's state. The holder
 * keeps the layout's original text colours so that a reused row can be reset.
 */
package com.valdanix.projectoutput.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.projectoutput.data.model.NerfEtaResponse

class NerfStatusAdapter(private val statusList: List<NerfEtaResponse.Data.NerfStatus>) :
    RecyclerView.Adapter<NerfStatusAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_nerf_status, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is read by position and is not copied, so it must not change without the
        // adapter being notified.
        val data = statusList[position]
        // the last item has no connector line below it
        holder.view.visibility = if (position == statusList.size - 1) View.GONE else View.VISIBLE
        // A holder last bound as "done" still has black text, so the original colours are restored
        // before the branch is chosen.
        holder.tvStatus.setTextColor(holder.defaultTextColors)
        when (data.status) {
            "done" -> {
                // Text colour is set to black only for "done"; the other branches keep the
                // layout's original colour.
                holder.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.black
                    )
                )
                // A finished step shows the completed icon in place of the spinner, and its
                // connector takes the complete colour.
                holder.progress.visibility = View.GONE
                holder.ivStatus.visibility = View.VISIBLE
                holder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.complete_nerf
                    )
                )
                holder.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.ic_completed_2
                    )
                )
            }
            "in_progress" -> {
                // No drawable is set here because the icon is hidden while the spinner runs.
                holder.progress.visibility = View.VISIBLE
                holder.ivStatus.visibility = View.GONE
                holder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.incomplete_nerf
                    )
                )
            }
            else -> {
                // Any other value, including an unknown string, falls back to the incomplete icon
                // with the incomplete connector colour.
                holder.ivStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        BaseApplication.context,
                        R.drawable.ic_incomplete
                    )
                )
                holder.progress.visibility = View.GONE
                holder.ivStatus.visibility = View.VISIBLE
                holder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        BaseApplication.context,
                        R.color.incomplete_nerf
                    )
                )
            }
        }

        // The name is set last and does not depend on the status branch.
        holder.tvStatus.text = data.name
    }

    override fun getItemCount(): Int {
        return statusList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        /**
         * Read once when the holder is built, before any bind changes the text colour, so it holds
         * the colours from the layout.
         */
        val defaultTextColors = tvStatus.textColors
        /**
         * The connector view is hidden for the last row, and its background colour shows whether
         * the step is complete.
         */
        val view: View = itemView.findViewById(R.id.view)
        val progress: ProgressBar = itemView.findViewById(R.id.progress)
        val ivStatus: ImageView = itemView.findViewById(R.id.ivStatus)
    }
}
