/*
 * Provides the shoot flow's data access, mostly one-call network wrappers that return a Resource
 * and two cache-first readers for category and language data. ShootRepository builds its API
 * clients and a ShootLocalRepository over the Room DAOs when it is constructed, so
 * BaseApplication.context must already be set by then. getCategoryData and getLanguagesData return
 * the stored row at once and refresh it in a detached IO coroutine. When nothing is stored they
 * wait for the network, and the category path also copies its config flags into shared
 * preferences. The top-level functions at the end route these calls back into the repository,
 * including the assembly of the pre-signed URL request.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.valdanix.onboarding.LanguageData
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.GetLanguagesResponse
import com.valdanix.sdk.TAG
import com.valdanix.sdk.base.BaseRepository
import com.valdanix.sdk.base.network.ClipperApi
import com.valdanix.sdk.base.network.ClipperApiClient
import com.valdanix.sdk.base.network.DebugApiClient
import com.valdanix.sdk.base.network.GcpSdkApi
import com.valdanix.sdk.base.network.ProjectApi
import com.valdanix.sdk.base.network.ProjectApiClient
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.network.SpyneApi
import com.valdanix.sdk.base.network.SpyneApiClient
import com.valdanix.sdk.base.network.TestingApi
import com.valdanix.sdk.base.network.UploadSdkApiClient
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.dashboard.repository.model.AngleClassifierRes
import com.valdanix.sdk.hotspots.data.OverlaysResponse
import com.valdanix.sdk.hotspots.data.VideoProcessBody
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.reshoot.data.GetProjectBySkuRes
import com.valdanix.sdk.reshoot.data.ReshootOverlaysRes
import com.valdanix.sdk.reshoot.data.UpdateReshootStatusRes
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.sdk.model.SignupIntoSDKRes
import com.valdanix.sdk.sdk.model.SignupSDKResponse
import com.valdanix.sdk.sdk.model.SignupSdkBody
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.sdk.shoot.data.model.FetchSubcategoryResponse
import com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.sdk.shoot.data.model.MarkUploadRes
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.data.model.SdkBackgroundApiRes
import com.valdanix.sdk.shoot.data.model.UpdateFootwearSubcatRes
import com.valdanix.sdk.shoot.data.model.UpdateTotalFramesRes
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance creates its own clients and database handle on construction, so constructing it is
 * not free.
 */
class ShootRepository() : BaseRepository() {
    /**
     * Not private, because the top-level getPreSignedUrl extension below calls it directly; the !!
     * throws at construction if the client builder returns null.
     */
    var clipperApi: ClipperApi = ClipperApiClient().client!!
    private var testingApi: TestingApi = DebugApiClient().client!!
    private var uploadApi: GcpSdkApi = UploadSdkApiClient().client!!
    private var projectApi: ProjectApi = ProjectApiClient().client!!
    private var spyneApi: SpyneApi = SpyneApiClient().client!!
    /**
     * Needs BaseApplication.context to be non-null before the repository is constructed, otherwise
     * the !! throws here.
     */
    private  val appDatabase = AppDatabase.getInstance(BaseApplication.context!!)
    /**
     * Every cache read and write in this class goes through this object, which wraps the six DAOs
     * from one AppDatabase instance.
     */
    val localRepository =
        ShootLocalRepository(
            appDatabase.shootDao(),
            appDatabase.skuDao(),
            appDatabase.imageDao(),
            appDatabase.languageDao(),
            appDatabase.languageDataDao(),
            appDatabase.ricohThetaDeviceDetailDao()
        )

