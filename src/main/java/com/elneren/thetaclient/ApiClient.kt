package com.elneren.thetaclient

import io.ktor.client.HttpClient

/**
 * Creates the client on the first call, then returns the cached instance.
 */
public actual fun getHttpClient(): HttpClient {
    return ApiClient.httpClient ?: ApiClient.newHttpClient().also {
        ApiClient.httpClient = it
    }
}

public actual fun getHPreviewClient(): PreviewClient {
    return ApiClient.getPreviewClient()
}

public actual fun getMultipartPostClient(): MultipartPostClient {
    return ApiClient.getMultipartPostClient()
}
