/*
 * Fetches an SKU's processed images, requests a pre-signed URL, uploads an image body and updates
 * a processed image's state, each wrapped in the inherited safeApiCall so callers get a Resource.
 * The upload goes through uploadApi to the fileUrl the caller supplies; the other three calls go
 * through clipperApi.
 */
package com.valdanix.sdk.processedimages.ui.data

import com.valdanix.sdk.base.BaseRepository
import com.valdanix.sdk.base.network.ClipperApi
import com.valdanix.sdk.base.network.ClipperApiClient
import com.valdanix.sdk.base.network.GcpSdkApi
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.network.UploadSdkApiClient
import com.valdanix.sdk.hotspots.data.PerSignedRes
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ProcessedRepository : BaseRepository() {

    /**
     * Both clients are built once, when the repository is constructed.
     */
    private var clipperApi: ClipperApi = ClipperApiClient().getClient()
    private var uploadApi: GcpSdkApi = UploadSdkApiClient().getClient()

    suspend fun getImagesOfSkuV2(skuId:String): Resource<ImageOfSkuResV2> {
        return safeApiCall {
            clipperApi.getImagesOfSkuV2(skuId)
        }
    }

    suspend fun getPreSignedUrl(imageName:String): Resource<PerSignedRes?> {
        return safeApiCall {
            clipperApi.getPreSignedUrl(imageName)
        }
    }

    suspend fun uploadFocusImage(fileUrl: String, file: RequestBody): Resource<ResponseBody> {
        return safeApiCall {
            uploadApi.uploadFocusImage(fileUrl,file)
        }
    }

    /**
     * Callers pass imageId first, but the API receives skuId first.
     */
    suspend fun updateProcessedImageState(imageId: String, skuId: String): Resource<ImageOfSkuResV2> {
        return safeApiCall {
            clipperApi.updateProcessedImageState(skuId,imageId)
        }
    }

}
