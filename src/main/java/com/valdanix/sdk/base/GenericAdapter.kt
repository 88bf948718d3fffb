/*
 * Base RecyclerView adapter whose view type is a layout resource id. getItemViewType asks the
 * subclass for a layout at each position, onCreateViewHolder inflates that id and hands the view
 * to getViewHolder, and onBindViewHolder passes the item through Binder. Every holder must
 * implement Binder<T>, because binding casts it.
 */
package com.valdanix.sdk.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GenericAdapter<T>(var listItems: List<T> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder?

    protected abstract fun getLayoutId(position: Int, obj: T?): Int

    fun setItems(listItems: List<T>) {
        this.listItems = listItems
        // Redraws the whole list, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(view, viewType)!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < listItems.size) {
            (holder as Binder<T>).bind(listItems[position])
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, if (position < listItems.size) listItems[position] else null)
    }

    interface Binder<T> {
        fun bind(data: T)
    }
}
