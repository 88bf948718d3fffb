/*
 * Supplies a RecyclerView adapter for the delete-selection grid: each item must be an Image, which
 * maps to the item_delete_image layout, and view holders come from JavaViewHolderFactory together
 * with the shared click listener.
 */
package com.valdanix.sdk.outputdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.repository.model.image.Image

class DeleteImageAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
): GenericAdapter<Any>(list) {
    /**
     * Any item that is not an Image, null included, throws, so the list given to this adapter must
     * hold only Image objects.
     */
    override fun getLayoutId(position: Int, Obj: Any?): Int {
        if(Obj  is Image){
            return R.layout.item_delete_image
        }

        throw IllegalStateException("Unknown type: for position: $position")
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
