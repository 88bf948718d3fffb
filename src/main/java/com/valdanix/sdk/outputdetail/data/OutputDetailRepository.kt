/*
 * Wraps the output-detail network calls for deleting images and updating a processed image's
 * state, each run through BaseRepository's safeApiCall so the result comes back wrapped in
 * Resource.
 */
package com.valdanix.sdk.outputdetail.data

import com.valdanix.sdk.base.BaseRepository
import com.valdanix.sdk.base.network.ClipperApi
import com.valdanix.sdk.base.network.ClipperApiClient
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.outputdetail.model.DeleteImagesBody
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2

class OutputDetailRepository: BaseRepository() {

    /**
     * A single ClipperApi client is built when the repository is constructed and reused by both
     * calls.
     */
    private var clipperApi: ClipperApi = ClipperApiClient().client

    suspend fun deleteImages(
           body: DeleteImagesBody
    ): Resource<DeleteImagesRes> = safeApiCall {
        clipperApi.deleteImages(
                body
        )
    }

    /**
     * The API receives skuId first and imageId second, the reverse of this method's parameter
     * order.
     */
    suspend fun updateProcessedImageState(
            imageId: String,
            skuId: String
    ): Resource<ImageOfSkuResV2> = safeApiCall {
        clipperApi.updateProcessedImageState(
                skuId,
                imageId
        )
    }
}
