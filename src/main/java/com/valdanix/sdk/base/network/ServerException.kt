package com.valdanix.sdk.base.network

/** The response interceptor's error, which both the app and the SDK catch. */
typealias ServerException = com.valdanix.base.network.ServerException
