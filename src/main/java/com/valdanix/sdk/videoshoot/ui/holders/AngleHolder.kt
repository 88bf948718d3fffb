/*
 * Binds one Frame to an angle item, showing its value as text. The selected state picks both the
 * background drawable and the text colour. Taps are forwarded to the optional listener together
 * with the holder's position.
 */
package com.valdanix.sdk.videoshoot.ui.holders

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemAngleBinding
import com.valdanix.sdk.videoshoot.data.model.Frame

class AngleHolder(
    itemView: View,
    var listener: OnItemClickListener?,
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Frame> {

    /**
     * It is nullable, and bind returns early without touching the views when it is null.
     */
    var binding: ItemAngleBinding? = ItemAngleBinding.bind(itemView)

    override fun bind(data: Frame) {
        val binding = this.binding ?: return

        binding.tvValue.text = data.value.toString()

        binding.tvValue.background = if (data.isSelected) {
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_angle_selected)
        } else {
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_angle_unselected)
        }

        binding.tvValue.setTextColor(if (data.isSelected) {
            ContextCompat.getColor(itemView.context,
                R.color.white
            )
        } else {
            ContextCompat.getColor(itemView.context,
                R.color.categories_text
            )
        })

        binding.tvValue.setOnClickListener {
            // adapterPosition is read when the tap happens, not when binding, so a moved item
            // reports its current position.
            listener?.onItemClick(it, adapterPosition, data)
        }
    }
}
