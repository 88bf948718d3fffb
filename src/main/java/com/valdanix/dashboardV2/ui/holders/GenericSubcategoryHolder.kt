/*
 * Shows one subcategory from the home response as a name and an image loaded with Glide. Taps on
 * the image, not on the whole row, go to the listener with the holder's current adapter position.
 */
package com.valdanix.dashboardV2.ui.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valdanix.R
import com.valdanix.base.GenericAdapter
import com.valdanix.base.OnItemClickListener
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.databinding.ItemSubCategoryBinding

class GenericSubcategoryHolder(itemView: View, listener: OnItemClickListener?):
    RecyclerView.ViewHolder(itemView),
    GenericAdapter.Binder<NewHomeResponse.NewHomeData.SubCategory> {

    val TAG = "EnterpriseHolder"
    var binding : ItemSubCategoryBinding? = null
    var listener: OnItemClickListener? = listener

    init {
        binding = ItemSubCategoryBinding.bind(itemView)
    }

    override fun bind(data: NewHomeResponse.NewHomeData.SubCategory) {
        binding?.apply {

            tvSubCatName.text = data.name

            // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk. The
            // placeholder shows until the load completes, so a recycled row does not display the
            // previous subcategory's image meanwhile.
            Glide.with(itemView.context)
                .load(data.image_url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.defaults)
                .skipMemoryCache(false)
                .into(ivSubcat)

            ivSubcat.setOnClickListener {
                listener?.onItemClick(it,adapterPosition,data)
            }
        }
    }
}
