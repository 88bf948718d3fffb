/*
 * Fetches an SKU's images and Nerf ETA and deletes SKU images through the Clipper API. Each
 * suspend call goes through BaseRepository's safeApiCall, so callers receive a Resource for every
 * request.
 */
package com.valdanix.projectoutput.data

import com.valdanix.base.BaseRepository
import com.valdanix.base.network.ClipperApi
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.Resource
import com.valdanix.projectoutput.data.model.DeleteImagesBody
import com.valdanix.projectoutput.data.model.DeleteImagesResponse
import com.valdanix.projectoutput.data.model.NerfEtaResponse
import com.valdanix.skus.data.response.ImagesOfSkuRes

class ProcessedRepository : BaseRepository() {

    /**
     * One client is built per repository instance and shared by all three calls.
     */
    private var clipperApi: ClipperApi = ClipperApiClient().getClient()

    suspend fun getImagesOfSku(skuId: String): Resource<ImagesOfSkuRes> {
        return safeApiCall { clipperApi.getImagesOfSku(skuId) }
    }

    suspend fun getNerfEta(skuId: String): Resource<NerfEtaResponse> {
        return safeApiCall { clipperApi.getNerfEta(skuId) }
    }

    suspend fun deleteSkuImages(body: DeleteImagesBody): Resource<DeleteImagesResponse> {
        return safeApiCall { clipperApi.deleteSkuImages(body) }
    }
}
