package com.valdanix.sdk.base.network

import com.valdanix.sdk.needs.AppConstants

/** Built against AppConstants.SPYNE_BASE_URL as it stands when the client is made. */
class UploadSdkApiClient : BaseApiClient<GcpSdkApi>(AppConstants.SPYNE_BASE_URL, GcpSdkApi::class.java)
