/*
 * Declares a suspend PUT that sends a raw file body to a full caller-given URL, which takes the
 * place of the client's base URL, with Content-Type defaulting to octet-stream.
 */
package com.valdanix.base.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface GCPAppApi {

    @PUT
    suspend fun uploadAppFileToGcp(
        @Url uploadUrl:String,
        @Body file: RequestBody,
        @Header("Content-Type") contentType: String = "application/octet-stream",
    ): ResponseBody
}