    /**
     * Cache-first read of the category config. A stored row is returned at once and refreshed in
     * the background. With no stored row the caller waits for the network, and a successful
     * response is saved and its flags are written to preferences.
     */
    suspend fun getCategoryData(
        categoryId: String = Spyne.categoryId.toString()
    ): Resource<JsonElement> {
        // A non-null row means an earlier network fetch succeeded, so the network is not awaited
        // on this call.
        val localResult = localRepository.getCategory()
        if (localResult != null) {
            Log.d(TAG, "category DB not null")
            // The refresh runs in a new scope not tied to the caller, so cancelling the caller
            // does not stop it, and its result does not change what this call returns.
            CoroutineScope(Dispatchers.IO).launch {
                refreshCategory(this@ShootRepository, categoryId)
            }
            Log.d(TAG, "Return the local data immediately")
            // The stored Category entity is serialized with Gson, so this path returns the
            // entity's own fields rather than the raw response shape returned on the network path.
            return Resource.Success(
                JsonParser().parse(Gson().toJson(localResult))
            )
        } else {
            Log.d(TAG, "Category DB is null")
            // Passes the repository to fetchCategoryFromApi, which delegates to fetchCategoryData.
            val apiResult = safeApiCall { fetchCategoryFromApi(this, categoryId) }
            when (apiResult) {
                // Loading is returned as it is, with nothing saved.
                Resource.Loading -> {}
                is Resource.Success -> {
                    Log.d(TAG, "Category Agnostic Success SAVING CATEGORY")
                    Log.d(TAG, "Saving to db")
                    // Only element 0 of the response's data array is kept, stored as a JSON string
                    // under Spyne.categoryId; an empty or missing array makes the JSON accessors
                    // throw here, and that exception leaves this function.
                    val category = Category(
                        Spyne.categoryId.toString(),
                        JSONObject(
                            apiResult.value.toString()
                        ).getJSONArray("data").get(0).toString()
                    )
                    // The category is stored before the flags are parsed. If shoot_experience is
                    // missing, each of its flags below falls back to its default.
                    localRepository.saveCategory(category)
                    //retrieve detect_body_type from category
                    val detectBodyType = if(JSONObject(category.data).optJSONObject("shoot_experience")?.has("detect_body_type") == true){
                        JSONObject(category.data).getJSONObject("shoot_experience").getBoolean("detect_body_type")
                    }else{
                        true
                    }
                    Log.d(TAG, "detect_body_type::: "+detectBodyType)
                    //save detect_body_type in shared preferences
                    Utilities.saveBool(
                        BaseApplication.context!!,
                        AppConstants.DETECT_BODY_TYPE,detectBodyType)

                    // Unlike the shoot_experience flags, this one lives under video_shoot and is
                    // found with has plus getJSONObject; with no video_shoot object it saves true.
                    val enableVideoZoom = if (JSONObject(category.data).has("video_shoot") && JSONObject(category.data).getJSONObject("video_shoot").has("enable_video_zoom")) {
                        JSONObject(category.data).getJSONObject("video_shoot").getBoolean("enable_video_zoom")
                    } else {
                        true
                    }
                    Utilities.saveBool(BaseApplication.context!!, AppConstants.ENABLE_VIDEO_ZOOM, enableVideoZoom)
                    //retrieve enable_catalog_zoom from category
                    val enableCatalogZoom = if(JSONObject(category.data).optJSONObject("shoot_experience")?.has("enable_catalog_zoom") == true){
                        JSONObject(category.data).getJSONObject("shoot_experience").getBoolean("enable_catalog_zoom")
                    }else{
                        true
                    }

                    //save enable_catalog_zoom in shared preferences
                    Utilities.saveBool(
                        BaseApplication.context!!,
                        AppConstants.ENABLE_CATALOG_ZOOM,enableCatalogZoom)

                        //retrieve enable_video_catalog from category
                    val enableVideoCatalog = if(JSONObject(category.data).optJSONObject("shoot_experience")?.has("enable_video_catalog") == true){
                        JSONObject(category.data).getJSONObject("shoot_experience").getBoolean("enable_video_catalog")
                    }else{
                        false
                    }

                    //save enable_video_catalog in shared preferences
                    Utilities.saveBool(
                        BaseApplication.context!!,
                        AppConstants.ENABLE_VIDEO_CATALOG,enableVideoCatalog)


                        //retrieve enable_catalog_hd from category
                    val enableHD = if(JSONObject(category.data).optJSONObject("shoot_experience")?.has("enable_catalog_hd") == true){
                        JSONObject(category.data).getJSONObject("shoot_experience").getBoolean("enable_catalog_hd")
                    }else{
                        true
                    }

                    //save enable_catalog_hd in shared preferences
                    Utilities.saveBool(
                        BaseApplication.context!!,
                        AppConstants.ENABLE_HD,enableHD)

                    //retrieve enable_custom_capture from category
                    val enableCustomCapture = if(JSONObject(category.data).optJSONObject("shoot_experience")?.has("enable_custom_capture") == true){
                        JSONObject(category.data).getJSONObject("shoot_experience").getBoolean("enable_custom_capture")
                    }else{
                        true
                    }

                    //save enable_custom_capture in shared preferences
                    Utilities.saveBool(
                        BaseApplication.context!!,
                        AppConstants.ENABLE_CUSTOM_CAPTURE,enableCustomCapture)


                    //retrieve enable_ricoh_capture from category
                    val enableRicohCapture = if(JSONObject(category.data).optJSONObject("shoot_experience")?.has("enable_ricoh_capture") == true){
                        JSONObject(category.data).getJSONObject("shoot_experience").getBoolean("enable_ricoh_capture")
                    }else{
                        false
                    }

                    //save enable_ricoh_capture in shared preferences
                    Utilities.saveBool(
                        BaseApplication.context!!,
                        AppConstants.ENABLE_CATALOG_INTERIOR360,enableRicohCapture)


                    // All six video_shoot flags are read before any is saved. A missing key or a
                    // missing video_shoot object saves that flag as false.
                    try {
                        Log.d(TAG, "Check 360 interior button availability")
                        // A missing video_shoot becomes an empty object, so every optBoolean below
                        // falls back to false without throwing.
                        val videoShoot: JSONObject = JSONObject(category.data)
                            .optJSONObject("video_shoot") ?: JSONObject()

                        // optBoolean also accepts the strings "true" and "false"; any other value
                        // gives the default.
                        val showInterior360Button = videoShoot.optBoolean("interior_360", false)

                        val validateVideo = videoShoot.optBoolean("validate_video", false)

                        val hotspotEnabled = videoShoot.optBoolean("hotspots_enabled", false)

                        // Response keys and preference keys differ here: interior_hotspot_enabled
                        // goes to INTERIOR_TAGGING_ENABLED, automatic_interior_tagging goes to
                        // AUTOMATIC_INTERIOR_TAGGING, automatic_feature_tagging goes to
                        // AI_HOTSPOT_ENABLED and hotspots_enabled goes to HOTSPOT_ENABLED.
                        val manualHotspotTagging = videoShoot.optBoolean("interior_hotspot_enabled", false)

                        val interiorHotspotsEnabled = videoShoot.optBoolean("automatic_interior_tagging", false)

                        val featureHotspotsEnabled = videoShoot.optBoolean("automatic_feature_tagging", false)

                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.SHOW_INTERIOR_360_BUTTON,
                            showInterior360Button
                        )

                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.INTERIOR_TAGGING_ENABLED,
                            manualHotspotTagging
                        )

                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.AUTOMATIC_INTERIOR_TAGGING,
                            interiorHotspotsEnabled
                        )

                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.VALIDATE_VIDEO,
                            validateVideo
                        )

                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.HOTSPOT_ENABLED,
                            hotspotEnabled
                        )

