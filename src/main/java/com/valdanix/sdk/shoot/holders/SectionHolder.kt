/*
 * Renders one section of a shoot progress strip: a localized title chosen by shoot type, a
 * clicked/total counter, a status icon and a connector line to the next section. Both the icon and
 * the line use the same priority: all clicked, then selected, then the default look. Taps are
 * forwarded to the listener with the section and its position.
 */
package com.valdanix.sdk.shoot.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemShootSectionBinding
import com.valdanix.sdk.setLocale
import com.valdanix.sdk.shoot.data.model.CatalogShootType
import com.valdanix.sdk.shoot.data.model.ShootSection

class SectionHolder(
    itemView: View,
    listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<ShootSection> {
    val TAG = "SectionHolder"

    var binding: ItemShootSectionBinding? = ItemShootSectionBinding.bind(itemView)

    var listener: OnItemClickListener? = listener

    override fun bind(shootSection: ShootSection) {
        // The locale is applied to the context before the localized lookups below run.
        itemView.context.setLocale()

        binding?.apply {
            // Any shoot type other than EXTERIOR or INTERIOR falls through to the misc title.
            tvName.text = when(shootSection.shootType)
            {
                CatalogShootType.EXTERIOR -> LanguageDataParsing.getValueForAppScreenKey("imagesTypeExterior", "shootScreen")
                CatalogShootType.INTERIOR -> LanguageDataParsing.getValueForAppScreenKey("imagesTypeInterior", "shootScreen")
                else -> LanguageDataParsing.getValueForAppScreenKey("imagesTypeMisc", "shootScreen")
            }
            // The counter shows the raw values, for example 3 clicked of 8 total gives "3/8";
            // nothing clamps clicked to the total.
            tvImageCount.text =  "${shootSection.clickedImages}/${shootSection.totalImages}"

            // The last section has no following section, so its connector is hidden.
            tvLine.visibility = if (shootSection.isLastItem) View.GONE else View.VISIBLE


            // Completion outranks selection, so a section that is both all clicked and selected
            // shows the completed icon.
            var indicatorDrawable = if (shootSection.allClicked)
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_section_completed_new)
            else if (shootSection.isSelected)
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_section_selected)
            else
                ContextCompat.getDrawable(itemView.context, R.drawable.item_section_not_selected)

            // The chosen drawable is passed through Glide rather than set directly on ivIndicator.
            Glide.with(itemView.context)
                .load(indicatorDrawable)
                .into(ivIndicator)

            // This reads the visibility set just above, so only non-last rows get a line
            // background; a hidden line keeps whatever background it already had.
            if (tvLine.visibility == View.VISIBLE) {
                var lineDrawable = if (shootSection.allClicked)
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_clicked_section_line)
                else if (shootSection.isSelected)
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_selected_section_line)
                else
                    ContextCompat.getDrawable(itemView.context, R.drawable.dotted_line)


                tvLine.background = lineDrawable
            }


            clRoot.setOnClickListener {
                // adapterPosition is read at tap time, not at bind time.
                listener?.onItemClick(it,adapterPosition,shootSection)
            }
        }
    }

}
