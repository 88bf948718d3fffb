/*
 * Declares the app's HTTP endpoints as suspend functions for Retrofit, which ClipperApiClient
 * hands to BaseApiClient so that each call becomes a request on a relative path under BASE_URL.
 * Gson decodes each JSON reply into the declared return type. Many calls fill a credential or
 * device value through a default argument that reads a stored preference with
 * Utilities.getPreference on BaseApplication.context. Kotlin evaluates these defaults on every
 * call, so a newly stored key is used without rebuilding the client, but BaseApplication.context
 * must already be set. Credentials travel three ways here: a bearer-token header, an auth_key
 * query value, or an auth_key form field. A new endpoint should copy the style of its neighbours
 * on the same path.
 */
package com.valdanix.base.network

import com.google.gson.JsonElement
import com.valdanix.app.BaseApplication
import com.valdanix.carinspectionocr.GetRegistrationDataResponse
import com.valdanix.catlogingocr.model.NewUserBackgroundRes
import com.valdanix.dashboard.response.CatAgnosticResV2
import com.valdanix.dashboardV2.data.model.EnterpriseResponse
import com.valdanix.dashboardV2.data.model.LogoutBody
import com.valdanix.dashboardV2.data.model.LogoutResponse
import com.valdanix.dashboardV2.data.model.NewHomeResponse
import com.valdanix.dashboardV2.data.model.RefreshTokenBody
import com.valdanix.dashboardV2.data.model.RefreshTokenResponse
import com.valdanix.dashboardV2.data.model.UpdateUserBody
import com.valdanix.dashboardV2.ui.model.ProjectCountBody
import com.valdanix.dashboardV2.ui.model.ProjectCountResponse
import com.valdanix.dashboardV2.ui.model.UserDetailResponse
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.onboarding.model.CreateEnterpriseConfigBody
import com.valdanix.onboarding.model.CreateEnterpriseConfigResponse
import com.valdanix.onboarding.model.ForgetPasswordResponse
import com.valdanix.onboarding.model.GenerateOtpResponse
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.onboarding.model.GetLanguagesResponse
import com.valdanix.onboarding.model.GetWhiteLabelDataResponse
import com.valdanix.onboarding.model.HubspotBody
import com.valdanix.onboarding.model.HubspotResponse
import com.valdanix.onboarding.model.IsUserExistResponse
import com.valdanix.onboarding.model.LoginOrSignupResponse
import com.valdanix.onboarding.model.VerifyEnterpriseName
import com.valdanix.onboarding.model.VerifyOtpResponse
import com.valdanix.projectoutput.data.model.DeleteImagesBody
import com.valdanix.projectoutput.data.model.DeleteImagesResponse
import com.valdanix.projectoutput.data.model.NerfEtaResponse
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.shootapp.data.model.ImagePreSignedRes
import com.valdanix.shootapp.data.model.ProcessSkuResV2
import com.valdanix.shootapp.data.model.UpdateTotalFramesRes
import com.valdanix.skus.data.FetchSkuBody
import com.valdanix.skus.data.GetSkusWaitTimeBody
import com.valdanix.skus.data.GetTeamDetailsResponse
import com.valdanix.skus.data.GetUserDetailsResponse
import com.valdanix.skus.data.response.ImagesOfSkuRes
import com.valdanix.skus.data.response.PagedSkuRes
import com.valdanix.skus.data.response.SkusCompletionWaitTimeResponse
import com.valdanix.updateuser.UpdateUserResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit suspends the calling coroutine rather than blocking its thread. A non-2xx reply throws
 * HttpException and a network failure throws IOException, so callers must catch around every
 * function here.
 */
interface ClipperApi {

    /**
     * Login and Signup module
     */

    @POST("user-management/v1/user/signup")
    suspend fun enterpriseSignup(@Header("bearer-token") encodedBase64:String):LoginOrSignupResponse

    /**
     * Like enterpriseSignup, this has no body parameter, so Retrofit posts an empty body and the
     * caller's encoded credential rides only in the bearer-token header.
     */
    @POST("user-management/v1/user/login")
    suspend fun userLogin(@Header("bearer-token") encodedBase64:String):LoginOrSignupResponse

