/*
 * Loads user records for the Paging library through the API's user filter call, treating keys as
 * item offsets and sending an empty string when there is no query. Any exception during a load is
 * logged and returned as an error result.
 */
package com.valdanix.dashboardV2.ui.model

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdanix.base.network.ClipperApi
import com.valdanix.skus.data.UserData

class UserPagingSource(private val api: ClipperApi, private val query: String?) :
    PagingSource<Int, UserData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserData> {
        return try {
            // The initial load has no key, so it starts at offset zero.
            val pageNumber = params.key ?: 0
            Log.d("UserPagingSource", "Loading data for page: $pageNumber")

            // A prepend key marks where the earlier page ends, so the load stops there and never goes below zero.
            val offset = if (params is LoadParams.Prepend) maxOf(0, pageNumber - params.loadSize) else pageNumber
            val limit = if (params is LoadParams.Prepend) pageNumber - offset else params.loadSize

            val response = api.getUsersFilter(offset, limit, query ?: "")
            Log.d("UserPagingSource", "Received data: ${response.data}")
            // There is no previous key at offset zero, and there is no next key only after an
            // empty response.
            LoadResult.Page(
                data = response.data,
                prevKey = if (offset == 0) null else offset,
                nextKey = if (response.data.isEmpty()) null else offset + limit
            )
        } catch (e: Exception) {
            Log.e("UserPagingSource", "Error loading data", e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UserData>): Int? {
        // A refresh restarts at the anchor position, which is used as an item offset.
        return state.anchorPosition
    }
}
