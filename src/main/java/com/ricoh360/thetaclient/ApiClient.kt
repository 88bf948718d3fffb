/*
 * Provides shared clients: one HttpClient created lazily and kept in ApiClient, plus preview and
 * multipart clients obtained from ApiClient.
 */
package com.ricoh360.thetaclient

import io.ktor.client.HttpClient

public fun getHttpClient(): HttpClient {
    return ApiClient.httpClient ?: ApiClient.newHttpClient().also {
        ApiClient.httpClient = it
    }
}

public fun getHPreviewClient(): PreviewClient {
    return ApiClient.getPreviewClient()
}

public fun getMultipartPostClient(): MultipartPostClient {
    return ApiClient.getMultipartPostClient()
}