                        Utilities.saveBool(
                            BaseApplication.context,
                            AppConstants.AI_HOTSPOT_ENABLED,
                            featureHotspotsEnabled
                        )

                    } catch (ex: Exception) {
                        // The exception is printed and swallowed, so flags saved before the
                        // failure stay saved and the success event below still fires.
                        ex.printStackTrace()
                    }
                    // The event is skipped when context is null, whereas the flag writes above use
                    // !! and would throw instead.
                    BaseApplication.context?.let {
                        val map = HashMap<String, Any>()
                        // A null SdkHolder.spyne makes the safe call yield null, and toString then
                        // sends the text "null".
                        map["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        map["category_id"] = Spyne.categoryId.toString()
                        // Always true on this path, because this branch runs only when no stored
                        // category was found.
                        map["is_local_data_null"] = true
                        captureEvent(
                            it, "Category Agnostic Success",
                            map
                        )
                    }
                }

                is Resource.Failure -> {
                    // A failed fetch saves nothing, so the next call finds no stored row and tries
                    // the network again.
                    Log.d(TAG, "Category Agnostic FAILED")
                    BaseApplication.context?.let {
                        val map = HashMap<String, Any>()
                        map["enterprise_sku_name"] = SdkHolder.spyne?.foreignSkuId.toString()
                        map["category_id"] = Spyne.categoryId.toString()
                        map["is_local_data_null"] = true
                        captureEvent(
                            it, "Category Agnostic Failed",
                            map
                        )
                    }
                }
            }
            Log.d(TAG, "Return the api data")
            // The network Resource is returned unchanged for Success, Failure and Loading.
            return apiResult
        }
    }

    suspend fun getOverlays(
        authKey: String,
        prodId: String,
        prodSubcategoryId: String,
        frames: String
    ): Resource<OverlaysResponse> {
        // Like the other thin wrappers in this class, it forwards its arguments to one API method
        // inside safeApiCall and returns the resulting Resource.
        return safeApiCall {
            clipperApi.getOverlays(
                authKey, prodId, prodSubcategoryId, frames
            )
        }
    }

    suspend fun getPreSignedUrl(
        uploadType: String,
        image: Image,
        seqUpload: Boolean = false
    ): Resource<ImagePreSignedRes> {
        // Goes through requestPreSignedUrl to the top-level extension, which builds the full
        // request from the Image's fields.
        return safeApiCall { requestPreSignedUrl(image,this, uploadType, seqUpload) }
    }

    suspend fun markUploaded(
        imageId: String
    ): Resource<MarkUploadRes> {
        // Takes only the image id, with no auth key, unlike getOverlays and
        // updateFootwearSubcategory.
        return safeApiCall {
            clipperApi.markUploaded(
                imageId
            )
        }
    }

    suspend fun updateFootwearSubcategory(
        authKey: String,
        skuId: String,
        initialImageCount: Int,
        subCatId: String
    ): Resource<UpdateFootwearSubcatRes> {
        return safeApiCall {
            clipperApi.updateFootwearSubcategory(
                authKey, skuId, initialImageCount, subCatId
            )
        }
    }

    suspend fun getOverlayIds(
        ids: JSONArray
    ): Resource<ReshootOverlaysRes> {
        // The JSONArray of overlay ids is passed to the API as it is.
        return safeApiCall {
            clipperApi.getOverlayIds(
                ids
            )
        }
    }

    suspend fun uploadImageToGcp(
        fileUrl: String,
        file: RequestBody
    ): Resource<ResponseBody> {
        // Uses the upload client rather than clipperApi; fileUrl is the full target URL, such as
        // one returned by getPreSignedUrl.
        return safeApiCall {
            uploadApi.uploadImageFileToGcp(
                fileUrl, file
            )
        }
    }

    suspend fun createProject(
        projectBody: ProjectBody
    ): Resource<CreateProjectAndSkuRes> {
        // The only call that goes through projectApi.
        return safeApiCall {
            projectApi.createProject(
                projectBody
            )
        }
    }

    suspend fun signupIntoSDK(
        body: SignupSdkBody
    ): Resource<SignupIntoSDKRes> {
        return safeApiCall {
            clipperApi.signupIntoSDK(body
            )
        }
    }

    suspend fun signupSDK(
        emailId: String
    ): Resource<SignupSDKResponse> {
        return safeApiCall {
            clipperApi.signupSDK(
                emailId
            )
        }
    }

    suspend fun getProjectBySku(
        map : HashMap<String, String>
    ): Resource<GetProjectBySkuRes> {
        return safeApiCall {
            clipperApi.getProjectBySku(
                map)
        }
    }

    suspend fun angleClassifier(
        imageFile: MultipartBody.Part,
        requiredAngle: Int,
        cropCheck: Boolean
    ): Resource<AngleClassifierRes> {
        return safeApiCall {
            clipperApi.angleClassifier(
                imageFile, requiredAngle, cropCheck)
        }
    }

    suspend fun updateReshootStatus(
        skuId: String
    ):Resource<UpdateReshootStatusRes> {
        return safeApiCall {
            clipperApi.updateReshootStatus(skuId)
        }
    }

    suspend fun updateTotalFrames(
        authKey: String,
        skuId: String,
        totalFrames: String
    ):Resource<UpdateTotalFramesRes> {
        return safeApiCall {
            clipperApi.updateTotalFrames(authKey,skuId,totalFrames)
        }
    }

    /**
     * This overload and the next both call clipperApi.processSku, one with a free-form map and one
     * with a typed VideoProcessBody.
     */
    suspend fun processSku(
        map: Map<String, Any>
    ):Resource<ProcessSkuResV2> {
        return safeApiCall {
            clipperApi.processSku(map)
        }
    }

    suspend fun processSku(
        body: VideoProcessBody
    ):Resource<ProcessSkuResV2> {
        return safeApiCall {
            clipperApi.processSku(body)
        }
    }

    suspend fun angleClassifierV2(
        imageFile: MultipartBody.Part,
        prod_cat_id: RequestBody,
        prod_sub_cat_id: RequestBody,
        angle: Int
    ): Resource<JsonElement> {
        // Returns the response as a raw JsonElement rather than a typed model, unlike
        // angleClassifier.
        return safeApiCall {
            clipperApi.angleClassifierV2(
                imageFile, prod_cat_id, prod_sub_cat_id, angle)
        }
    }

    suspend fun getSdkBackground(
        shootType: String
    ):Resource<SdkBackgroundApiRes> {
        return safeApiCall {
            clipperApi.getSdkBackground(shootType)
        }
    }

    suspend fun insertLanguageData(
        data: LanguageData
    ){
        // Writes straight to the local store with no network call; getLanguagesData uses the same
        // insert after a successful fetch.
        localRepository.insertLanguageData(data)
    }

    suspend fun getLanguages(
    ): Resource<GetLanguagesResponse> {
        return safeApiCall {
            clipperApi.getLanguages()
        }
    }
    /**
     * Same cache-first pattern as getCategoryData, keyed by langCode, but it saves no preference
     * flags and sends no analytics events.
     */
    suspend fun getLanguagesData(
        langCode: String
    ): Resource<JsonElement> {
        // Rows are looked up per language code, so each language is cached and refreshed on its
        // own.
        val localResult = localRepository.getLanguageData(langCode)
        if (localResult != null) {
            Log.d(TAG, "fetching language but db is not null::: "+langCode)
            // Runs detached in an IO scope, as in getCategoryData, so the returned value is the
            // row found before the refresh.
            CoroutineScope(Dispatchers.IO).launch {
                refreshLanguageData(this@ShootRepository, langCode)
            }

                Log.d(
                    TAG, "return local data "+JsonParser().parse(Gson().toJson(localResult)
                )
            )
            return Resource.Success(
                JsonParser().parse(Gson().toJson(localResult))
            )
        } else {
            Log.d(TAG, "fetching language as db is null::: "+langCode)
            val apiResult = safeApiCall { fetchLanguageFromApi(this, langCode) }
            when (apiResult) {
                is Resource.Success -> {
                    Log.d(TAG, "got response from api")
                    // Stores the whole response as a string under langCode, so the next call for
                    // the same code takes the cached path.
                    val languageData = LanguageData(
                        langCode,
                        apiResult.value.toString()
                    )
                    // Only a successful response is stored, so a failure leaves the cache empty
                    // and the next call retries the network.
                    localRepository.insertLanguageData(languageData)
                }

                is Resource.Failure -> {
                    Log.d(TAG, "fetching language FAILED")
                }
                Resource.Loading -> {

                }
            }
            Log.d(TAG, "return api data "+JsonParser().parse(Gson().toJson(localResult)))
            // The network Resource is returned unchanged, whatever its outcome.
            return apiResult
        }
    }

    suspend fun fetchBackgroundPlans(shootType: String): Resource<BackgroundPlanResponse> {
        return safeApiCall {
            clipperApi.fetchBackgroundPlans(shootType)
        }
    }

    /**
     * The only method that uses spyneApi; the image part and the three identifiers are sent as
     * they are.
     */
    suspend fun fetchSubCategory(
        imageFile: MultipartBody.Part,
        vin: String,
        enterpriseId: String,
        teamId: String
    ): Resource<FetchSubcategoryResponse> {
        return safeApiCall {
            spyneApi.fetchSubCategory(
                imageFile, vin, enterpriseId, teamId
            )
        }
    }

        }

