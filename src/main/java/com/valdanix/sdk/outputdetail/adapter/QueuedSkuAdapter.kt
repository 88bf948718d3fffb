/*
 * Supplies a RecyclerView adapter listing queued SKU entries as plain strings, each shown with
 * item_pending_sku, with holders created by JavaViewHolderFactory.
 */
package com.valdanix.sdk.outputdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.R
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.JavaViewHolderFactory
import com.valdanix.sdk.base.OnItemClickListener

/**
 * A List<String> is accepted where GenericAdapter<Any> expects List<Any> because Kotlin's
 * read-only List is covariant.
 */
class QueuedSkuAdapter(
        list: List<String>,
        var listener: OnItemClickListener
): GenericAdapter<Any>(list) {
    /**
     * Only String items have a layout; any other type or null throws.
     */
    override fun getLayoutId(position: Int, Obj: Any?): Int {
        if(Obj  is String){
            return R.layout.item_pending_sku
        }

        throw IllegalStateException("Unknown type: for position: $position")
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return JavaViewHolderFactory.create(view, viewType, listener)
    }
}
