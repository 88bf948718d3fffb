package com.valdanix.base

import com.valdanix.base.network.Resource
import com.valdanix.sdk.base.network.Resource as SdkResource

/**
 * The app's repositories wrap their calls as the SDK's do; the SDK's safeApiCall maps the errors,
 * and its result is handed on as the app's Resource.
 */
abstract class BaseRepository {

    private val sdkRepository = object : com.valdanix.sdk.base.BaseRepository() {}

    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return when (val resource = sdkRepository.safeApiCall(apiCall)) {
            is SdkResource.Success -> Resource.Success(resource.value)
            is SdkResource.Failure -> Resource.Failure(
                resource.isNetworkError,
                resource.errorCode,
                resource.errorMessage,
                resource.throwable
            )
            SdkResource.Loading -> Resource.Loading
        }
    }
}
