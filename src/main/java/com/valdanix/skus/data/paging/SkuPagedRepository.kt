/*
 * Exposes a Flow of PagingData<Sku> built by a Pager with page size 10 and no placeholders. Each
 * time paging needs a source, the factory creates SinglePageSkuDataSource when isSingle is true
 * and SkuDataSource otherwise. Both get the same service, database and body.
 */
package com.valdanix.skus.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.valdanix.base.network.ClipperApi
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.skus.data.FetchSkuBody

import kotlinx.coroutines.flow.Flow

class SkuPagedRepository(
    private val service: ClipperApi,
    private val appDatabase: AppDatabase,
    private val body: FetchSkuBody,
    private val isSingle: Boolean = false
) {

    fun getSearchResultStream(): Flow<PagingData<Sku>> {
        return Pager(
            config = PagingConfig(pageSize = SkuPagedRepository.DEFAULT_PAGE_SIZE,
                enablePlaceholders = false),
            pagingSourceFactory = {
                if (isSingle) {
                    // Paging calls this factory again after each invalidation, so every refresh
                    // gets a new source instance.
                    SinglePageSkuDataSource(
                        service,
                        appDatabase,
                        body
                    )
                } else {
                    SkuDataSource(
                        service,
                        appDatabase,
                        body
                    )
                }
            }
        ).flow
    }


    /**
     * SkuDataSource also uses these values: 0 is its first page key and 10 is both the Pager page
     * size and the offline query limit.
     */
    companion object {
        const val DEFAULT_PAGE_INDEX = 0
        const val DEFAULT_PAGE_SIZE = 10
    }

}
