/*
 * Fallback holder that accepts any item and leaves its view unchanged on bind.
 */
package com.valdanix.sdk.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GenericAdapter.Binder<Any> {
    override fun bind(data: Any) {
    }

}
