/*
 * Pages UserData rows into a user filter list and keeps a shared list of selected user ids in step
 * with each row's isSelected flag. The caller's userFilterList decides selection: every bind
 * overwrites the item's flag from it, and toggleUserSelection writes the flag back into it. So a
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
import com.valdanix.dashboardV2.ui.holders.UserSubFilterHolder
import com.valdanix.skus.data.UserData

class UserSubFilterPagingAdapter(
    private val listener: OnItemClickListener,
    private val userFilterList: ArrayList<String>
) :
    GenericPagingAdapter<UserData>(USER_COMPARATOR) {

    companion object {
        /**
         * Rows count as the same user by user_id; content changes are found by full equality.
         */
        val USER_COMPARATOR = object : DiffUtil.ItemCallback<UserData>() {
            override fun areItemsTheSame(oldItem: UserData, newItem: UserData): Boolean =
                oldItem.user_id == newItem.user_id

            override fun areContentsTheSame(oldItem: UserData, newItem: UserData): Boolean =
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

            //mark the user selected if it is in the filter list
            item.isSelected = userFilterList.contains(item.user_id)

            if (holder is UserSubFilterHolder) {
                holder.bind(item)
            }

        }

    }

    /**
     * Mirrors the item's current flag into the list, with no duplicate ids: flag true adds the id
     * if absent, flag false removes it.
     */
    fun toggleUserSelection(data: UserData) {
        if (data.isSelected) {
            //check for preselected
            if (userFilterList.contains(data.user_id)) {
                //already in the list, nothing to add
            } else {
                userFilterList.add(data.user_id)
            }
        } else {
            // Removing an id that is not present leaves the list unchanged.
            userFilterList.remove(data.user_id)
        }
    }

    override fun getLayoutId(position: Int, obj: UserData?): Int {
        return R.layout.item_user_filter;
    }
}
