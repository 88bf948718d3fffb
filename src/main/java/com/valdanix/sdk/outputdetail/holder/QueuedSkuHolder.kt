/*
 * Binds a pending SKU name string into a row's text view. The click listener is stored on the
 * holder, but bind never attaches it to a view.
 */
package com.valdanix.sdk.outputdetail.holder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.OnItemClickListener
import com.valdanix.sdk.databinding.ItemPendingSkuBinding

class QueuedSkuHolder(
    itemView: View,
    var listener: OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<String> {

    val TAG = "QueuedSkuHolder"
    var binding: ItemPendingSkuBinding? = ItemPendingSkuBinding.bind(itemView)

    override fun bind(skuName: String) {
        Log.d(TAG, "bindPendingSkuPreview: $skuName")
        binding?.tvSkuName?.setText(skuName)
    }
}