    /**
     * Only emailId and googleStrategy are required. The app_category and device_id defaults are
     * read at each call, and the boolean goes out as the text true or false.
     */
    @GET("user-management/v1/user/user-exists")
    suspend fun isUserExist(
        @Query("email_id") emailId: String,
        @Query("googleStrategy") googleStrategy: Boolean,
        @Query("app_category") appCategory: String = AppConstants.CARS_CATEGORY_ID,
        @Query("device_id") deviceId: String = Utilities.getPreference(BaseApplication.context, AppConstants.DEVICE_ID).toString()) :IsUserExistResponse

    /**
     * Same check as isUserExist, with an extra required api_key query value and the same two
     * defaults.
     */
    @GET("user-management/v1/user/user-exists-whitelabel")
    suspend fun isUserExistWhiteLabel(
        @Query("api_key") apiKey:String,
        @Query("email_id") emailId: String,
        @Query("googleStrategy") googleStrategy: Boolean,
        @Query("app_category") appCategory: String = AppConstants.CARS_CATEGORY_ID,
        @Query("device_id") deviceId: String = Utilities.getPreference(BaseApplication.context, AppConstants.DEVICE_ID).toString()) :IsUserExistResponse

    /**
     * Form-encoded, so the body is email_id=...&otp=... rather than JSON. The OTP stays a String,
     * so a code such as 0123 keeps its leading zero.
     */
    @FormUrlEncoded
    @POST("user-management/v1/user/verify-otp")
    suspend fun verifyOtp(
        @Field("email_id") emailId: String,
        @Field("otp") otp: String):VerifyOtpResponse

    /**
     * This endpoint and verifyOtp use the key email_id while forgetPassword uses emailId, so keep
     * each spelling as written.
     */
    @FormUrlEncoded
    @POST("user-management/v1/user/generate-otp")
    suspend fun generateOtp(
        @Field("email_id") emailId: String):GenerateOtpResponse

    @FormUrlEncoded
    @POST("console/v1/user/forget-password")
    suspend fun forgetPassword(
        @Field("emailId") emailId: String):ForgetPasswordResponse


    /**
     * Home module
     */

    @GET("console/v1/enterprise/app/get-homepage-data")
    suspend fun getHomeData(@Query("is_owner") isOwner: Boolean):NewHomeResponse

