/*
 * Wraps video-shoot network calls as suspend functions that each return a Resource, handing every
 * request to safeApiCall from BaseRepository. All calls but the file upload share one ClipperApi
 * client held by the instance, while the upload builds a GCPApiClient of its own. The methods keep
 * no other state and don't call each other, so no call order is enforced here; callers pass ids
 * between calls themselves.
 */
package com.valdanix.sdk.videoshoot.data

import com.google.gson.JsonElement
import com.valdanix.base.network.GCPApiClient
import com.valdanix.sdk.base.BaseRepository
import com.valdanix.sdk.base.network.ClipperApi
import com.valdanix.sdk.base.network.ClipperApiClient
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.data.UpdateSkuIdVideoValidationBody
import com.valdanix.sdk.hotspots.data.VideoValidationLogBody
import com.valdanix.sdk.hotspots.model.AutomaticHotspotResponse
import com.valdanix.sdk.hotspots.model.UpdateSkuIdVideoValidationLog
import com.valdanix.sdk.hotspots.model.VideoClassifierRes
import com.valdanix.sdk.hotspots.model.VideoClassifierStatusCheckRes
import com.valdanix.sdk.hotspots.model.VideoValidationLogRes
import com.valdanix.sdk.model.MessageRes
import com.valdanix.sdk.model.ProjectStatusBody
import com.valdanix.sdk.model.UpdateVideoUrlBody
import com.valdanix.sdk.model.UpdateVideoUrlRes
import com.valdanix.sdk.ricohtheta.model.Delete360ImageResponse
import com.valdanix.sdk.ricohtheta.model.DeleteRicohImageBody
import com.valdanix.sdk.videoshoot.VideoRequestBody
import com.valdanix.sdk.videoshoot.data.model.VideoPreSignedRes
import com.valdanix.sdk.videoshoot.data.model.VideoUploadedRes

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class VideoShootRepository: BaseRepository() {

    /**
     * Built once when the repository is constructed and reused by every Clipper call, so each new
     * repository instance creates its own client.
     */
    private var clipperApi: ClipperApi = ClipperApiClient().client

    /**
     * The map is forwarded unchanged, so its keys and values must already match what the endpoint
     * expects; nothing is checked here.
     */
    suspend fun getVideoPreSignedUrl(map: HashMap<String,Any>): Resource<VideoPreSignedRes> {
        return safeApiCall { clipperApi.getVideoPreSignedUrl(map) }
    }

    suspend fun setStatusUploaded(videoId: String): Resource<VideoUploadedRes> {
        return safeApiCall { clipperApi.setStatusUploaded(videoId) }
    }

    /**
     * Sends the file to fileUrl exactly as given, on a client separate from Clipper.
     */
    suspend fun uploadVideoToGcp(
        fileUrl: String,
        file: VideoRequestBody
    ): Resource<ResponseBody> {
        return safeApiCall {
            // A fresh client is built on every upload, and inside the safeApiCall block, so
            // building it runs under the same wrapper as the request itself.
            val client = GCPApiClient().client
            client.uploadFileToGcp(
                fileUrl,
                file
            )
        }
    }

    suspend fun projectStatusUpdate(body: ProjectStatusBody): Resource<MessageRes> {
        return safeApiCall { clipperApi.projectStatusUpdate(body) }
    }

    suspend fun videoClassifier(
        video_file: MultipartBody.Part,
        project_id: RequestBody,
        sku_id: RequestBody
    ): Resource<VideoClassifierRes> {
        // Named arguments matter here as well, since project_id and sku_id share the RequestBody
        // type and swapping them would still compile.
        return safeApiCall {
            clipperApi.videoClassifier(
                video_file = video_file,
                project_id = project_id,
                sku_id = sku_id
            )
        }
    }

    suspend fun videoClassifierStatusCheck(
       trackingId: String
    ): Resource<VideoClassifierStatusCheckRes> {
        // Each call makes one status request; any repeated checking is left to the caller.
        return safeApiCall {
            clipperApi.videoClassifierStatusCheck(trackingId = trackingId)
        }
    }

    suspend fun videoValidationLog(
        body: VideoValidationLogBody
    ): Resource<VideoValidationLogRes> {
        return safeApiCall { clipperApi.videoValidationLog(body) }
    }

    suspend fun updateSkuIdValidationLog(
        body: UpdateSkuIdVideoValidationBody
    ): Resource<UpdateSkuIdVideoValidationLog> {
        return safeApiCall { clipperApi.updateSkuIdValidationLog(body) }
    }

    suspend fun updateVideoUrl(
        updateVideoUrlBody: UpdateVideoUrlBody
    ): Resource<UpdateVideoUrlRes> {
        return safeApiCall { clipperApi.updateVideoUrl(updateVideoUrlBody) }
    }

    suspend fun detectAngleForHotspot(
        imageFile: MultipartBody.Part,
        prodCatId: RequestBody,
        cropCheck: RequestBody
    ): Resource<JsonElement> {
        return safeApiCall {
            // prodCatId and cropCheck are both RequestBody, so the named mapping is what keeps
            // their order correct.
            clipperApi.detectAngleForHotspot(
                image_file = imageFile,
                categoryId = prodCatId,
                cropCheck = cropCheck
            )
        }
    }

    suspend fun deleteRicohImage(
        body: DeleteRicohImageBody
    ): Resource<Delete360ImageResponse> {
        return safeApiCall { clipperApi.deleteRicohImages(body) }
    }

    suspend fun detectAutomaticHotspot(
        imageFile: MultipartBody.Part
    ): Resource<AutomaticHotspotResponse> {
        // Sends only the image part, with no category or crop flag unlike detectAngleForHotspot,
        // and yields a typed AutomaticHotspotResponse rather than a raw JsonElement.
        return safeApiCall { clipperApi.detectAutomaticHotspot(imageFile)}
    }
}
