/*
 * Models a call's state as Success with a value, Failure with error details, or Loading; out
 * variance lets the Nothing-typed Failure and Loading stand for any Resource<T>.
 */
package com.valdanix.base.network

sealed class Resource<out ResultType> {

        data class Success<ResultType>(val value: ResultType) : Resource<ResultType>()

        data class Failure(
            val isNetworkError: Boolean,
            val errorCode: Int?,
            var errorMessage: String?,
            val throwable:String? = null,
            val message:String? = null
        ) : Resource<Nothing>()

        object Loading : Resource<Nothing>()
}
