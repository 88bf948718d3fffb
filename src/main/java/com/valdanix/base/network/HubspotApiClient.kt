/*
 * Builds a ClipperApi client through BaseApiClient against a fixed forms host.
 */
package com.valdanix.base.network

class HubspotApiClient : BaseApiClient<ClipperApi>("https://api.hsforms.com/", ClipperApi::class.java)
