/*
 * Serves the home dashboard's data by sending each request through `safeApiCall` to one of two API
 * clients and returning a `Resource`. Two methods also use the Room database as a cache. Home data
 * is stored as JSON per category, and category data is stored along with its flattened
 * subcategories. User and team lists come as Paging flows, backed by paging sources that share the
 * same client. Two small checks report whether a filter matches more than one user or team.
 */
package com.valdanix.dashboardV2.data

import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.gson.Gson
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseRepository
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.Resource
import com.valdanix.base.network.SpyneApiClient
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.dashboard.response.CatAgnosticResV2
import com.valdanix.dashboardV2.data.model.EnterpriseResponse
import com.valdanix.dashboardV2.data.model.HomeCategoryData
import com.valdanix.dashboardV2.data.model.LogoutBody
import com.valdanix.dashboardV2.data.model.LogoutResponse
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.dashboardV2.data.model.RefreshTokenBody
import com.valdanix.dashboardV2.data.model.RefreshTokenResponse
import com.valdanix.dashboardV2.data.model.UpdateUserBody
import com.valdanix.dashboardV2.ui.model.ProjectCountBody
import com.valdanix.dashboardV2.ui.model.ProjectCountResponse
import com.valdanix.dashboardV2.ui.model.TeamPagingSource
import com.valdanix.dashboardV2.ui.model.UserPagingSource
import com.valdanix.feedbackdialog.FeedbackDataBody
import com.valdanix.feedbackdialog.FeedbackDataResponse
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.renamedialog.RenameSkuDataBody
import com.valdanix.renamedialog.RenameSkuDataResponse
import com.valdanix.skus.data.FetchSkuBody
import com.valdanix.skus.data.GetSkusWaitTimeBody
import com.valdanix.skus.data.TeamData
import com.valdanix.skus.data.UserData
import com.valdanix.skus.data.response.PagedSkuRes
import com.valdanix.skus.data.response.SkusCompletionWaitTimeResponse
import com.valdanix.updateuser.UpdateUserResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Requires a `SpyneAppDatabase` for the two cached reads; every other method goes only to the
 * network.
 */
class HomeRepository(private val database: SpyneAppDatabase) : BaseRepository(){

    val TAG = "HomeRepository"
    /**
     * Client for most endpoints here, including the paging sources built below.
     */
    private var clipperApi = ClipperApiClient().client
    /**
     * Used only for renaming a SKU and sending feedback.
     */
    private var spyneApi = SpyneApiClient().client
    val gson = Gson()


    suspend fun getEnterpriseList(): Resource<EnterpriseResponse> {
        return safeApiCall { clipperApi.getEnterpriseList() }
    }

    suspend fun getSkusCompletionWaitTime(body: GetSkusWaitTimeBody): Resource<SkusCompletionWaitTimeResponse> {
        return safeApiCall { clipperApi.getSkusCompletionWaitTime(body) }
    }

    suspend fun getEnterpriseTeams(enterpriseId: String): Resource<GetEnterpriseTeamResponse> {
        return safeApiCall { clipperApi.getEnterpriseTeam(enterpriseId) }
    }

    suspend fun updateUser(body: UpdateUserBody): Resource<UpdateUserResponse> {
        return safeApiCall { clipperApi.updateUser(body) }
    }

    suspend fun refreshToken(body: RefreshTokenBody): Resource<RefreshTokenResponse> {
        return safeApiCall { clipperApi.refreshToken(body) }
    }

    suspend fun newUserLogout(body: LogoutBody): Resource<LogoutResponse> {
        return safeApiCall { clipperApi.newUserLogout(body) }
    }

    /**
     * The cached JSON is returned only when a row exists for `categoryId` and the device is
     * offline. Otherwise the network is asked, even when offline with no cache. Only a `Success`
     * is written back, so a failure leaves the previous cache in place.
     */
    suspend fun getHomeData(categoryId: String, isOwner: Boolean): Resource<NewHomeResponse> {
        val homeDataString =  database.homeDao().getHomeData(categoryId)
        // Offline: serve the cached home data
        if (!homeDataString.isNullOrEmpty() && !Utilities.isNetworkAvailable(BaseApplication.context)) {
            // A cache hit skips `isOwner`, so the response matches whatever owner flag was used
            // when the row was last stored.
            return Resource.Success(Gson().fromJson(homeDataString, NewHomeResponse::class.java))
        }

        val resultResponse = safeApiCall { clipperApi.getHomeData(isOwner) }
        if (resultResponse is Resource.Success) {
            // The whole response is serialized, so the next offline read rebuilds the same
            // `NewHomeResponse` type.
            val homeCategoryData = HomeCategoryData(categoryId, gson.toJson(resultResponse.value))
            database.homeDao().insertHomeData(homeCategoryData)
        }

        return resultResponse
    }

