package com.valdanix.sdk.base.network

/**
 * The SDK's result of a backend call. Failure carries, beside the app's fields, whether the call
 * timed out (BaseRepository.safeApiCall sets it).
 */
sealed class Resource<out ResultType> {

    data class Success<ResultType>(val value: ResultType) : Resource<ResultType>()

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        var errorMessage: String?,
        val throwable: String? = null,
        val isTimeout: Boolean = false
    ) : Resource<Nothing>()

    object Loading : Resource<Nothing>()
}
