/*
 * Declares the Retrofit endpoint contract the SDK uses to reach its backend. It covers login and
 * signup, image and video upload requests and mark-done calls, the angle, hotspot and video
 * classifiers, overlays, backgrounds, languages, reshoot resets and project status updates.
 * Retrofit builds an implementation from these annotations, and each suspend method sends one
 * request and returns the body deserialized into the declared type, throwing when the response is
 * not successful. Paths have no leading slash, so they resolve under the base URL's path. Most
 * calls carry the stored auth key, but its form varies by endpoint: a bearer-token header, an
 * auth_key query or an auth_key form field.
 */
package com.valdanix.sdk.base.network

import com.google.gson.JsonElement
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.GetLanguagesResponse
import com.valdanix.sdk.dashboard.repository.model.AngleClassifierRes
import com.valdanix.sdk.hotspots.data.OverlaysResponse
import com.valdanix.sdk.hotspots.data.PerSignedRes
import com.valdanix.sdk.hotspots.data.UpdateSkuIdVideoValidationBody
import com.valdanix.sdk.hotspots.data.VideoProcessBody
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
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.data.DeleteImagesRes
import com.valdanix.sdk.outputdetail.model.DeleteImagesBody
import com.valdanix.sdk.reshoot.data.GetProjectBySkuRes
import com.valdanix.sdk.reshoot.data.ReshootOverlaysRes
import com.valdanix.sdk.reshoot.data.UpdateReshootStatusRes
import com.valdanix.sdk.ricohtheta.model.Delete360ImageResponse
import com.valdanix.sdk.ricohtheta.model.DeleteRicohImageBody
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.SignupIntoSDKRes
import com.valdanix.sdk.sdk.model.SignupSDKResponse
import com.valdanix.sdk.sdk.model.SignupSdkBody
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.sdk.shoot.data.model.MarkUploadRes
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.data.model.SdkBackgroundApiRes
import com.valdanix.sdk.shoot.data.model.UpdateFootwearSubcatRes
import com.valdanix.sdk.shoot.data.model.UpdateTotalFramesRes
import com.valdanix.sdk.videoshoot.data.model.VideoPreSignedRes
import com.valdanix.sdk.videoshoot.data.model.VideoUploadedRes

import org.json.JSONArray
import org.json.JSONObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Defaults that read Utilities.getPreference are Kotlin default arguments, so they are evaluated
 * on each call that omits them. A key saved later is therefore picked up without rebuilding the
 * client, and passing an explicit value overrides it.
 */
interface ClipperApi {
    /**
     * Sends the body as JSON through the installed converter and adds no auth header of its own.
     */
    @POST("user-management/v1/auth/sdk-login")
    suspend fun signupIntoSDK(
        @Body body: SignupSdkBody
    ): SignupIntoSDKRes