/**
 * Its parameter order is (Image, String, Boolean), while the member's is (String, Image, Boolean),
 * so a call with an Image first, as in requestPreSignedUrl, resolves to this extension rather than
 * to the member.
 */
internal suspend fun ShootRepository.getPreSignedUrl(
    image: Image,
    uploadType: String,
    seqUpload: Boolean
): ImagePreSignedRes = clipperApi.getPreSignedUrl(
    image.uuid,
    image.projectId,
    image.skuId,
    image.image_category,
    image.name,
    image.overlayId.toIntOrNull(),
    uploadType,
    image.sequence,
    image.isReclick,
    image.isReshoot,
    image.tags,
    image.debugData,
    image.angle,
    image.isExtraImage,
    image.imageId,
    // Prefer the location stored in the image's debug data, otherwise use the SDK's current location
    JSONObject().apply {
        // The debug data is parsed as JSON once for has and again for getDouble; with debugData
        // {"latitude":12.5} the latitude sent is 12.5 and the longitude falls back to
        // Spyne.longitude.
        put(
            "latitude",
            if (!image.debugData.isNullOrEmpty() && JSONObject(image.debugData!!).has("latitude"))
                JSONObject(image.debugData!!).getDouble("latitude")
            else Spyne.latitude
        )
        // Each coordinate is resolved on its own, so the two values sent can come from different
        // sources.
        put(
            "longitude",
            if (!image.debugData.isNullOrEmpty() && JSONObject(image.debugData!!).has("longitude"))
                JSONObject(image.debugData!!).getDouble("longitude")
            else Spyne.longitude
        )
    },
    skuListingData = if (image.isReshoot) image.skuMeta?.toString() else null,
    seqUpload = seqUpload,
    classificationResult = image.classificationResult
)

