package com.valdanix.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The paged form of GenericAdapter: the layout id of a row is its view type, and each holder
 * binds the row's item through Binder.
 */
abstract class GenericPagingAdapter<T : Any>(comparator: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(comparator) {

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    protected abstract fun getLayoutId(position: Int, obj: T?): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null && holder is Binder<*>) {
            @Suppress("UNCHECKED_CAST")
            (holder as Binder<T>).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int = getLayoutId(position, peek(position))

    interface Binder<T> {
        fun bind(data: T)
    }
}
