/*
 * Binds one SKU status sub-filter chip, labelled with a display name and its count, and passes
 * taps with the bound SkuFilters to the shared OnItemClickListener. Selection decides the
 * background and text colour, and a count of zero greys the label and removes the click listener,
 * so empty filters cannot be chosen.
 */
package com.valdanix.dashboardV2.ui.holders

import android.view.View

import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.ui.model.SkuFilters
import com.valdanix.databinding.ItemSkuSubFilterBinding
import com.valdanix.needs.AppConstants.CHILD_SCREEN_NAME
import com.valdanix.needs.AppConstants.CLICK
import com.valdanix.needs.AppConstants.EVENT
import com.valdanix.needs.AppConstants.PARENT_SCREEN_NAME
import com.valdanix.needs.AppConstants.PROJECT
import com.valdanix.needs.AppConstants.PROJECTS_TAB
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class SkuSubFilterHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(
        itemView
    ), GenericAdapter.Binder<SkuFilters> {

    var binding: ItemSkuSubFilterBinding? = ItemSkuSubFilterBinding.bind(itemView)

    override fun bind(data: SkuFilters) {
        binding?.apply {
            // The statuses "Ongoing" and "Draft" are shown as "Processing" and "Incomplete", and
            // other names pass through unchanged, so Draft with count 5 reads "Incomplete (5)".
            tvTitle.text =
                "${
                    when (data.name) {
                        "Ongoing" -> "Processing"
                        "Draft" -> "Incomplete"
                        else -> data.name
                    }
                } (${data.count})"

            if (data.isSelected) {
                tvTitle.setTextColor(getColor(itemView.context, R.color.primary_light_dark))
                clMain.setBackgroundResource(R.drawable.bg_selected_sub_filter)
            } else {
                tvTitle.setTextColor(getColor(itemView.context, R.color.black_60))
                clMain.setBackgroundResource(R.drawable.bg_sku_sub_filter)
            }

            // This check runs after the selection styling, so for an empty filter the grey below
            // overrides the text colour, while the background stays as chosen above.
            if (data.count > 0) {

                clMain.setOnClickListener {
                    itemView.context.captureEvent(
                        Events.project_filters_selected, hashMapOf(
                            EVENT to CLICK,
                            PARENT_SCREEN_NAME to PROJECTS_TAB,
                            CHILD_SCREEN_NAME to PROJECT,
                        )
                    )
                    // adapterPosition is read at tap time, so it gives the row's current place in
                    // the list.
                    listener?.onItemClick(it, adapterPosition, data)
                }
            } else {
                tvTitle.setTextColor(getColor(itemView.context, R.color.black_40))
                // a recycled view must not keep the listener of an earlier item
                clMain.setOnClickListener(null)
            }
        }
    }

}
