/*
 * Sends a SKU processing request through the Clipper API and wraps the reply in a Resource using
 * BaseRepository's safeApiCall. Each repository instance builds its own API client once.
 */
package com.valdanix.shootapp.data

import com.valdanix.base.BaseRepository
import com.valdanix.base.network.ClipperApi
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.Resource
import com.valdanix.shootapp.data.model.ProcessSkuResV2

class ProcessRepository : BaseRepository() {
    private var clipperApi: ClipperApi = ClipperApiClient().getClient()

    suspend fun processSku(map: Map<String, @JvmSuppressWildcards Any>): Resource<ProcessSkuResV2> {
        return safeApiCall {
            clipperApi.processSku(map)
        }
    }
}
