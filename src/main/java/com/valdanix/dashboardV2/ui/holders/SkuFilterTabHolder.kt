/*
 * Binds one main SKU filter tab in a list row and styles it from selectedCount: the title, badge,
 * background and right-hand icon tint. Each bind installs a new click listener that logs an
 * analytics event and passes the tap, with the bound SkuFilterBody, to the shared
 * OnItemClickListener at most once per second.
 */
package com.valdanix.dashboardV2.ui.holders

import android.view.View

import androidx.core.content.ContextCompat.getColor
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.ui.model.SkuFilterBody
import com.valdanix.databinding.ItemSkuMainFiltersBinding
import com.valdanix.needs.AppConstants.CHILD_SCREEN_NAME
import com.valdanix.needs.AppConstants.CLICK
import com.valdanix.needs.AppConstants.EVENT
import com.valdanix.needs.AppConstants.PARENT_SCREEN_NAME
import com.valdanix.needs.AppConstants.PROJECT
import com.valdanix.needs.AppConstants.PROJECTS_TAB
import com.valdanix.posthog.Events
import com.valdanix.posthog.captureEvent

class SkuFilterTabHolder(itemView: View, var listener: OnItemClickListener?) :
    RecyclerView.ViewHolder(
        itemView
    ), GenericAdapter.Binder<SkuFilterBody> {

    var binding: ItemSkuMainFiltersBinding? = ItemSkuMainFiltersBinding.bind(itemView)

    override fun bind(data: SkuFilterBody) {
        binding?.apply {
            tvTitle.text = data.filterTitle

            // Any count above zero marks the tab active, so selectedCount 3 shows a badge reading
            // "3" in the highlight colours, while 0 takes the else branch.
            if (data.selectedCount > 0) {
                tvFilterBadge.visibility = View.VISIBLE
                tvFilterBadge.text = data.selectedCount.toString()

                tvTitle.setTextColor(getColor(itemView.context, R.color.primary_light_dark))
                clMain.setBackgroundResource(R.drawable.bg_selected_main_sku_filter)

                // Index 2 of compoundDrawables is the right-hand drawable, so the title must carry
                // one; mutate keeps this tint from recolouring other views that share the icon.
                val drawable = DrawableCompat.wrap(tvTitle.compoundDrawables!![2]).mutate()
                DrawableCompat.setTint(
                    drawable,
                    getColor(itemView.context, R.color.primary_light_dark)
                )

                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift between states.
                tvFilterBadge.visibility = View.INVISIBLE

                tvTitle.setTextColor(getColor(itemView.context, R.color.black_60))
                clMain.setBackgroundResource(R.drawable.bg_sku_main_filter)

                val drawable = DrawableCompat.wrap(tvTitle.compoundDrawables!![2]).mutate()
                DrawableCompat.setTint(drawable, getColor(itemView.context, R.color.black_60))
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }

            // This is local to this bind call and captured by the listener below, so the
            // one-second window starts over whenever the row is bound again.
            var mLastClickTime = 0L

            clMain.setOnClickListener {

                // The event is logged before the time check, so taps inside the window are still
                // recorded though not forwarded.
                itemView.context.captureEvent(
                    Events.project_filters_clicked, hashMapOf(
                        EVENT to CLICK,
                        PARENT_SCREEN_NAME to PROJECTS_TAB,
                        CHILD_SCREEN_NAME to PROJECT,
                    )
                )

                val currentClickTime = System.currentTimeMillis()
                // Because mLastClickTime starts at 0, the first tap always passes; a second tap
                // 400 ms later gives elapsedTime 400 and is dropped.
                val elapsedTime = currentClickTime - mLastClickTime

                // Perform your action only if enough time has elapsed since the last click
                if (elapsedTime > 1000) { // threshold in milliseconds
                    mLastClickTime = currentClickTime
                    listener?.onItemClick(it, adapterPosition, data)
                }
            }
        }
    }


}
