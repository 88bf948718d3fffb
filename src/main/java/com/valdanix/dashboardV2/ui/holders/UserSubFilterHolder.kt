/*
 * Binds one user row in a paged filter list, showing the name and email and reflecting isSelected
 * in both the checkbox and the row background.
 */
package com.valdanix.dashboardV2.ui.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valdanix.R
import com.valdanix.base.GenericPagingAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.databinding.ItemUserFilterBinding
import com.valdanix.skus.data.UserData

class UserSubFilterHolder(
    view: View,
    private val listener: OnItemClickListener
) : RecyclerView.ViewHolder(view), GenericPagingAdapter.Binder<UserData> {

    private val binding: ItemUserFilterBinding = ItemUserFilterBinding.bind(view)


    override fun bind(data: UserData) {
        binding.tvUserName.text = data.user_name
        binding.tvEmail.text = data.email_id

        binding.userCheckbox.isChecked = data.isSelected
        // Both branches set a background, so a recycled row never keeps the previous user's
        // highlight.
        if (data.isSelected) {
            binding.root.setBackgroundResource(R.color.sub_filter_selected)
        } else {
            binding.root.setBackgroundResource(R.color.white)
        }

        binding.root.setOnClickListener {
            listener.onItemClick(binding.root, adapterPosition, data)
        }

        // The root view is passed here as well, so the listener gets the same arguments for either
        // tap.
        binding.userCheckbox.setOnClickListener {
            listener.onItemClick(binding.root, adapterPosition, data)
        }

    }

}
