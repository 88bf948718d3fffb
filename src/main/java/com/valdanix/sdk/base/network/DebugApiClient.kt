package com.valdanix.sdk.base.network

import com.valdanix.sdk.needs.AppConstants

/** Built against AppConstants.SPYNE_BASE_URL as it stands when the client is made. */
class DebugApiClient : BaseApiClient<TestingApi>(AppConstants.SPYNE_BASE_URL, TestingApi::class.java)
