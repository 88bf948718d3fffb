/*
 * Binds one VideoShootFlowStatus into a shoot status row. The row shows a done or pending icon
 * loaded through Glide, the shoot type title, an optional image count and the status text. A click
 * on the title is passed to the listener with the adapter position and the item.
 */
package com.valdanix.sdk.shoot.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemShootStatusBinding
import com.valdanix.sdk.hotspots.data.VideoShootFlowStatus
import com.valdanix.sdk.setLocale

class ShootStatusHolder(itemView: View, listener: OnItemClickListener) :
    RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<VideoShootFlowStatus> {

    var binding: ItemShootStatusBinding? = ItemShootStatusBinding.bind(itemView)
    var listener: OnItemClickListener? = listener

    override fun bind(item: VideoShootFlowStatus) {
        // The locale is applied to the item's context on every bind, before any text is set.
        setLocale(itemView.context)

        binding?.apply {
            // The drawable is resolved with ContextCompat before Glide loads it. Only the status
            // "Completed" or its Arabic form picks the done icon, and any other value gets the
            // pending icon.
            Glide.with(itemView)
                .load(
                    ContextCompat.getDrawable(
                        itemView.context,
                        // "مكتمل" is the Arabic status text for "Completed"
                        if (item.status == "Completed" || item.status == "مكتمل")
                            R.drawable.ic_shoot_part_done
                        else
                            R.drawable.ic_shoot_part_pending
                    )
                )
                .into(binding!!.ivStatusImage)

            tvTitle.text = item.shootTypeTitle
            // The count is padded with spaces, for example " 3/8 " for 3 of 8 images. When no
            // images exist, the count view is cleared.
            if (item.imageExist) {
                tvImageCount.text = " ${item.clickedImageCount}/${item.totalImageCount} "
                // The status text is set the same way in both branches, so only the count depends
                // on imageExist.
                tvStatus.text = item.status
            }
            else {
                tvImageCount.text = ""
                tvStatus.text = item.status
            }

            // The click listener is replaced on every bind, so a recycled row reports its current
            // item. adapterPosition is read when the click happens, not when the row is bound.
            tvTitle.setOnClickListener {
                listener?.onItemClick(it, adapterPosition, item)
            }
        }
    }
}
