package com.valdanix.base.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit service and OkHttp client are built per instance at construction, and getClient
 * always returns that same service object. Retrofit throws if BASE_URL has path segments but no
 * trailing slash.
 */
open class BaseApiClient<Api>(val BASE_URL: String,api: Class<Api>) {

    var apiService: Api = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor()) // ADD REQUEST INTERCEPTOR HERE
            .addInterceptor(ResponseInterceptor()) // ADD RESPONSE INTERCEPTOR HERE
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .connectTimeout(5, TimeUnit.MINUTES)
            .build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(api)

    /**
     * Returns the service built in the constructor; no new client is made per call.
     */
    fun getClient(): Api {
        return apiService
    }

    /** The same service, under the property name that other callers read. */
    @get:JvmName("client")
    val client: Api get() = apiService
}
