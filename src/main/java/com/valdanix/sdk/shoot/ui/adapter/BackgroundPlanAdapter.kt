/*
 * Shows background options as RecyclerView cards, each with a localized type label, an id line and
 * a thumbnail loaded through the shared ShootViewModel. On construction and on every
 * resetSelection or updateItems call, it scans the items for the one whose id matches
 * viewModel.backgroundId, records that index and stores the item as viewModel.selectedBackground.
 * Card highlighting is driven separately by each item's isSelected flag, which a tap moves from
 * the first flagged item to the tapped one. getSelectedPosition therefore reports the id-matched
 * index, not the last tapped card.
 */
package com.valdanix.sdk.shoot.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.ItemBackgroundSdkBinding
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse

class BackgroundPlanAdapter(
    private val context: Context, // Pass the context to load images
    private val viewModel: ShootViewModel, // ViewModel for loading
    private var items: List<BackgroundPlanResponse.BackgroundPlanType.Background>
) : RecyclerView.Adapter<BackgroundPlanAdapter.ViewHolder>() {

    /**
     * Stays -1 when no item's id matches; taps on cards do not change it.
     */
    private var selectedPosition: Int = -1 // Position of the background matching the view model's background id

    /**
     * This block is declared after selectedPosition so that the -1 initializer runs first; if the
     * block came earlier, that initializer would overwrite the index found here.
     */
    init {
        selectInitialBackground() // Select initial background
    }

    inner class ViewHolder(val binding: ItemBackgroundSdkBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemBackgroundSdkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.tvBgType.text =  LanguageDataParsing.getValueForAppScreenKey(item.aiBackgroundType, "backgroundType")
        // Builds a line such as "<label> 42" from the localized "id" label followed by the numeric
        // id.
        binding.tvBgId.text =  "${LanguageDataParsing.getValueForAppScreenKey("id", "catalogConfigScreen")} ${item.backgroundId}"

        // Load the image using ViewModel's loadImageAsset method
        viewModel.loadImageAsset(
            context = context,
            assetUrl = item.thumbnailHres,
            imageView = binding.ivBackground,
            placeHolder = R.drawable.auto_placeholder_sdk
        )

        // Highlight selected item by changing its background
        binding.clBackgroundItem.setBackgroundResource(
            if (item.isSelected) R.drawable.selected_item_sdk
            else android.R.color.transparent // Default non-selected state
        )


        // Click listener for background selection
        binding.clBackgroundItem.setOnClickListener {
            // Deselect the previously selected item
            val previouslySelectedIndex = items.indexOfFirst { it.isSelected }
            // Only the first flagged item is cleared; tapping the card that is already selected
            // clears and then sets the same item, so that position is notified twice.
            if (previouslySelectedIndex != -1) {
                items[previouslySelectedIndex].isSelected = false
                notifyItemChanged(previouslySelectedIndex)
            }

            // Select the current item
            items[holder.bindingAdapterPosition].isSelected = true
            notifyItemChanged(holder.bindingAdapterPosition)

        }
    }

    override fun getItemCount(): Int = items.size
    fun getSelectedPosition(): Int = selectedPosition

    fun resetSelection() {
        selectedPosition = -1
        selectInitialBackground()
        // Rebinds every card because the matched index may have moved; the isSelected flags are
        // left as they were.
        notifyDataSetChanged()
    }

    // Function to select the default background
    private fun selectInitialBackground() {
        // The loop does not stop at the first match, so with duplicate ids the last matching item
        // wins; ids are compared as text, so id 42 matches a backgroundId of "42".
        items.forEachIndexed { index, bg ->
            if (bg.backgroundId.toString() == viewModel.backgroundId) {
                selectedPosition = index // Set initial selected position
                viewModel.selectedBackground = bg
            }
        }
    }

    fun updateItems(newItems: List<BackgroundPlanResponse.BackgroundPlanType.Background>) {
        // Replaces the list reference, so the id match below is recomputed against the new items.
        items = newItems
        resetSelection()
    }


}