    /**
     * Single-field upload request over PUT that overloads the v4 getPreSignedUrl below. A call
     * with only an image name can match only this one, because the v4 form requires many more
     * arguments.
     */
    @FormUrlEncoded
    @PUT("api/fv1/upload/image")
    suspend fun getPreSignedUrl(
        @Field("image_name") imageName: String,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : PerSignedRes

    /**
     * JSON-body variant of processSku, with the content-type header set explicitly; the form
     * overload further down targets the same path with url-encoded fields.
     */
    @POST("api/nv1/category-agnostic/create-image-process-environment")
    suspend fun processSku(@Body map: VideoProcessBody,
                           @Header("content-type") contentType: String = "application/json" )
                                : ProcessSkuResV2

    /**
     * Returns a raw JsonElement, so callers parse the category data themselves; the auth key goes
     * in the query string.
     */
    @GET("api/nv1/category-agnostic/get-category-data")
    suspend fun getCategoryData(
        @Query("categoryId") categoryId: String,
        @Query("auth_key") authKey: String = Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()
    ): JsonElement

    @HTTP(method = "DELETE", path = "api/nv1/delete-bulk/image", hasBody = true)
    suspend fun deleteImages(
        @Body body: DeleteImagesBody,
        @Header("content-type") contentType: String = "application/json"
    ): DeleteImagesRes

    @FormUrlEncoded
    @POST("api/v4/image/upload")
    suspend fun getPreSignedUrl(
        @Field("local_id") localId: String,
        @Field("project_id") project_id: String?,
        @Field("sku_id") sku_id: String?,
        @Field("image_category") image_category: String,
        @Field("image_name") image_name: String,
        @Field("overlay_id") overlay_id: Int?,
        @Field("upload_type") upload_type: String,
        @Field("frame_seq_no") frame_seq_no: Int?,
        @Field("is_reclick") is_reclick: Boolean?,
        @Field("is_reshoot") isReshoot: Boolean?,
        @Field("tags") tags: String?,
        @Field("debug_data") debugData: String?,
        @Field("angle") angle: Int,
        @Field("is_extra_image") isExtraImage: Boolean,
        @Field("image_id") imageId: String? = null,
        @Field("location_coordinates") locationCoordinates: JSONObject? = null,
        @Field("sku_meta_data") skuListingData: String? = null,
        @Field("seq_upload") seqUpload: Boolean = false,
        @Field("source") source: String = "App_android",
        @Field("classification_data") classificationResult: String? = null,
        @Field("auth_key") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : ImagePreSignedRes

    /**
     * Multipart request with the image file plus named parts; the Int and Boolean parts are turned
     * into bodies by the installed converter. All five check flags default to true, so callers
     * pass only the ones they want off.
     */
    @Multipart
    @POST("api/fv1/image/angle-classifier")
    suspend fun angleClassifier(
        @Part image_file: MultipartBody.Part,
        @Part("required_angle") required_angle: Int,
        @Part("crop_check") crop_check: Boolean,
        @Part("is_subCategory_classifier_applied") isSubCategoryClassifierApplied: Boolean = true,
        @Part("is_general_classifier_applied") isGeneralClassifierApplied: Boolean = true,
        @Part("distance") distance: Boolean = true,
        @Part("reflection") reflection: Boolean = true,
        @Part("exposure") exposure: Boolean = true,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()

    )
            : AngleClassifierRes


    /**
     * Fetches the images recorded for one SKU, with the auth key in the query.
     */
    @GET("api/nv1/app/get-images-by-sku-id")
    suspend fun getImagesOfSkuV2(
        @Query("skuId") skuId: String,
        @Query("auth_key") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : ImageOfSkuResV2

    /**
     * Uses the same GET path and response type as getImagesOfSkuV2, adding only an imageId query
     * parameter.
     */
    @GET("api/nv1/app/get-images-by-sku-id")
    suspend fun updateProcessedImageState(
        @Query("skuId") skuId: String,
        @Query("imageId") imageId: String,
        @Query("auth_key") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : ImageOfSkuResV2

    /**
     * Flags one image id as uploaded, sent as a form field together with the auth key.
     */
    @FormUrlEncoded
    @POST("api/v4/image/mark-done")
    suspend fun markUploaded(
        @Field("image_id") imageId: String,
        @Field("auth_key") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : MarkUploadRes

    /**
     * The JSONArray becomes its JSON text as the single overlay_ids value; for example, ids 1 and
     * 2 are sent as the URL-encoded text [1,2].
     */
    @GET("api/v2/overlays/fetch-ids")
    suspend fun getOverlayIds(
        @Query("overlay_ids") overlayId: JSONArray,
        @Query("auth_key") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : ReshootOverlaysRes

    /**
     * Unlike most calls here, the auth key has no default and must be passed by the caller, and
     * the frame count travels as a string.
     */
    @GET("api/v2/overlays/fetch")
    suspend fun getOverlays(
        @Query("auth_key") authKey: String,
        @Query("prod_id") prodId: String,
        @Query("prod_sub_cat_id") prodSubcatId: String,
        @Query("no_of_frames") frames: String
    )
            : OverlaysResponse

    /**
     * PATCH with a form-encoded body; every field, including the auth key, has to be supplied
     * because none has a default.
     */
    @FormUrlEncoded
    @PATCH("api/v2/sku/update-iim")
    suspend fun updateFootwearSubcategory(
        @Field("auth_key") authKey: String,
        @Field("sku_id") skuId: String,
        @Field("initial_image_count") initialImageCount: Int,
        @Field("sub_cat_id") subCatId: String
    )
            : UpdateFootwearSubcatRes

    /**
     * Sends no auth key in any form; only the shoot type goes in the query.
     */
    @GET("api/nv1/app/fetch-background-plans")
    suspend fun fetchBackgroundPlans(@Query("shootType") shootType: String)
            : BackgroundPlanResponse

    @GET("api/nv1/background/get-bgs-new")
    suspend fun getSdkBackground(
        @Query("shootType") shootType: String,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString(),
    ): SdkBackgroundApiRes

    /**
     * A GET that carries the new total in its query, with is_sdk defaulting to true; the auth key
     * must be passed explicitly.
     */
    @GET("api/v2/sku/updateTotalFrames")
    suspend fun updateTotalFrames(
        @Query("auth_key") authKey: String,
        @Query("sku_id") skuId: String,
        @Query("total_frames") totalFrames: String,
        @Query("is_sdk") isSdk: Boolean = true,
    ): UpdateTotalFramesRes

    /**
     * Lists languages via the bearer-token header; getLanguagesData below takes one lang_code and
     * returns that language's data as raw JSON.
     */
    @GET("api/nv1/multilingual/languages")
    suspend fun getLanguages(
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString(),
    ): GetLanguagesResponse

    @GET("api/nv1/multilingual/language/data")
    suspend fun getLanguagesData(
        @Query("lang_code") langCode: String,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString(),
    ): JsonElement

    /**
     * Posts the JSON body instead of issuing a DELETE, with the auth key as a bearer-token header.
     */
    @POST("api/nv1/app/delete-rico-image")
    suspend fun deleteRicohImages(
        @Body body: DeleteRicohImageBody,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString(),
    ): Delete360ImageResponse

    /**
     * Sends the SKU id under the camel-case field skuId, unlike the snake-case sku_id used by
     * other form calls here.
     */
    @FormUrlEncoded
    @POST("api/nv1/sku/set-all-reshoot-false")
    suspend fun updateReshootStatus(
        @Field("skuId") skuId: String,
        @Field("auth_key") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    )
            : UpdateReshootStatusRes

    /**
     * Authenticates with the SDK api key header instead of the stored auth key;
     * Spyne.apiKey.toString() is evaluated on each call that omits it.
     */
    @FormUrlEncoded
    @POST("api/fv3/users/sdk/new/auth")
    suspend fun signupSDK(
        @Field("email_id") emailId: String,
        @Header("X-api-key") apiKey: String = Spyne.apiKey.toString(),
    ): SignupSDKResponse

    /**
     * Every query parameter comes from the map, so the caller decides all keys, including any auth
     * value.
     */
    @GET("api/nv1/app/get-sku-project")
    suspend fun getProjectBySku(
        @QueryMap map: Map<String, String>)
            : GetProjectBySkuRes

    @FormUrlEncoded
    @POST("api/nv1/category-agnostic/create-image-process-environment")
    suspend fun processSku(@FieldMap map: Map<String, @JvmSuppressWildcards Any>)
            : ProcessSkuResV2

    /**
     * Shares the v2 classifier path with angleClassifierV2 but passes category and crop flag as
     * ready RequestBody parts, so no converter is needed for them.
     */
    @Multipart
    @POST("api/fv2/image/angle-classifier")
    suspend fun detectAngleForHotspot(
        @Part image_file: MultipartBody.Part,
        @Part("prod_cat_id") categoryId: RequestBody,
        @Part("crop_check") cropCheck: RequestBody,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    ): JsonElement

    /**
     * Form request whose only field is the video id; no auth key parameter is declared.
     */
    @FormUrlEncoded
    @PUT("core/api/v1/video/markdone")
    suspend fun setStatusUploaded(
        @Field("video_id") videoId: String): VideoUploadedRes

    /**
     * Sends UpdateVideoUrlBody as JSON and declares no auth parameter.
     */
    @POST("core/api/v1/video/multipart-upload")
    suspend fun updateVideoUrl(@Body updateVideoUrlBody: UpdateVideoUrlBody): UpdateVideoUrlRes

    /**
     * Sends only the image part, plus the bearer-token header.
     */
    @Multipart
    @POST("api/v1/hotspot/detect")
    suspend fun detectAutomaticHotspot(
        @Part image_file: MultipartBody.Part,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    ): AutomaticHotspotResponse

    /**
     * Project and SKU ids arrive as pre-built RequestBody parts alongside the video file.
     */
    @Multipart
    @POST("api/fv1/video/classify")
    suspend fun videoClassifier(
        @Part video_file: MultipartBody.Part,
        @Part("project_id") project_id: RequestBody,
        @Part("sku_id") sku_id: RequestBody,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    ): VideoClassifierRes

    @POST("api/nv1/app/project-status-update")
    suspend fun projectStatusUpdate(@Body projectStatusBody: ProjectStatusBody): MessageRes

    /**
     * Same endpoint as detectAngleForHotspot; here the Int angle goes out under the part name
     * frames through the installed converter, while the category ids are ready RequestBody parts.
     */
    @Multipart
    @POST("api/fv2/image/angle-classifier")
    suspend fun angleClassifierV2(
        @Part image_file: MultipartBody.Part,
        @Part("prod_cat_id") prod_cat_id: RequestBody,
        @Part("prod_sub_cat_id") prod_sub_cat_id: RequestBody,
        @Part("frames") angle: Int,
        @Header("bearer-token") authKey: String = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.AUTH_KEY
        ).toString()
    ): JsonElement

    /**
     * Looks up validation status by tracking id, with the auth key query default read on each
     * call.
     */
    @GET("api/nv1/video/validation-status")
    suspend fun videoClassifierStatusCheck(@Query("trackingId") trackingId: String,
 @Query("auth_key") authKey: String = Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()): VideoClassifierStatusCheckRes

    @FormUrlEncoded
    @POST("core/api/v1/video/upload")
    suspend fun getVideoPreSignedUrl(@FieldMap map: HashMap<String, Any>): VideoPreSignedRes

    /**
     * Posts the log body as JSON, and the next method posts SKU-id updates to the
     * validation-log/update-sku-id path; neither declares an auth parameter.
     */
    @POST("api/nv1/video/validation-log")
    suspend fun videoValidationLog(@Body body: VideoValidationLogBody): VideoValidationLogRes

    @POST("api/nv1/video/validation-log/update-sku-id")
    suspend fun updateSkuIdValidationLog(@Body body: UpdateSkuIdVideoValidationBody): UpdateSkuIdVideoValidationLog
}
