/*
 * Loads team records for the Paging library through the API's team filter call, using item offsets
 * as keys and sending an empty string when there is no query. Failures are logged and returned as
 * an error result rather than thrown.
 */
package com.valdanix.dashboardV2.ui.model

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdanix.base.network.ClipperApi
import com.valdanix.skus.data.TeamData

class TeamPagingSource(private val api: ClipperApi, private val query: String?) :
    PagingSource<Int, TeamData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeamData> {
        return try {
            // The key is an item offset, and a null key on the first load starts at zero.
            val pageNumber = params.key ?: 0
            Log.d("TeamPagingSource", "Loading data for page: $pageNumber")

            // A prepend key marks where the earlier items end, so the page stops right there.
            val isPrepend = params is LoadParams.Prepend
            // Example: a prepend with key 30 and load size 20 gives offset 10 and limit 20, while
            // key 15 gives offset 0 and limit 15.
            val offset = if (isPrepend) maxOf(0, pageNumber - params.loadSize) else pageNumber
            val limit = if (isPrepend) pageNumber - offset else params.loadSize
            val response = api.getTeamsFilter(offset, limit, query ?: "")
            Log.d("TeamPagingSource", "Received data: ${response.data}")
            // Forward paging ends only when the server returns an empty list.
            LoadResult.Page(
                data = response.data,
                prevKey = if (offset == 0) null else offset,
                nextKey = if (response.data.isEmpty()) null else offset + limit
            )
        } catch (e: Exception) {
            Log.e("TeamPagingSource", "Error loading data", e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TeamData>): Int? {
        // The anchor position is reused directly as the offset to reload from.
        return state.anchorPosition
    }
}
