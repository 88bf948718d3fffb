/*
 * Binds the three configuration row types, angle frames, subcategories and number plates, from
 * their items and reports taps. Each holder only reads the item's isSelected flag to pick a
 * background, so a selection change must be written into the items and the rows rebound before it
 * shows. A tap passes the view, the holder's current adapter position and the bound item to the
 * listener.
 */
package com.valdanix.configurations.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.NoPlate
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2
import com.valdanix.databinding.ItemNoPlateBinding
import com.valdanix.databinding.ItemShootConfigSubcategoryBinding
import com.valdanix.shootapp.data.model.Frame
import com.valdanix.sdk.databinding.ItemAngleBinding

/** The configuration's rows: a selected row shows the selected background, and a tap reports its item. */
private fun View.markSelected(selected: Boolean) {
    background = ContextCompat.getDrawable(context, if (selected) R.drawable.bg_angle_selected else R.drawable.bg_angle_unselected)
}

class ConfigAngleHolder(itemView: View, val listener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Frame> {
    private val binding = ItemAngleBinding.bind(itemView)
    override fun bind(data: Frame) {
        binding.tvValue.text = data.value.toString()
        // Only the value's text view takes the selected background here; its text turns white on
        // that background and black otherwise.
        binding.tvValue.markSelected(data.isSelected)
        binding.tvValue.setTextColor(ContextCompat.getColor(itemView.context, if (data.isSelected) R.color.white else R.color.black))
        // adapterPosition is read when the tap happens, so it can be NO_POSITION if the row was
        // removed after binding.
        binding.tvValue.setOnClickListener { listener.onItemClick(it, adapterPosition, data) }
    }
}

class ConfigSubcategoryHolder(itemView: View, val listener: OnItemClickListener, private val showName: Boolean) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<SubCategoryV2> {
    private val binding = ItemShootConfigSubcategoryBinding.bind(itemView)
    override fun bind(data: SubCategoryV2) {
        Glide.with(itemView.context).load(data.displayThumbnail).into(binding.ivSubcat)
        binding.tvSubCat.text = data.subCatName
        // GONE, not INVISIBLE, so a hidden name frees its space in the row.
        binding.tvSubCat.visibility = if (showName) View.VISIBLE else View.GONE
        itemView.markSelected(data.isSelected)
        itemView.setOnClickListener { listener.onItemClick(it, adapterPosition, data) }
    }
}

class ConfigNumberPlateHolder(itemView: View, val listener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<NoPlate> {
    private val binding = ItemNoPlateBinding.bind(itemView)
    override fun bind(data: NoPlate) {
        // Glide replaces any earlier request on this image view, so a recycled row loads the logo
        // of its new plate.
        Glide.with(itemView.context).load(data.number_plate_logo_url).into(binding.ivNoPlateImage)
        itemView.markSelected(data.isSelected)
        itemView.setOnClickListener { listener.onItemClick(it, adapterPosition, data) }
    }
}
