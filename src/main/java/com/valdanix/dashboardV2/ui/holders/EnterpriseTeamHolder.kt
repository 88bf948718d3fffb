/*
 * Shows one team of an enterprise as a list row: the team name, a highlighted background when the
 * team is selected, and a divider under each row but the last. A tap hands the row's current
 * adapter position and the team to the listener.
 */
package com.valdanix.dashboardV2.ui.holders

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.databinding.ItemEnterpriseTeamBinding
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse

class EnterpriseTeamHolder(itemView: View, listener: OnItemClickListener?):
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<GetEnterpriseTeamResponse.Data.TeamDetail> {

    val TAG = "EnterpriseTeamHolder"
    var binding : ItemEnterpriseTeamBinding? = null
    var listener: OnItemClickListener? = listener

    init {
        binding = ItemEnterpriseTeamBinding.bind(itemView)
    }

    override fun bind(data: GetEnterpriseTeamResponse.Data.TeamDetail) {
        binding?.apply {
            tvTeamName.text = data.teamName

            // Setting white in the else branch clears any highlight left from a previous item when
            // RecyclerView reuses this row.
            if (data.isSelected)
                clItem.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.selected_enterprise_color))
            else
                clItem.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.white))

            // isLastItem is a flag on the model rather than a position check, so the list data
            // must mark the final team.
            itemDivider.visibility = if (!data.isLastItem) View.VISIBLE else View.GONE

            clItem.setOnClickListener {
                listener?.onItemClick(it,adapterPosition,data)
            }

        }
    }
}
