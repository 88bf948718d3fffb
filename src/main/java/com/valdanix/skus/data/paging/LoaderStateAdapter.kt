/*
 * Paging's LoadStateAdapter passes the list's append load state to this adapter, which shows one
 * footer row only while that state is Loading or Error. The retry lambda given to the constructor
 * goes to each holder and is wired once to its button.
 */
package com.valdanix.skus.data.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdanix.databinding.ItemLoaderBinding

/**
 * Footer of a paged list: a spinner while the next page loads, and the error with a retry button
 * when it fails.
 */
class LoaderStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoaderStateAdapter.LoaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder =
        LoaderViewHolder(ItemLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false), retry)

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) = holder.bind(loadState)

    class LoaderViewHolder(private val binding: ItemLoaderBinding, retry: () -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        // The listener is set once per holder rather than on every bind, because the retry lambda
        // never changes.
        init {
            binding.retryButton.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            // The message is written only for Error. Other states keep the old text but hide it
            // below, and NotLoading hides all three views.
            if (loadState is LoadState.Error) binding.errorMsg.text = loadState.error.localizedMessage
            binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            binding.errorMsg.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        }
    }
}
