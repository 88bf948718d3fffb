/*
 * Pages TeamData rows into a team filter list and keeps a shared list of selected team ids in step
 * with each row's isSelected flag. The caller's teamFilterList decides selection: every bind
 * overwrites the item's flag from it, and toggleTeamSelection writes the flag back into it. So a
 * click handler must flip isSelected before calling the toggle, or the list and the row disagree.
 */
package com.valdanix.dashboardV2.ui.adapters

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.R
import com.valdanix.base.GenericPagingAdapter
import com.valdanix.base.JavaViewHolderFactory
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.ui.holders.TeamSubFilterHolder
import com.valdanix.skus.data.TeamData

class TeamSubFilterPagingAdapter(
    private val listener: OnItemClickListener,
    private val teamFilterList: ArrayList<String>
) :
    GenericPagingAdapter<TeamData>(TEAM_COMPARATOR) {

    companion object {
        /**
         * Rows count as the same team by team_id; content changes are found by full equality.
         */
        val TEAM_COMPARATOR = object : DiffUtil.ItemCallback<TeamData>() {
            override fun areItemsTheSame(oldItem: TeamData, newItem: TeamData): Boolean =
                oldItem.team_id == newItem.team_id

            override fun areContentsTheSame(oldItem: TeamData, newItem: TeamData): Boolean =
                oldItem == newItem
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)

        // Paging can hand back null placeholders for unloaded positions; those are left unbound.
        if (item != null) {

            //mark the team selected if it is in the filter list
            item.isSelected = teamFilterList.contains(item.team_id)

            if (holder is TeamSubFilterHolder) {
                holder.bind(item)
            }

        }

    }

    /**
     * Mirrors the item's current flag into the list, with no duplicate ids: flag true adds the id
     * if absent, flag false removes it.
     */
    fun toggleTeamSelection(data: TeamData) {
        if (data.isSelected) {
            //check for preselected
            if (teamFilterList.contains(data.team_id)) {
                //already in the list, nothing to add
            } else {
                teamFilterList.add(data.team_id)
            }
        } else {
            // Removing an id that is not present leaves the list unchanged.
            teamFilterList.remove(data.team_id)
        }
    }

    override fun getLayoutId(position: Int, obj: TeamData?): Int {
        return R.layout.item_team_filter;
    }
}
