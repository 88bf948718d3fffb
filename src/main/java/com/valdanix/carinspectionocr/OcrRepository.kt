/*
 * Offers four suspending network calls. Each one is wrapped in BaseRepository's safeApiCall, so
 * the caller gets a Resource instead of the raw API result. Three calls go through the clipper
 * client, and fetchSubCategory goes through the spyne client. Both clients are built once, when
 * the repository is constructed, and callers must invoke these methods from a coroutine.
 */
package com.valdanix.carinspectionocr

import com.valdanix.base.BaseRepository
import com.valdanix.base.network.ClipperApi
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.Resource
import com.valdanix.base.network.SpyneApi
import com.valdanix.base.network.SpyneApiClient
import com.valdanix.catlogingocr.model.FetchSubCategoryRequest
import com.valdanix.catlogingocr.model.FetchSubCategoryResponse
import com.valdanix.catlogingocr.model.NewUserBackgroundRes
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse

class OcrRepository: BaseRepository() {

    private var clipperApi: ClipperApi = ClipperApiClient().client

    private var spyneApi: SpyneApi = SpyneApiClient().client

    /**
     * The registration number is passed through unchanged, and a successful response carries Data
     * with the model list and vehicle data.
     */
    suspend fun getRegistrationData(RegistrationNumber: String) : Resource<GetRegistrationDataResponse> {
        return safeApiCall {
            clipperApi.getRegistrationData(
                registrationNumber = RegistrationNumber
            )
        }
    }

    /**
     * shootType is forwarded as given, as in fetchBackgroundPlans.
     */
    suspend fun getNewUserBackground(shootType: String): Resource<NewUserBackgroundRes> {
        return safeApiCall {
            clipperApi.getNewUserBackground(
                shootType = shootType
            )
        }
    }

    suspend fun fetchBackgroundPlans(
        shootType: String
    ): Resource<BackgroundPlanResponse> {
        return safeApiCall {
            clipperApi.fetchBackgroundPlans(shootType = shootType)
        }
    }

    /**
     * The request body is sent as given, and this is the only call that uses spyneApi.
     */
    suspend fun fetchSubCategory(
        body: FetchSubCategoryRequest
    ) : Resource<FetchSubCategoryResponse> {
        return safeApiCall {
            spyneApi.fetchSubCategory(
                body = body
            )
        }
    }

}