// The class's calls above reach these through ShootRepository's own fetch-and-store functions.
internal suspend fun requestPreSignedUrl(
    image: Image,
    repository: ShootRepository,
    uploadType: String,
    seqUpload: Boolean
): ImagePreSignedRes = repository.getPreSignedUrl(image, uploadType, seqUpload)

/**
 * Runs inside the detached coroutine started by getCategoryData and delegates to
 * handleCategoryData on the given repository.
 */
internal suspend fun refreshCategory(repository: ShootRepository, categoryId: String) =
    repository.handleCategoryData(categoryId)

/**
 * Runs inside safeApiCall when no category is stored, and delegates to fetchCategoryData.
 */
internal suspend fun fetchCategoryFromApi(repository: ShootRepository, categoryId: String): JsonElement =
    repository.fetchCategoryData(categoryId)

/**
 * Runs inside the detached coroutine started by getLanguagesData and delegates to
 * handleLanguagesData.
 */
internal suspend fun refreshLanguageData(repository: ShootRepository, langCode: String) =
    repository.handleLanguagesData(langCode)

/**
 * Runs inside safeApiCall when no row is stored for the language code, and delegates to
 * fetchLanguagesData.
 */
internal suspend fun fetchLanguageFromApi(repository: ShootRepository, langCode: String): JsonElement =
    repository.fetchLanguagesData(langCode)
