/*
 * Builds a GcpSdkApi client through BaseApiClient, bound to the cloud storage host.
 */
package com.valdanix.base.network

import com.valdanix.sdk.base.network.BaseApiClient
import com.valdanix.sdk.base.network.GcpSdkApi

class GCPApiClient : BaseApiClient<GcpSdkApi>("https://storage.googleapis.com", GcpSdkApi::class.java){
}
