/*
 * Runs a suspending API call on the IO dispatcher and turns its outcome into a Resource: the
 * call's value becomes Success, and any Throwable becomes Failure. Subclasses call safeApiCall
 * from their own suspend functions, and each failure also carries a JSON string holding the
 * throwable's class name, cause and localized message.
 */
package com.valdanix.sdk.base

import com.google.gson.JsonSyntaxException
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.network.ServerException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

abstract class BaseRepository {

    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // This is built before the when, so every Failure branch, the fallback included,
                // carries the same diagnostic JSON.
                val jsonObj=JSONObject()
                jsonObj.put("type",throwable.javaClass.canonicalName)
                jsonObj.put("cause",throwable.cause)
                jsonObj.put("message",throwable.localizedMessage)
                // Only the fallback branch passes true as the first argument. The non-HTTP
                // branches use the throwable's hashCode as the code, which differs for each
                // exception instance.
                when (throwable) {
                    is ServerException -> {
                        Resource.Failure(false, throwable.hashCode(), throwable.message,jsonObj.toString())
                    }
                    is HttpException -> {
                        // Uses the HTTP status as the code and the raw error body as the message;
                        // OkHttp's string() consumes the body, so it can be read only once.
                        Resource.Failure(
                            false,
                            throwable.code(),
                            throwable.response()?.errorBody()?.string(),jsonObj.toString()
                        )
                    }
                    is JsonSyntaxException -> {
                        Resource.Failure(false, throwable.hashCode(), throwable.message,jsonObj.toString())
                    }
                    is SocketTimeoutException -> {
                        // Only the timeout branch passes the trailing true flag.
                        Resource.Failure(false, throwable.hashCode(), throwable.message,jsonObj.toString(),true)
                    }
                    is SSLHandshakeException->{
                        Resource.Failure(false, throwable.hashCode(), throwable.message,jsonObj.toString())
                    }
                    else -> Resource.Failure(true, null, "Please check your internet connection",jsonObj.toString())
                }

            }
        }

    }
}
