/*
 * Fills a vehicle-type row with a subcategory's localized name and thumbnail, then draws the row
 * highlighted or plain. The highlight can be set two ways: bind sets it from the model's flag, and
 * the isSelected setter lets the adapter redraw one row without rebinding. Both paths go through
 * setSelected, which holds every colour and background choice for the row.
 */
package com.valdanix.sdk.shoot.ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemVehicleTypeBinding
import com.valdanix.sdk.shoot.data.model.Subcategory

class SubcategoryHolder(itemView: View, listener: OnItemClickListener)
    : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Subcategory> {

    private val binding =  ItemVehicleTypeBinding.bind(itemView)

    /** The adapter's highlight of this row, drawn by setSelected. */
    var isSelected: Boolean = false
        /**
         * Java callers see this setter as markSelected, so it does not clash with the JVM
         * signature of the setSelected method below.
         */
        @JvmName("markSelected") set(value) { field = value; setSelected(value) }

    override fun bind(subcategory: Subcategory) {

        binding.tvVehicleType.text = LanguageDataParsing.getValueForAppScreenKey(subcategory.subCatName, "vehicleType").toString()
        // The placeholder also serves as the error image, so a missing, failed or timed-out
        // thumbnail leaves the placeholder showing.
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.auto_placeholder_sdk)
            .error(R.drawable.auto_placeholder_sdk)
            .timeout(30000)
        Glide.with(itemView.context).load(subcategory.displayThumbnail)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivVehicleType)

        setSelected(subcategory.isSelected)

    }

    fun setSelected(isSelectedCat: Boolean) {
        if (isSelectedCat) {
            binding.ivVehicleType.setBackgroundResource(R.drawable.selected_vehicle_type_bg)
            binding.tvVehicleType.setTextColor(itemView.context.getColor(R.color.button_bg))
        } else {
            binding.ivVehicleType.setBackgroundResource(R.drawable.unselected_vehicle_type)
            binding.tvVehicleType.setTextColor(itemView.context.getColor(R.color.white))
        }
    }

}
