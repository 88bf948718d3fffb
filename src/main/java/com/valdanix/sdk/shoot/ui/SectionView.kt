/*
 * Builds a vertical progress list of shoot sections, with one inflated row per section showing its
 * name, a clicked/total image count and a status icon. Rows are appended in list order by init,
 * and every row but the last also gets a connecting line. The status is chosen in priority order:
 * clicked when mandatoryClicked is set, otherwise selected when isSelected is set, otherwise not
 * selected.
 */
package com.valdanix.sdk.shoot.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.databinding.ItemLastSectionBinding
import com.valdanix.sdk.databinding.ItemShootSectionBinding
import com.valdanix.sdk.shoot.data.model.ShootSection

class SectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the list last passed to init; rows are built from it only during that call.
     */
    private var sections: ArrayList<ShootSection> = ArrayList()

    init {
        this.orientation = VERTICAL
    }

    /**
     * Adds one row per section in order, so an empty list adds nothing. For three sections,
     * indices 0 and 1 get the connected row layout and index 2 gets the last-section layout.
     */
    fun init(sections: ArrayList<ShootSection>) {
        this.sections = sections

        sections.forEachIndexed { index, shootSection ->
            // The last section uses a layout without the connecting line
            if (index + 1 == sections.size) {
                val lastSectionBinding =
                    ItemLastSectionBinding.bind(LayoutInflater.from(context)
                    .inflate(R.layout.item_last_section, null))

                lastSectionBinding.tvName.text = shootSection.name
                // Shows progress as clicked over total, so 2 clicked out of 5 images reads 2/5.
                lastSectionBinding.tvImageCount.text = "${shootSection.clickedImages}/${shootSection.totalImages}"

                // Glide loads the chosen drawable into the indicator, and mandatoryClicked takes
                // priority over isSelected, so a section with both flags set shows the clicked
                // icon.
                Glide.with(context)
                    .load(
                        if (shootSection.mandatoryClicked || shootSection.mandatoryClicked)
                            ContextCompat.getDrawable(context,
                                R.drawable.ic_section_clicked)
                        else {

                            if (shootSection.isSelected)
                                ContextCompat.getDrawable(context,
                                    R.drawable.ic_section_selected)
                            else
                                ContextCompat.getDrawable(context,
                                    R.drawable.ic_section_not_selected)
                        })
                    .into(lastSectionBinding.ivIndicator)

                addView(lastSectionBinding.root)
            } else {
                val sectionBinding =
                    ItemShootSectionBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_shoot_section, null))

                sectionBinding.tvName.text = shootSection.name
                sectionBinding.tvImageCount.text = "${shootSection.clickedImages}/${shootSection.totalImages}"

                Glide.with(context)
                    .load(
                        if (shootSection.mandatoryClicked || shootSection.mandatoryClicked)
                            ContextCompat.getDrawable(context,
                                R.drawable.ic_section_clicked)
                        else {

                            if (shootSection.isSelected)
                                ContextCompat.getDrawable(context,
                                    R.drawable.ic_section_selected)
                            else
                                ContextCompat.getDrawable(context,
                                    R.drawable.ic_section_not_selected)
                        })
                    .into(sectionBinding.ivIndicator)

                // The connecting line uses the same three-way choice as the icon, so the line and
                // the icon always show the same state, and the not-selected case falls back to a
                // dotted line.
                sectionBinding.tvLine.background =
                    if (shootSection.mandatoryClicked || shootSection.mandatoryClicked)
                        ContextCompat.getDrawable(context,
                            R.drawable.bg_clicked_section_line)
                    else {
                        if (shootSection.isSelected)
                    ContextCompat.getDrawable(context,
                        R.drawable.bg_selected_section_line)
                    else
                    ContextCompat.getDrawable(context,
                        R.drawable.ic_dotted_line)
                    }

                addView(sectionBinding.root)
            }
        }
    }
}
