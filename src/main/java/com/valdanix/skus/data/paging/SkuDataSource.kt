/*
 * Loads pages of Sku for Paging 3, either from the ClipperApi service when the app context reports
 * an active connection or from the Room cache otherwise. Online loads set the page number on the
 * shared FetchSkuBody, fetch, store the result through skuDao in a transaction and return it.
 * Offline loads read DEFAULT_PAGE_SIZE rows at an offset of page times size, picking the query by
 * whether a TEAM_ID preference is set, then keep only the selected category. Keys are zero-based
 * page indexes.
 */
package com.valdanix.skus.data.paging

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.valdanix.app.BaseApplication
import com.valdanix.base.network.ClipperApi
import com.valdanix.needs.utils.isInternetActive
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.skus.data.FetchSkuBody

import java.io.IOException

import retrofit2.HttpException

class SkuDataSource(
    private val service: ClipperApi,
    val appDatabase: AppDatabase,
    val body: FetchSkuBody
) : PagingSource<Int, Sku>() {

    val TAG = "SkuDataSource"
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Sku> {
        // Start at the first page if undefined.
        return try {
            // A null key on the initial load maps to DEFAULT_PAGE_INDEX, so the first page is 0.
            val skuPage = params.key ?: SkuPagedRepository.DEFAULT_PAGE_INDEX
            Log.d(TAG, "load: $skuPage")
            if (BaseApplication.context.isInternetActive()){
                // body is passed in from outside and is changed here, so the request carries the
                // page being loaded.
                body.pageNo = skuPage

                val response = service.fetchSkus(body)
                // With page 2 and a non-empty response, prevKey is 1 and nextKey is 3. Paging
                // stops when the server returns a null or empty list.
                val prevKey = if (skuPage == SkuPagedRepository.DEFAULT_PAGE_INDEX) null else skuPage - 1
                val nextKey = if (!response.data.isNullOrEmpty()) skuPage + 1 else null

                // The fetched rows are written into Room so the offline branch can serve them
                // later.
                appDatabase.withTransaction {
                    appDatabase.skuDao().insertSkuWithCheck(response.data,"")
                }

                return LoadResult.Page(
                    data = response.data ?: ArrayList(),
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            }else{
                // Offline: read the cached page from the local database
                var response: List<Sku>? = if (!(Utilities.getPreference(BaseApplication.context,
                        AppConstants.TEAM_ID).isNullOrEmpty())){
                    // The offset is page times size, so page 3 reads 10 rows starting at row 30.
                    appDatabase.skuDao()
                        .getSkuWithOutFilter(skuPage * SkuPagedRepository.DEFAULT_PAGE_SIZE,
                            SkuPagedRepository.DEFAULT_PAGE_SIZE)
                }else{
                    appDatabase.skuDao().getSkuWithOutFilterTeamIdNull(skuPage * SkuPagedRepository.DEFAULT_PAGE_SIZE,
                        SkuPagedRepository.DEFAULT_PAGE_SIZE)
                }

                Log.d(TAG, "load: response $response")

                val prevKey = if (skuPage == SkuPagedRepository.DEFAULT_PAGE_INDEX) null else skuPage - 1
                // nextKey is taken from the rows before the category filter, so a page the filter
                // empties still lets paging continue.
                val nextKey = if (!response.isNullOrEmpty()) skuPage + 1 else null

                // This keeps only rows whose categoryId equals the SELECTED_CATEGORY_ID
                // preference, so an offline page can hold fewer than 10 items.
                response  = response?.filter {
                    it?.categoryId == Utilities.getPreference(BaseApplication.context,AppConstants.SELECTED_CATEGORY_ID)
                }

                return LoadResult.Page(
                    data = response ?: ArrayList(),
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            }

        } catch (exception: IOException) {
            // Failures are returned as LoadResult.Error so Paging can report them instead of the
            // exception escaping load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }catch (ex: Exception){
            return LoadResult.Error(ex)
        }
    }

    /**
     * If the closest page has prevKey 4, the refresh key is 5. For the first page prevKey is null,
     * so nextKey 1 minus 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Sku>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
