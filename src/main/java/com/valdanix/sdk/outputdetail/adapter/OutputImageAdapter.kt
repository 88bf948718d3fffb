/*
 * Supplies a RecyclerView adapter for the output image strip: each item must be an Image, mapped
 * to the item_output_image layout, and holders are built by JavaViewHolderFactory with the click
 * listener passed in.
 */
package com.valdanix.sdk.outputdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.shoot.repository.model.image.Image

class OutputImageAdapter(
    list: List<Any>,
    var listener: OnItemClickListener
): GenericAdapter<Any>(list) {
    /**
     * A non-Image item, or null, throws with the failing position in the message, so mixed lists
     * are rejected when the row is laid out.
     */
    override fun getLayoutId(position: Int, Obj: Any?): Int {
        if(Obj  is Image){
            return R.layout.item_output_image
        }

        throw IllegalStateException("Unknown type: for position: $position")
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
