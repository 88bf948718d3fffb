/*
 * Binds upload Image entries through GenericAdapter to item_upload, with holders built by
 * JavaViewHolderFactory using the given listener.
 */
package com.valdanix.sdk.shoot.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.repository.model.image.Image

class UploadAdapter(
    list: List<Any>,
    var listener: OnItemClickListener,
) : GenericAdapter<Any>(list) {

    /**
     * Any other item type, or null, throws IllegalStateException naming the position, so the list
     * must contain only Image objects.
     */
    override fun getLayoutId(position: Int, item: Any?): Int = when (item) {
        is Image -> R.layout.item_upload

        else -> {
            throw IllegalStateException("Unknown type: for position: $position")
        }
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        JavaViewHolderFactory.create(view, viewType, listener)
}
