package com.valdanix.sdk.base.network

import com.valdanix.sdk.shoot.data.model.FetchSubcategoryResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SpyneApi {

    /** Detects the subcategory of the vehicle in the image; vin is the SKU's foreign id. */
    @Multipart
    @POST("inventory/v1/vins/detect-subcategory")
    suspend fun fetchSubCategory(
        @Part imageFile: MultipartBody.Part,
        @Query("vin") vin: String,
        @Query("enterprise_id") enterpriseId: String,
        @Query("team_id") teamId: String
    ): FetchSubcategoryResponse
}