    suspend fun getProjectCount(body: ProjectCountBody): Resource<ProjectCountResponse> {

        return safeApiCall { clipperApi.getProjectCount(body) }
    }

    /**
     * Only the row for `AppConstants.CARS_CATEGORY_ID` is checked. If it exists, the caller gets
     * that one category at once, wrapped with status 200. Otherwise the caller waits for the
     * network result.
     */
    suspend fun getCategoryAgnosticData(): Resource<CatAgnosticResV2> {

        val agnosticData =
            database.categoryDataDao()
                .getCategoryAgnosticById(AppConstants.CARS_CATEGORY_ID)

        if (agnosticData != null) {
            val catAgnosList = ArrayList<CatAgnosticResV2.CategoryAgnos>()
            catAgnosList.add(agnosticData)

            // Return the cached data and refresh it in the background
            CoroutineScope(Dispatchers.IO).launch {
                val resource = safeApiCall { clipperApi.getCategoryById() }

                if (resource is Resource.Success) {

                    // Subcategories from every category are merged into one list; categories whose
                    // `subCategoryV2s` is null add nothing. For example, categories with 3 and 2
                    // subcategories give a list of 5.
                    var subCategoryList: ArrayList<CatAgnosticResV2.CategoryAgnos.SubCategoryV2> =
                        ArrayList()
                    resource.value.data.forEach { category ->
                        category.subCategoryV2s?.let {
                            subCategoryList.addAll(it)
                        }
                    }

                    // Stores the full category list, not only the cars entry, together with the
                    // merged subcategories.
                    database.categoryDataDao()
                        .insertCatAgnosticData(resource.value.data, subCategoryList)
                }
            }



            return Resource.Success(CatAgnosticResV2(data = catAgnosList, message = "Fetched Category", status = 200))
        } else {
            // On a cache miss, the `Resource` is returned as it is, success or failure, and only a
            // success is persisted.
            val resource: Resource<CatAgnosticResV2> = safeApiCall { clipperApi.getCategoryById() }

            if (resource is Resource.Success) {

                var subCategoryList: ArrayList<CatAgnosticResV2.CategoryAgnos.SubCategoryV2> =
                    ArrayList()
                resource.value.data.forEach { category ->
                    category.subCategoryV2s?.let {
                        subCategoryList.addAll(it)
                    }
                    category.numberPlateList?.let {
                    }
                }

                database.categoryDataDao()
                    .insertCatAgnosticData(resource.value.data, subCategoryList)
            }
            return resource
        }
    }

    suspend fun updateSkuName(body: RenameSkuDataBody): Resource<RenameSkuDataResponse> {

        return safeApiCall { spyneApi.updateSkuName(body) }
    }

    suspend fun userFeedback(body: FeedbackDataBody): Resource<FeedbackDataResponse> {

        return safeApiCall { spyneApi.userFeedback(body) }
    }

    suspend fun fetchSkus(body: FetchSkuBody): Resource<PagedSkuRes> {

        return safeApiCall { clipperApi.fetchSkus(body) }
    }

    /**
     * Pages of 20 items with a first load of 20 and no placeholders. Pager calls the factory each
     * time it needs a new source, so each refresh starts a fresh `UserPagingSource` with the same
     * `query`.
     */
    fun getUserPagedData(query: String? = null): Flow<PagingData<UserData>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
            pagingSourceFactory = { UserPagingSource(clipperApi, query) }
        ).flow
    }

    /**
     * Same paging setup as users, but built on `TeamPagingSource`.
     */
    fun getTeamPagedData(query: String? = null): Flow<PagingData<TeamData>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
            pagingSourceFactory = { TeamPagingSource(clipperApi, query) }
        ).flow
    }

    /**
     * Asks for the smallest window, `limitStart` 0 and `limitEnd` 2, which is enough to tell one
     * match from several. A null `query` becomes an empty prefix. Any exception is logged and
     * reported as false, the same answer as a single match.
     */
    suspend fun checkIfMoreThanOneUserExists(query: String? = null): Boolean {
        return try {
            val response = clipperApi.getUsersFilter(limitStart = 0, limitEnd = 2, prefixName = query ?: "")
            response.data.size > 1
        } catch (e: Exception) {
            Log.e("UserPagingSource", "Error checking for more than 1 user", e)
            false
        }
    }

    /**
     * Mirrors the user check against the teams filter, with the same window, null handling and
     * false on any exception.
     */
    suspend fun checkIfMoreThanOneTeamExists(query: String? = null): Boolean {
        return try {
            val response = clipperApi.getTeamsFilter(limitStart = 0, limitEnd = 2, prefixName = query ?: "")
            response.data.size > 1
        } catch (e: Exception) {
            Log.e("TeamPagingSource", "Error checking for more than 1 team", e)
            false
        }
    }
}
