/*
 * Shows one enterprise in a switch-enterprise list: its name, a highlighted background when
 * isSelected is set, and a divider below every item except the last. Taps are passed to the
 * listener with the holder's current adapter position.
 */
package com.valdanix.dashboardV2.ui.holders

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.model.EnterpriseData
import com.valdanix.databinding.ItemSwitchEnterpriseBinding

class EnterpriseHolder(itemView: View, listener: OnItemClickListener?):
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<EnterpriseData> {

    val TAG = "EnterpriseHolder"
    var binding : ItemSwitchEnterpriseBinding? = null
    var listener: OnItemClickListener? = listener

    init {
        binding = ItemSwitchEnterpriseBinding.bind(itemView)
    }

    override fun bind(data: EnterpriseData) {
        binding?.apply {
            tvEnterpriseName.text = data.enterprise_name

            // Both branches set a color, so a recycled row never keeps the highlight of an item
            // bound to it earlier.
            if (data.isSelected)
                clItem.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.selected_enterprise_color))
            else
                clItem.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.white))

            // GONE also removes the divider's space, so the last row ends flush.
            itemDivider.visibility = if (!data.isLastItem) View.VISIBLE else View.GONE

            clItem.setOnClickListener {
                listener?.onItemClick(it,adapterPosition,data)
            }

        }
    }
}
