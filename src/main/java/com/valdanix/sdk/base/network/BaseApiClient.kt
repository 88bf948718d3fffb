package com.valdanix.sdk.base.network

/** One Retrofit client with the tree's request and response interceptors, as in the app. */
typealias BaseApiClient<Api> = com.valdanix.base.network.BaseApiClient<Api>
