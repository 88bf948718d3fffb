/*
 * Binds one vehicle subcategory to a tile by setting its name, localized under the "vehicleType"
 * screen key, loading its thumbnail through Glide and forwarding taps with the item and its
 * position.
 */
package com.valdanix.sdk.shoot.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemSubcategoriesBinding
import com.valdanix.sdk.shoot.data.model.Subcategory
import java.util.HashMap

class SubcategoryHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Subcategory> {

    var binding: ItemSubcategoriesBinding? = ItemSubcategoriesBinding.bind(itemView)


    override fun bind(subcategory: Subcategory) {

        // Subcategory name to key mapping; built but not read
        val extension: HashMap<String, String> = HashMap<String, String>()
        extension["Sedan"] = "sedan"
        extension["SUV"] = "SUV"
        extension["Hatchback"] = "hatchback"
        extension["Pickup"] = "pickup"


        // The subcategory name is the lookup key and there is no fallback to it, so a null result
        // leaves the label empty.
        binding?.tvSubcategories?.text  =
            LanguageDataParsing.getValueForAppScreenKey(subcategory.subCatName, "vehicleType")

        // Glide replaces any earlier request on this ImageView, so a recycled tile does not keep
        // the previous item's thumbnail.
        Glide.with(itemView)
            .load(
                subcategory.displayThumbnail
            )
            .into(binding?.ivSubCategories!!)

        // The click listener is reassigned on every bind and captures this bind's subcategory.
        binding?.llSubCategories?.setOnClickListener {v->
            listener?.onItemClick(v,adapterPosition,subcategory)
        }
    }

}
