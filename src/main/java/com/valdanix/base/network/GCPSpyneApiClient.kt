/*
 * Builds a GCPAppApi upload client through BaseApiClient on the cloud storage host.
 */
package com.valdanix.base.network

class GCPSpyneApiClient : BaseApiClient<GCPAppApi>("https://storage.googleapis.com", GCPAppApi::class.java){

}
