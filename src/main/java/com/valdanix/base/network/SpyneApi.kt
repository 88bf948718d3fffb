/*
 * Declares three suspend Retrofit calls to the backend, each sending a request model and a
 * bearer-token header. When a call leaves out that argument, the header default reads a stored
 * preference at call time, so a token saved later is used by the next call.
 */
package com.valdanix.base.network

import com.valdanix.app.BaseApplication
import com.valdanix.catlogingocr.model.FetchSubCategoryRequest
import com.valdanix.catlogingocr.model.FetchSubCategoryResponse
import com.valdanix.feedbackdialog.FeedbackDataBody
import com.valdanix.feedbackdialog.FeedbackDataResponse
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.renamedialog.RenameSkuDataBody
import com.valdanix.renamedialog.RenameSkuDataResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface SpyneApi {

    /**
     * Uses the AUTH_KEY preference, while the two calls below use ENCODED_BASE_64.
     */
    @POST("inventory/v1/vins/update-data")
    suspend fun fetchSubCategory(
        @Body body: FetchSubCategoryRequest,
        @Header("bearer-token") authKey: String? = Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()
    ): FetchSubCategoryResponse

    @PATCH("console/v1/virtual-studio/update-name")
    suspend fun updateSkuName(
        @Body body: RenameSkuDataBody,
        @Header("bearer-token") encodedBase64: String? = Utilities.getPreference(BaseApplication.context, AppConstants.ENCODED_BASE_64).toString()
    ): RenameSkuDataResponse


    @POST("api/nv1/app/user-feedback")
    suspend fun userFeedback(
        @Body body: FeedbackDataBody,
        @Header("bearer-token") encodedBase64: String? = Utilities.getPreference(BaseApplication.context, AppConstants.ENCODED_BASE_64).toString()
    ): FeedbackDataResponse
}
