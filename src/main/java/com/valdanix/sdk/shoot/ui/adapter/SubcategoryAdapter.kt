/*
 * Shows subcategories with a single highlighted choice and forwards taps to the caller's listener.
 * The choice is tracked twice: selectedItemPosition drives the highlight in onBindViewHolder,
 * while each Subcategory's isSelected flag is updated in step on every tap. A tap stores the new
 * position, then clears the flag on the old position and refreshes it when the two differ. It then
 * flags and refreshes the new position and reports the view, position and item to
 * onItemClickListener.
 */
package com.valdanix.sdk.shoot.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.ui.holder.SubcategoryHolder

class SubcategoryAdapter(
    private val list: List<Subcategory>,
    private val onItemClickListener: OnItemClickListener
) : GenericAdapter<Subcategory>(list) {
    /**
     * Starts at RecyclerView.NO_POSITION, so the check below treats "none selected yet" and a missing
     * position the same way.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION
    override fun getLayoutId(position: Int, item: Subcategory?): Int {
        return when (item) {
            is Subcategory -> R.layout.item_vehicle_type
            else -> {
                throw IllegalStateException("Unknown type: for position: $position")

            }
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        val holder = JavaViewHolderFactory.create(view, viewType, onItemClickListener)
        // Replaces any click listener the factory set on itemView, so item taps reach
        // onItemClickListener through this handler after the selection is updated.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                val previousSelected = selectedItemPosition
                selectedItemPosition = currentPosition
                // Tapping the current choice again skips the clearing step, so its flag stays set
                // and its position is refreshed once.
                if (previousSelected != RecyclerView.NO_POSITION && previousSelected != currentPosition) {
                    list[previousSelected].isSelected = false
                    notifyItemChanged(previousSelected)
                }
                list[currentPosition].isSelected = true
                notifyItemChanged(currentPosition)
                onItemClickListener.onItemClick(it, currentPosition, list[currentPosition])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if the factory returns any other holder type.
        val subcategoryHolder = holder as SubcategoryHolder
        subcategoryHolder.bind(list[position])
        // The highlight comes from the stored position, not from the item's isSelected flag.
        subcategoryHolder.isSelected =
            position == selectedItemPosition
    }
}
