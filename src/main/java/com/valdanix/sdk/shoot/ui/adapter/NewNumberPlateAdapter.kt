/*
 * Shows number plate logos as RecyclerView cards, loading each one through ShootViewModel with a
 * default plate placeholder. Selection lives only in each item's is_selected flag. A tap clears
 * the first flagged item and flags the tapped one, mutating the passed ArrayList in place, so any
 * other holder of the same list sees the choice. The highlight drawable is set on the logo image
 * view, which is also the tap target.
 */
package com.valdanix.sdk.shoot.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.ItemConfigNumberPlateBinding
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.NumberPlateDetails

class NewNumberPlateAdapter(
    private val context: Context, // Pass the context to load images
    private val viewModel: ShootViewModel, // ViewModel for loading
    private val items: ArrayList<NumberPlateDetails>
) : RecyclerView.Adapter<NewNumberPlateAdapter.ViewHolder>()
{

    private var selectedPosition: Int = -1 // Never updated; stays -1

    inner class ViewHolder(val binding: ItemConfigNumberPlateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemConfigNumberPlateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A new click listener is attached on every bind; it reads bindingAdapterPosition when tapped
     * rather than capturing position, so it follows the holder's current place in the adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding


        // Load the image using ViewModel's loadImageAsset method
        viewModel.loadImageAsset(
            context = context,
            assetUrl = item.number_plate_logo_url,
            imageView = binding.ivNumberPlate,
            placeHolder = R.drawable.default_spyne_plate
        )

        // Highlight selected item by changing its background
        binding.ivNumberPlate.setBackgroundResource(
            if (item.is_selected) R.drawable.selected_item_sdk
            else android.R.color.transparent // Default non-selected state
        )


        // Click listener for number plate selection
        binding.ivNumberPlate.setOnClickListener {
            // Deselect the previously selected item
            val previouslySelectedIndex = items.indexOfFirst { it.is_selected }
            // If nothing is flagged yet, no earlier item is cleared and only the tapped position
            // is refreshed.
            if (previouslySelectedIndex != -1) {
                items[previouslySelectedIndex].is_selected = false
                notifyItemChanged(previouslySelectedIndex)
            }

            // Select the current item
            items[holder.bindingAdapterPosition].is_selected = true
            // Both changed positions are notified, so only those two cards rebind with their new
            // background.
            notifyItemChanged(holder.bindingAdapterPosition)

        }


    }



    override fun getItemCount(): Int = items.size
    fun getSelectedPosition(): Int = selectedPosition


}
