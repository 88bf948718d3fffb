/*
 * Binds one number plate entry to a list row by showing its logo and name, marking the row
 * selected or not, and passing row taps to the listener. The binding is made once in init and
 * reused on every bind.
 */
package com.valdanix.sdk.shoot.ui.holder

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemNumberPlateBinding
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes

class NumberPlateHolder(itemView: View, listener: OnItemClickListener): RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<CarsBackgroundRes.NumberPlate> {
    val TAG = "OverlaysHolder"
    var binding: ItemNumberPlateBinding? = null
    var listener: OnItemClickListener? = listener

    init {
        binding = ItemNumberPlateBinding.bind(itemView)
    }

    override fun bind(numberPlate: CarsBackgroundRes.NumberPlate) {
        Log.d(TAG, "bind: $numberPlate")

        binding?.apply {
            Glide.with(itemView).load(numberPlate.numberPlateLogoUrl).into(binding!!.ivCarBackground)
            binding!!.tvCarBgName.text = numberPlate.numberPlateLogoName
        }



        // Both branches set a background, so a recycled row never keeps the previous entry's
        // highlight.
        if (numberPlate.isSelected) {
            binding?.llChannel?.setBackgroundResource(R.drawable.bg_selected)
        } else {
            binding?.llChannel?.setBackgroundResource(R.drawable.bg_channel)
        }

        // The listener is set again on each bind so it captures this entry. adapterPosition is
        // read when the row is tapped, not when it is bound.
        binding?.llChannel?.setOnClickListener {
            listener?.onItemClick(it, this.adapterPosition, numberPlate)
        }
    }
}
