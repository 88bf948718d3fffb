/*
 * load never reads the page key. Each call fetches with the same body, writes the SKUs to Room
 * inside one transaction, and returns them as the only page. A network or database exception
 * becomes LoadResult.Error, which the footer can offer to retry.
 */
package com.valdanix.skus.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.valdanix.base.network.ClipperApi
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.skus.data.FetchSkuBody

/**
 * Loads the one page of SKUs that body asks for, caches it in Room like SkuDataSource, and ends
 * paging there.
 */
class SinglePageSkuDataSource(
    private val service: ClipperApi,
    val appDatabase: AppDatabase,
    val body: FetchSkuBody
) : PagingSource<Int, Sku>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Sku> {
        return try {
            val response = service.fetchSkus(body)
            appDatabase.withTransaction {
                appDatabase.skuDao().insertSkuWithCheck(response.data ?: emptyList(), "")
            }
            LoadResult.Page(data = response.data ?: ArrayList(), prevKey = null, nextKey = null)
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    /**
     * A null refresh key makes a refresh start from the initial load, which fetches the same body
     * again.
     */
    override fun getRefreshKey(state: PagingState<Int, Sku>): Int? = null
}
