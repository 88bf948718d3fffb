/*
 * Builds a SpyneApi client through BaseApiClient on the base URL in AppConstants.SPYNE_BASE_URL.
 */
package com.valdanix.base.network

import com.valdanix.needs.AppConstants

class SpyneApiClient : BaseApiClient<SpyneApi>(
    AppConstants.SPYNE_BASE_URL, SpyneApi::class.java
) {
}
