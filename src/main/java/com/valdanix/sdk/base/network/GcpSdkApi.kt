package com.valdanix.sdk.base.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/** Uploads of files to the pre-signed URLs that the backend hands out (each a full URL). */
interface GcpSdkApi {

    @PUT
    suspend fun uploadImageFileToGcp(@Url fileUrl: String, @Body file: RequestBody): ResponseBody

    @PUT
    suspend fun uploadFocusImage(@Url fileUrl: String, @Body file: RequestBody): ResponseBody

    @PUT
    suspend fun uploadFileToGcp(@Url fileUrl: String, @Body file: RequestBody): ResponseBody
}
