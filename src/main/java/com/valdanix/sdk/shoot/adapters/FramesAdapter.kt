/*
 * Shows a row of angle numbers as labels where one label at a time is highlighted, and passes the
 * angle of each tapped label to itemClickListener. The highlight is tracked by position in
 * selectedItemPosition, starting at the index of initialSelectedItem. A tap moves that position
 * and asks RecyclerView to rebind both the old and the new row, so the highlight moves from one
 * row to the other.
 */
package com.valdanix.sdk.shoot.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R

internal class FramesAdapter(private val items: ArrayList<Int>, private val initialSelectedItem: Int?,
                            private val itemClickListener: (selectedAngle: Int) -> Unit):
        RecyclerView.Adapter<FramesAdapter.FrameViewHolder>() {

    /**
     * indexOf gives -1 when initialSelectedItem is null or not in items, so no row starts
     * highlighted.
     */
    private var selectedItemPosition = items.indexOf(initialSelectedItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder{
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_frames, parent, false)
        return FrameViewHolder(v)
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val angle = items[position]
        holder.tvAngleText.text = angle.toString()

        if(position == selectedItemPosition){
            holder.tvAngleText.setBackgroundResource(R.drawable.camera_selected_angle_bg)

            holder.tvAngleText.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.black))

        }
        else{
            holder.tvAngleText.setBackgroundResource(R.drawable.camera_unselected_angle_bg)
            // A recycled view may still have the black selected color, so unselected rows get back
            // the colors saved from the inflated layout.
            holder.tvAngleText.setTextColor(holder.defaultTextColors)
        }

        holder.itemView.setOnClickListener {
            val lastIndex = selectedItemPosition
            // bindingAdapterPosition gives the row's current index, which can differ from the
            // position it was bound at if rows moved since then.
            selectedItemPosition = holder.bindingAdapterPosition
            notifyItemChanged(lastIndex)
            notifyItemChanged(selectedItemPosition)
            itemClickListener(angle)
        }

    }

    override fun getItemCount(): Int = items.size

    class FrameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAngleText: TextView = view.findViewById(R.id.tvAngleText)
        /**
         * These colors are read once, right after inflation, before any selection styling has been
         * applied.
         */
        val defaultTextColors = tvAngleText.textColors
    }

}