    /**
     * Gson serialises ProjectCountBody to JSON. The token defaults to the AUTH_KEY preference read
     * at call time, and an explicit argument overrides it.
     */
    @POST("api/nv1/app/retrieve-counts")
    suspend fun getProjectCount(@Body body: ProjectCountBody,
                                @Header("bearer-token") authKey: String = Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            ProjectCountResponse

    /**
     * A GET with no query or body, so the bearer-token header is its only input.
     */
    @GET("user-management/v1/auth/get-user-details")
    suspend fun getUserDetail(@Header("bearer-token") authKey: String =
                                  Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
        UserDetailResponse

    /**
     * No credential parameter is declared here, so the request carries only what the interceptors
     * installed by BaseApiClient add.
     */
    @GET("console/v1/enterprise/get-enterprise-list")
    suspend fun getEnterpriseList():EnterpriseResponse

    @PATCH("console/v1/user/update-profile")
    suspend fun updateUser(@Body userResourceBody: UpdateUserBody,
                           @Header("content-type") contentType: String = "application/json"):UpdateUserResponse

    /**
     * The logout data travels only in the LogoutBody JSON; no token header default is attached.
     */
    @POST("user-management/v1/user/logout")
    suspend fun newUserLogout(@Body logoutBody: LogoutBody):LogoutResponse

    /**
     * Sends only the RefreshTokenBody JSON, with no stored credential read by this declaration.
     */
    @POST("console/v1/user/app/refresh-token")
    suspend fun refreshToken(@Body refreshTokenBody: RefreshTokenBody):RefreshTokenResponse

    /**
     * Team Creation
     */

    @GET("console/v1/enterprise/get-enterprise-teams")
    suspend fun getEnterpriseTeam(@Query("enterpriseId") enterpriseId:String):
            GetEnterpriseTeamResponse

    /**
     * With the defaults the query is Limitstart=0&Limitend=10&prefixname=<text>. prefixName has no
     * default and follows two defaulted Ints, so Kotlin callers must pass it by name, e.g.
     * prefixName = "ab".
     */
    @GET("api/nv1/app/get-team-details")
    suspend fun getTeamsFilter(@Query("Limitstart") limitStart: Int = 0,
                               @Query("Limitend") limitEnd: Int = 10,
                               @Query("prefixname") prefixName: String):
            GetTeamDetailsResponse

    /**
     * Same paging defaults and named-argument rule as getTeamsFilter.
     */
    @GET("api/nv1/app/get-user-details")
    suspend fun getUsersFilter(@Query("Limitstart") limitStart: Int = 0,
                               @Query("Limitend") limitEnd: Int = 10,
                               @Query("prefixname") prefixName: String):
            GetUserDetailsResponse

    /**
     * Retrofit URL-encodes the query value, so a name like Blue Fleet is sent as Blue%20Fleet.
     */
    @GET("console/v1/enterprise/verify-enterprise-name")
    suspend fun verifyEnterpriseName(@Query("enterpriseName") enterpriseName:String):
            VerifyEnterpriseName


    /**
     * Posts CreateEnterpriseConfigBody as JSON with no credential parameter.
     */
    @POST("console/v1/account/create-enterprise-config")
    suspend fun createEnterpriseConfig(
        @Body enterpriseConfigBody: CreateEnterpriseConfigBody):CreateEnterpriseConfigResponse


    /**
     * Camera Module
     */
    @GET("api/nv1/app/fetch-background-plans")
    suspend fun fetchBackgroundPlans(@Query("shootType") shootType: String): BackgroundPlanResponse

    /**
     * Uses the same shootType query as fetchBackgroundPlans, but only this call attaches the
     * AUTH_KEY bearer-token.
     */
    @GET("api/nv1/background/get-bgs-new")
    suspend fun getNewUserBackground(@Query("shootType") shootType: String,
                                     @Header("bearer-token") authKey: String =
                                         Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
        NewUserBackgroundRes

    @FormUrlEncoded
    @POST("api/v4/image/upload")
    suspend fun getPreSignedUrl(@Field("local_id") localId: String,
                                @Field("project_id") project_id: String,
                                @Field("sku_id") sku_id: String,
                                @Field("image_category") image_category: String,
                                @Field("image_name") image_name: String,
                                @Field("overlay_id") overlay_id: Int?,
                                @Field("upload_type") upload_type: String,
                                @Field("frame_seq_no") frame_seq_no: Int?,
                                @Field("is_reclick") is_reclick: Boolean?,
                                @Field("is_reshoot") isReshoot: Boolean?,
                                @Field("tags") tags: String,
                                @Field("debug_data") debugData: String,
                                @Field("angle") angle: Int,
                                @Field("is_extra_image") isExtraImage: Boolean,
                                @Field("source") source: String = "App_android",
                                @Field("auth_key") authKey: String =
                                    Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            ImagePreSignedRes

    /**
     * Takes image_id as a form field with the same auth_key default, and decodes into the same
     * ImagePreSignedRes type as getPreSignedUrl.
     */
    @FormUrlEncoded
    @POST("api/v4/image/mark-done")
    suspend fun markUploaded(@Field("image_id") imageId: String,
                             @Field("auth_key") authKey: String = Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()): ImagePreSignedRes

    /**
     * Each map entry becomes one form field, with its value converted by toString. For example,
     * mapOf("sku_id" to "s1", "frames" to 8) sends sku_id=s1&frames=8. Keys go out exactly as the
     * caller spells them.
     */
    @FormUrlEncoded
    @POST("api/nv1/category-agnostic/create-image-process-environment")
    suspend fun processSku( @FieldMap map: Map<String, Any>):ProcessSkuResV2

    /**
     * A POST with only query values, so Retrofit sends an empty body. With the defaults the query
     * ends countryCode=IN&dataList=true&auth_key=<stored AUTH_KEY>.
     */
    @POST("api/nv1/inspection/verify-registration-number")
    suspend fun getRegistrationData(@Query("registrationNumber")
                                    registrationNumber: String,
                                    @Query("countryCode") countryCode: String = "IN",
                                    @Query("dataList") dataList: Boolean = true,
                                    @Query("auth_key") authKey: String =
                                        Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            GetRegistrationDataResponse

    /**
     * SKu module
     */

    @POST("api/nv1/app/fetch-all-skus")
    suspend fun fetchSkus(@Body body: FetchSkuBody): PagedSkuRes

    /**
     * Both parameters have defaults, so getCategoryById() requests AppConstants.CARS_CATEGORY_ID
     * with the stored AUTH_KEY as a query value rather than a header.
     */
    @GET("api/nv1/category-agnostic/get-category-data")
    suspend fun getCategoryById(@Query("categoryId") categoryId: String = AppConstants.CARS_CATEGORY_ID,
                                @Query("auth_key") authKey: String =
                                    Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()): CatAgnosticResV2

    /**
     * skuId is required, and auth goes in the query string as in getCategoryById.
     */
    @GET("api/nv1/app/get-images-by-sku-id")
    suspend fun getImagesOfSku(@Query("skuId") skuId: String,
                               @Query("auth_key") authKey: String =
                                   Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()): ImagesOfSkuRes

    /**
     * Unlike its neighbours, this bearer-token default reads the ENCODED_BASE_64 preference
     * instead of AUTH_KEY, so the two stored values must each be kept current.
     */
    @POST("api/nv1/app/process-time-estimation")
    suspend fun getSkusCompletionWaitTime(@Body skuIds: GetSkusWaitTimeBody,
                                          @Header("bearer-token") authKey: String =
                                              Utilities.getPreference(BaseApplication.context, AppConstants.ENCODED_BASE_64).toString()):
            SkusCompletionWaitTimeResponse

    /**
     * sku_id goes in the query and the AUTH_KEY in the bearer-token header.
     */
    @GET("api/fv1/queue/auto-nerf-eta")
    suspend fun getNerfEta(@Query("sku_id") skuId: String,
                           @Header("bearer-token") authKey: String =
                               Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            NerfEtaResponse

    /**
     * The images to remove are named only inside the DeleteImagesBody JSON.
     */
    @POST("api/nv1/app/delete-multiple-images")
    suspend fun deleteSkuImages(@Body body: DeleteImagesBody,
                                @Header("bearer-token") authKey: String =
                                    Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            DeleteImagesResponse

    /**
     * Whitelabel config
     */
    @GET("api/v2/sku/updateTotalFrames")
    suspend fun updateTotalFrames(@Query("auth_key") authKey: String,
                                  @Query("sku_id") skuId: String,
                                  @Query("total_frames") totalFrames: String):
            UpdateTotalFramesRes

    /**
     * apiKey is the only input, and this declaration reads no stored credential.
     */
    @GET("api/nv1/app/whitelabel-config")
    suspend fun getWhiteLabelData(@Query("apiKey") apiKey: String):
            GetWhiteLabelDataResponse

    /**
     * Sends only the header, whose default is read from AUTH_KEY at call time.
     */
    @GET("api/nv1/multilingual/languages")
    suspend fun getLanguages(@Header("bearer-token") authKey: String =
                                 Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            GetLanguagesResponse

    /**
     * Returns a raw Gson JsonElement instead of a model class. Its shape is not checked at decode
     * time, so callers walk the tree themselves, e.g. asJsonObject and then get with a key.
     */
    @GET("api/nv1/multilingual/language/data")
    suspend fun getLanguagesData(@Query("lang_code") langCode: String,
                                 @Header("bearer-token") authKey: String =
                                     Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString()):
            JsonElement

    /**
     * Posts HubspotBody as JSON on a path resolved against the same BASE_URL as every other call,
     * with no credential parameter.
     */
    @POST("submissions/v3/integration/submit/PORTAL_ID/FORM_GUID")
    suspend fun hubspotData(@Body hubspotBody: HubspotBody):HubspotResponse



}
