/*
 * Keeps the state of one draft shoot: the current Sku, video details, selected angle, number plate
 * logo and chosen backgrounds. It exposes Room-backed local repositories and network repositories
 * to the screens that edit the draft. Most network methods are fire-and-forget coroutines in
 * viewModelScope that first post Resource.Loading and then post the repository result to a private
 * MutableLiveData. That LiveData is read through a public LiveData getter. Callers must load or
 * assign sku (through setProjectAndSkuData or a draftSku observer) before insertSku or
 * createProjectAndSku, because both dereference it with !!. createProjectAndSku stores the body it
 * sends in sentProjectBody, and the projectBody getter later reads it back.
 */
package com.valdanix.sdk.draft.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.GetLanguagesResponse
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.uuid
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.locattion.LatLongManager
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.sdk.reshoot.data.GetProjectBySkuRes
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.SignupSDKResponse
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.sdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.sdk.shoot.data.model.NumberPlateDetails
import com.valdanix.sdk.shoot.data.model.ProcessData
import com.valdanix.sdk.shoot.data.model.SdkBackgroundApiRes
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody.ProjectData
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody.SkuData
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.data.model.Frame
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import com.valdanix.sdk.videoshoot.data.model.VideoLocalRepository
import com.valdanix.sdk.videoshoot.data.model.VideoShoot
import java.lang.reflect.Type
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class DraftViewModel: ViewModel() {

    val TAG = "DraftViewModel"

    private val repository: ShootRepository = ShootRepository()
    private val processedRepository = ProcessedRepository()
    /**
     * One database instance supplies every DAO used by localRepository, so its shoot, sku, image
     * and language queries all go to the same store.
     */
    internal val appDatabase = AppDatabase.getInstance(BaseApplication.context)

    internal val localRepository = ShootLocalRepository(
        appDatabase.shootDao(),
        appDatabase.skuDao(),
        appDatabase.imageDao(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao(),
        appDatabase.ricohThetaDeviceDetailDao()
    )

    /**
     * Pairs the video DAO with the sku DAO, so video drafts can be read and written next to their
     * SKUs.
     */
    internal val videoRepository = VideoLocalRepository(
        AppDatabase.getInstance(BaseApplication.context).videoDao(),
        AppDatabase.getInstance(BaseApplication.context).skuDao()
    )

    val selectImages = MutableLiveData<Boolean>()

    val hideLoader = MutableLiveData<Boolean>()

    val startVideoShootActivity = MutableLiveData<Boolean>()

    var latLongManager: LatLongManager? = null

    var videoDetails : VideoDetails? = null

    /**
     * Kept as a string; getProjectBody sets faceBlur to true for any value other than exactly
     * "false", so "true" or "FALSE" both give true.
     */
    var isOriginal = "false"

    /**
     * Sent to the server as angleId in the SkuData built by getProjectBody.
     */
    var selectedAngle = 0
    /**
     * getBackgroundsAndAngles appends frames here on each call and does not clear the list first.
     */
    val videoFrameList = ArrayList<Frame>()

    private val shootConfigRepository = ShootConfigurationRepository(BaseApplication.context)

    private var _createProjectRes = MutableLiveData<Resource<CreateProjectAndSkuRes>>()
    val createProjectRes: LiveData<Resource<CreateProjectAndSkuRes>> get() = _createProjectRes

    var backgorund: CarsBackgroundRes.Background? = null
    var backgroundSdk: SdkBackgroundApiRes.Data.NewSdkBackgroundData.NewSdkBackground? = null

    val backgroundList = MutableLiveData<List<CarsBackgroundRes.Background>>()

    val numberPlateList = MutableLiveData<List<CarsBackgroundRes.NumberPlate>>()

    val imagesSize = ImagesSize(0,0,0)


    /**
     * The draft being worked on. getProjectBody and insertSku apply !! to it, so they throw a
     * NullPointerException while it is null.
     */
    var sku: Sku? = null

    val onCategoryDataFetched = MutableLiveData<Boolean>()

    var startUpload = false

    var isVideoShoot : Boolean = false
    /**
     * Copied into both ProjectData and SkuData as plateId and plateUrl. getBackgrounds writes the
     * first plate into processData, not into these fields.
     */
    var numberPlateLogoId: String? = null
    var numberPlateLogo: String? = null

    /**
     * Set by syncProjectSku to the uuid of the SKU being synced, after a missing uuid has been
     * filled in.
     */
    var reshootProjectUuid = ""

    val draftSku = MutableLiveData<Sku>()
    val checkForDraft = MutableLiveData<Boolean>()
    val selectBackground = MutableLiveData<Boolean>()
    val getLocation = MutableLiveData<Boolean>()
    val startShoot = MutableLiveData<Boolean>()

    /**
     * Receives the id and URL of the first number plate when getBackgrounds parses a non-empty
     * plate list.
     */
    val processData = ProcessData()

    val categoryData: LiveData<Resource<JsonElement>> get() = _categoryData
    private val _categoryData = MutableLiveData<Resource<JsonElement>>()

    /** To get Images **/
    val imagesOfSkuResV2: LiveData<Resource<ImageOfSkuResV2>> get() = _imagesOfSkuResV2
    private val _imagesOfSkuResV2 = MutableLiveData<Resource<ImageOfSkuResV2>>()

    /** Signup in the Sdk **/
    val signupIntoSDKRes: LiveData<Resource<SignupSDKResponse>> get() = _signupIntoSDKRes
    private val _signupIntoSDKRes = MutableLiveData<Resource<SignupSDKResponse>>()

    /** Get Project By sku **/
    val projectBySkuRes: LiveData<Resource<GetProjectBySkuRes>> get() = _projectBySkuRes
    private val _projectBySkuRes = MutableLiveData<Resource<GetProjectBySkuRes>>()

    /** Get Sdk Backgrounds **/
    val getSdkBackground: LiveData<Resource<SdkBackgroundApiRes>> get() = _getSdkBackground
    var _getSdkBackground = MutableLiveData<Resource<SdkBackgroundApiRes>>()

    /** Get Sdk Background Plans **/
    val fetchBackgroundPlans: LiveData<Resource<BackgroundPlanResponse>> get() = _fetchBackgroundPlans
    var _fetchBackgroundPlans = MutableLiveData<Resource<BackgroundPlanResponse>>()

    /** Get Language **/
    val getLanguages: LiveData<Resource<GetLanguagesResponse>> get() = _getLanguages
    private val _getLanguages = MutableLiveData<Resource<GetLanguagesResponse>>()

    /** Get Language Data **/
    val getLanguagesData: LiveData<Resource<JsonElement>> get() = _getLanguagesData
    private val _getLanguagesData = MutableLiveData<Resource<JsonElement>>()

    /**
     * Stamps the team id from preferences onto the SKU before inserting it. The safe call skips
     * the stamp when sku is null, but the !! on the insert then throws.
     */
    suspend fun insertSku(){
        sku?.teamId = Utilities.getPreference(BaseApplication.context,
            AppConstants.TEAM_ID)
        localRepository.insertSku(sku!!)
    }

    /**
     * The insert runs on the IO dispatcher, and the flag is set back on the main thread only after
     * the insert returns. This way an observer that opens the video shoot screen finds the row
     * already stored.
     */
    fun insertVideo(video: VideoDetails){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                videoRepository.insertVideo(video)
            }

            startVideoShootActivity.value = true
        }
    }

    /**
     * Replaces the current sku with the stored one for this uuid and logs an event. The nullable
     * values are passed through toString, so a missing foreign SKU id is logged as the text
     * "null".
     */
    suspend fun setProjectAndSkuData(skuUuid: String){
        sku = localRepository.getSkuById(skuUuid)
        captureEvent(BaseApplication.context, "Sku Draft Data Set", hashMapOf<String,Any?>().apply {
            put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
            put("skuObject",sku)
            put("sku_uuid",sku?.uuid)
            put("sku_id",sku?.skuId.toString())
        })

    }

    /**
     * Replaces videoDetails with the stored record for this uuid and logs it the same way as
     * setProjectAndSkuData does.
     */
    suspend fun setVideoDetails(uuid: String){
        videoDetails = videoRepository.getVideo(uuid)

        captureEvent(BaseApplication.context, "Sku Draft Video Data Set", hashMapOf<String,Any?>().apply {
            put("enterprise_sku_name", SdkHolder.spyne?.foreignSkuId.toString())
            put("videoDetail",videoDetails)
            put("sku_uuid",videoDetails?.skuUuid.toString())
            put("sku_id",videoDetails?.skuId.toString())
        })
    }

    fun createProjectAndSku() {
        // The body is stored in sentProjectBody before the request starts, so the projectBody
        // getter returns the exact body that produced the later createProjectRes result.
        val projectBody = getProjectBody().also { sentProjectBody = it }
        createProject(projectBody)
    }

    fun createProject(projectBody: ProjectBody) = viewModelScope.launch {
        // Loading is posted first, so observers can show progress. The suspending repository call
        // then replaces it with the success or failure Resource.
        _createProjectRes.value = Resource.Loading
        _createProjectRes.value = repository.createProject(projectBody)
    }

    /**
     * Builds a single-SKU request from the current sku and the SDK settings. foreignSkuId is only
     * included when syncProject() returns true. Location is only attached when sendSkuLocation()
     * returns true.
     */
    fun getProjectBody(): ProjectBody {
        val projectData = ProjectData(
            Spyne.categoryId.toString(),
            clientProjectName = sku?.uuid.toString(),
            projectId = sku?.projectId,
            clientProjectId = sku?.skuName.toString(),
            foreignSkuId = if (SdkHolder.spyne?.syncProject() == true) SdkHolder.spyne?.foreignSkuId else null,
            projectFlow = "shoot_flow",
            subScriptionId = SdkHolder.spyne?.environment,
                plateId = numberPlateLogoId,
                plateUrl = numberPlateLogo
        )
        if (SdkHolder.spyne?.sendSkuLocation() == true){

            // The location is sent as a JSON string, for example
            // {"latitude":12.9,"longitude":77.6}, wrapped in LocationData rather than as separate
            // fields.
            val locationObject = JSONObject()
            locationObject.put("latitude", Spyne.latitude)
            locationObject.put("longitude", Spyne.longitude)
            val locationString = locationObject.toString()
            projectData.locationData = ProjectData.LocationData(locationString)
        }


        // Every field taken from sku with !! must be non-null: categoryId, subcategoryId, skuName,
        // initialFrames, imagePresent, uuid and videoPresent. A SKU missing any of them makes this
        // method throw.
        val skuData = SkuData(
            skuId = sku?.skuId,
            categoryId = sku?.categoryId!!,
            subCategoryId = sku?.subcategoryId!!,
            skuType = sku?.skuName!!,
                initialFrames = sku?.initialFrames!!,
                imagesPresent = sku?.imagePresent!!,
            clientSKUID = sku?.uuid!!,
            projectFlow = "shoot_flow",
            angleId = selectedAngle,
            faceBlur = isOriginal != "false",
            backgroundId = if (sku?.backgroundId == AppConstants.DEFAULT_BG_ID) null else sku?.backgroundId.toString(),
            videoProject = sku?.videoPresent!!,
                plateId = numberPlateLogoId,
                plateUrl = numberPlateLogo
        )

        // SKU metadata from the SDK instance is attached only when the configured API key equals
        // this one constant from AppConstants.
        if(Spyne.apiKey == AppConstants.CARDEKHO_API_KEY){

            skuData.skuMetaData = SkuData.SkuMeta(
                metaData = SdkHolder.spyne?.metaData
            )
        }


        val skuDataArray = ArrayList<SkuData>()
        skuDataArray.add(skuData)

        // The first constructor argument is passed as null. The project data and a one-element SKU
        // list follow it.
        return ProjectBody(
            null,
            projectData,
            skuDataArray
        )
    }

    /**
     * Reads the category response on the IO dispatcher and parses it on the main thread. If any
     * step throws, including building a JSONObject from a null or malformed string, the error is
     * only logged and selectBackground is never set.
     */
    fun getBackgrounds( showBackgrounds: Boolean = false) = viewModelScope.launch {
        try {
            val backgroundsResponse = withContext(Dispatchers.IO) {
                fetchBackgrounds( this@DraftViewModel)

            }
            Log.d(TAG, "Getting cat in background::: ${backgroundsResponse.isNullOrEmpty()}")

            val responseObject = JSONObject(backgroundsResponse)
            Log.d(TAG, "Getting cat in background -> data -> numberplate::: ${responseObject.has("numberPlateList")}")


            if (responseObject.has("numberPlateList")) {

                val gson = Gson()
                // Gson maps the numberPlateList array straight into an array of NumberPlate
                // objects. The array is then posted as a list.
                val numberPlateListt: Array<CarsBackgroundRes.NumberPlate> =
                    gson.fromJson(
                        responseObject.getJSONArray("numberPlateList").toString(),
                        Array<CarsBackgroundRes.NumberPlate>::class.java
                    )
                val platelist = numberPlateListt.toList()
                numberPlateList.value = platelist
                Log.d(
                    TAG,
                    "Getting cat in background -> data -> numberplatelist size::: ${platelist.size}  ${platelist.isNotEmpty()}"
                )
                // With an empty list, processData keeps whatever plate id and logo it already
                // held.
                if (platelist.isNotEmpty()) {
                    processData.numberPlateLogoId = platelist[0].numberPlateLogoId
                    processData.numberPlateLogo = platelist[0].numberPlateLogoUrl

                }

            }
            // Set only after parsing succeeds, so observers move on to background selection only
            // when the response could be read.
            selectBackground.value = true

        }catch (e: Exception){
            Log.d(TAG, "ERROR IN GETTING BACKGROUND::: ${e.printStackTrace()}")
        }
    }



    /**
     * Posts Loading and then the repository's category result, following the same pattern as
     * createProject.
     */
    fun getCategoryData() = viewModelScope.launch {
        _categoryData.value = Resource.Loading
        _categoryData.value = repository.getCategoryData()
    }

    /** Get Images **/
    fun getImagesV2(
        skuId: String?,
        skuUuid: String,
        skuName: String?
    ) = viewModelScope.launch {
        // There are three paths. If the server returns images, they are saved and then read back
        // from local storage. A 404 from the server falls back to local lists. With no network or
        // no server SKU id, the lists are read locally.
        _imagesOfSkuResV2.value = Resource.Loading

        Log.d(TAG, "FETCH IMAGE BLOCK ::: ${skuId} ::: ${skuUuid} ::: ${skuName}")

        // Both conditions are required. A SKU that has never received a server id takes the local
        // path even while online.
        if (skuId != null &&
            isInternetActive(BaseApplication.context)
        ) {
            when (val response = processedRepository.getImagesOfSkuV2(skuId)) {
                is Resource.Success -> {

                    Log.d(TAG, "FETCH IMAGE SUCCESS")
                    // The map is run only for its side effect: each returned image gets this
                    // skuName, unless skuName is null.
                    response.value?.imageList?.map { image -> skuName?.let { skuName -> image.skuName = skuName } }
                    // The response is saved before the lists are read, so the emitted lists come
                    // from local storage after the server images have been merged in.
                    withContext(Dispatchers.IO){
                        saveImagesAndThreeSixty(this@DraftViewModel, response, skuUuid)
                    }

                    val imagesList = withContext(Dispatchers.IO) {
                        fetchImagesFirst( this@DraftViewModel,skuUuid )
                    }

                    val threeSixtyList = withContext(Dispatchers.IO) {
                        fetchThreeSixtyListFirst( this@DraftViewModel, skuUuid)

                    }
                    try {
                        // The 360 list is reversed in place before it is emitted. A failure while
                        // reversing is printed, and the unreversed list is used.
                        Collections.reverse(threeSixtyList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The lists are wrapped in a Success with fixed status strings. The first
                    // string is "Data Not Found" even on this path.
                    _imagesOfSkuResV2.value = Resource.Success(
                        ImageOfSkuResV2(
                            "Data Not Found",
                            imagesList,
                            threeSixtyList,"Success", "false","Done")
                    )


                }
                is Resource.Failure -> {
                    Log.d(TAG, "FETCH IMAGE FAILED::: ${response.errorCode}")

                    // A 404 is treated as the server having no images for this SKU, so the local
                    // lists are emitted as a Success. Any other error code is forwarded unchanged.
                    if(response.errorCode == 404){
                        val imagesList = withContext(Dispatchers.IO) {
                            fetchImagesSecond( this@DraftViewModel, skuUuid)

                        }

                        val threeSixtyList = withContext(Dispatchers.IO) {
                            fetchThreeSixtyListSecond( this@DraftViewModel, skuUuid)
                        }
                        try {
                            Collections.reverse(threeSixtyList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        _imagesOfSkuResV2.value = Resource.Success(
                            ImageOfSkuResV2(
                                "Data Not Found",
                                imagesList,
                                threeSixtyList,"Success", "false","Done")
                        )
                    }
                    else{
                        _imagesOfSkuResV2.value = response
                    }


                }
                else -> {
                    // For any other Resource type, nothing more is posted, so observers keep
                    // seeing Loading.
                    Log.d(TAG, "FETCH IMAGE else block")
                }
            }
        } else{
            Log.d(TAG, "FETCH IMAGE OFFLINE FLOW")

            //Fetch the list of images from the phone when no internet
            val imagesList = withContext(Dispatchers.IO) {
                fetchImagesThird( this@DraftViewModel, skuUuid)

            }

            // On this path the 360 list is emitted in the order the fetch returns it, without the
            // reversal done on the online paths.
            val threeSixtyList = withContext(Dispatchers.IO) {
                fetchThreeSixtyListThird( this@DraftViewModel, skuUuid)
            }

            _imagesOfSkuResV2.value = Resource.Success(
                ImageOfSkuResV2(
                    "Data Not Found",
                    imagesList,
                    threeSixtyList,"Success", "false","Done")
            )

        }
    }

    /** Signup in the Sdk **/
    fun signupIntoSDK(emailId: String) = viewModelScope.launch {
        // Posts Loading and then the sign-up result for this email.
        _signupIntoSDKRes.value = Resource.Loading
        _signupIntoSDKRes.value = repository.signupSDK(emailId)
    }

    fun updateSku() {
        // Runs on the IO dispatcher and does nothing when sku is null.
        viewModelScope.launch(Dispatchers.IO) {
            sku?.let {
                Log.d(TAG, "updateSku: $it")
                localRepository.updateSku(it)
            }
        }
    }

    fun getSkuUploadedOrQueued(skuId: String): Int {
        // Runs the DAO query on the calling thread, without switching dispatcher.
        return appDatabase.imageDao().getSkuUploadedOrQueued(skuId)
    }

    fun getDistinctOverlaySize(imageList: ArrayList<Image>): Int {
        // Counts the distinct overlay ids. For overlays 5, 5 and 7 the result is 2.
        return imageList.distinctBy { it.overlayId }.size
    }

    fun getProjectBySku(map: HashMap<String, String>) = viewModelScope.launch {
        // Posts Loading and then the project lookup result for the given query map.
        _projectBySkuRes.value = Resource.Loading
        _projectBySkuRes.value = repository.getProjectBySku(map)
    }

    fun syncProjectSku(skuData: Sku) {
        val projectId = Ref.ObjectRef<Any?>()

        // A SKU without a uuid gets the generated uuid value before it is recorded and synced.
        if (skuData.uuid == null)
            skuData.uuid = uuid
        reshootProjectUuid = skuData.uuid
        val skuDataUploadList = ArrayList<Sku>()
        // The sync itself runs in the suspending two-argument overload, starting with an empty
        // upload list.
        viewModelScope.launch {
            syncProjectSku(skuDataUploadList, skuData)
        }
    }

    fun getValidationRemaningCount(skuId: String): Int? {
        // Synchronous query on the calling thread. It returns the repository's count for this SKU
        // id.
        return localRepository.totalvalidationRemaningCount(skuId)
    }

    /**
     * Looks the SKU up by id on the IO dispatcher. If nothing is found, it retries through
     * getSkuByUuid with the same string. draftSku is only posted when one of the lookups finds a
     * row, so a string that matches neither emits nothing.
     */
    fun getSkuById(skuId: String) = viewModelScope.launch {
        val sku = withContext(Dispatchers.IO) {
            fetchSkuFromRepository( this@DraftViewModel, skuId)
        }
        Log.d(TAG,"SKU FOUND::: ${sku}")
        if(sku == null){
            getSkuByUuid(skuId)
        }else{
            draftSku.value = sku!!
        }
    }

    fun getSkuByUuid(skuId: String) = viewModelScope.launch {
        val sku = withContext(Dispatchers.IO) {
            fetchSkuByUuid(skuId)
        }

        if (sku != null) {
            draftSku.value = sku!!
        }
    }

    fun getSkuImageCount(skuId: String): Int? {

        // Returns null when the repository has no image DAO. Otherwise it returns the DAO's count,
        // queried on the calling thread.
        return localRepository.imageDao?.skuImagesCount(skuId)
    }


    /**
     * Parses the same category response as getBackgrounds, but reads the video frame settings and
     * the background list. Any exception is swallowed, and the LiveData keeps its earlier value.
     */
    fun getBackgroundsAndAngles() = viewModelScope.launch {
        try {
            val getCategoryData = withContext(Dispatchers.IO) {
                fetchBackgroundsAndAngles(this@DraftViewModel)
            }

            val responseObject = JSONObject(getCategoryData)
            if (responseObject.has("video_shoot")) {
                val gson = Gson()
                val videoShoot =gson.fromJson(
                    responseObject.getJSONObject("video_shoot").toString(),
                    VideoShoot::class.java
                )

                // Frames are added only when frame selection is enabled. The boolean passed to
                // Frame is true only for index 0, so frames ["front","side"] give true for "front"
                // and false for "side".
                if(videoShoot.videoFrameSelection) {
                    videoShoot.videoFrames.forEachIndexed { index, s ->
                        videoFrameList.add(Frame(s, index == 0))
                    }
                }

            }
            if (responseObject.has("backgrounds")) {
                val gson = Gson()
                val backgroundsListt: Array<CarsBackgroundRes.Background> =
                    gson.fromJson(
                        responseObject.getJSONArray("backgrounds").toString(),
                        Array<CarsBackgroundRes.Background>::class.java
                    )
                var backgroundlist = backgroundsListt.toList()
                // Posts the whole background array as a list. It replaces any earlier list and
                // does not merge with it.
                backgroundList.value = backgroundlist
            }
        }catch (e: Exception){
            // errors while reading backgrounds and angles are ignored
        }
    }


    fun setDataForVideoShootDraft(item : Sku){
        // The draft is loaded on the IO dispatcher before selectBackground is set on the main
        // thread, so the background screen opens with the draft data already in place.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadVideoShootDraft(item)
            }
            selectBackground.value = true
        }
    }

    // Parses a JSONArray into ArrayList<NumberPlateDetails>, empty when there is no array
    fun parseJsonArrayToNumberPlateDetailsList(jsonArray: JSONArray?): ArrayList<NumberPlateDetails> {
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds NumberPlateDetails objects
        // rather than plain maps. A null array yields a new empty list.
        val listType: Type = object : TypeToken<ArrayList<NumberPlateDetails>>() {}.type
        return jsonArray?.toString()?.let { gson.fromJson(it, listType) } ?: ArrayList()
    }

    fun getSdkBackground(shootType: String) = viewModelScope.launch {
        // Posts Loading and then the SDK backgrounds for this shoot type.
        _getSdkBackground.value = Resource.Loading
        _getSdkBackground.value = repository.getSdkBackground(shootType)
    }

    fun fetchBackgroundPlans(shootType: String) = viewModelScope.launch {
        // Posts Loading and then the background plans for this shoot type.
        _fetchBackgroundPlans.value = Resource.Loading
        _fetchBackgroundPlans.value = repository.fetchBackgroundPlans(shootType)
    }

    suspend fun getUserShootConfig(userId: String, isVideo: Boolean): ShootConfiguration? {
        return shootConfigRepository.getShootConsfiguration(userId, isVideo)
    }

    suspend fun loadUserShootConfig(): ShootConfiguration? {
        // Always asks for the video configuration (isVideo is true) for the current SDK user. A
        // missing user id is passed as the text "null".
        return withContext(Dispatchers.IO) {
            getUserShootConfig(
                SdkHolder.spyne?.userId.toString(),
                true
            )
        }
    }
    //Multilingual
    fun getLanguages() = viewModelScope.launch {
        // Posts Loading and then the list of available languages.
        _getLanguages.value = Resource.Loading
        _getLanguages.value = repository.getLanguages()
    }

    fun getLanguagesData(langCode: String) = viewModelScope.launch {
        // Posts Loading and then the strings for the given language code.
        _getLanguagesData.value = Resource.Loading
        _getLanguagesData.value = repository.getLanguagesData(langCode)
    }

    suspend fun insertList(list: ArrayList<GetLanguagesResponse.Data>) {
        // Hands the language list to the local repository, which stores it.
        localRepository.insertList(list)
    }

    suspend fun getList(): ArrayList<GetLanguagesResponse.Data>{
        return localRepository.getList()
    }

    /** The body of the last project-and-SKU request, which its result is matched against (VideoConfigurationFragment). */
    var sentProjectBody: ProjectBody? = null
    /**
     * The JvmName is needed because the default getter name would clash on the JVM with the
     * getProjectBody() method. The getter throws until createProjectAndSku has stored a body.
     */
    @get:JvmName("projectBodySent")
    val projectBody: ProjectBody get() = sentProjectBody!!
}
