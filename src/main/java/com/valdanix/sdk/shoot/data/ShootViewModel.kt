package com.valdanix.sdk.shoot.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.startClassificationService
import com.valdanix.sdk.R
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.dashboard.repository.model.AngleClassifierRes
import com.valdanix.sdk.hotspots.data.OverlaysResponse
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.sdk.SdkHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.shoot.data.model.BackgroundPlanResponse
import com.valdanix.sdk.shoot.data.model.CameraSettings
import com.valdanix.sdk.shoot.data.model.NumberPlateDetails
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import com.valdanix.sdk.shoot.data.model.ShootConfigurationRepository
import com.valdanix.sdk.shoot.data.model.CatalogShootType
import com.valdanix.sdk.shoot.data.model.CategoryDetails
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.Miscellaneous
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.ShootSection
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.data.model.UpdateTotalFramesRes
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.upload.data.model.ClassificationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The state of one image shoot, shared by the shoot activity and its fragments and dialogs:
 * the SKU and project, the overlays of each section and the pictures taken for them, and the
 * calls to the backend from capture to processing.
 */
class ShootViewModel : ViewModel() {

    val repository = ShootRepository()
    val appDatabase: AppDatabase = AppDatabase.getInstance(BaseApplication.context)
    val localRepository = ShootLocalRepository(
        appDatabase.shootDao(), appDatabase.skuDao(), appDatabase.imageDao(),
        appDatabase.languageDao(), appDatabase.languageDataDao(),
        appDatabase.ricohThetaDeviceDetailDao()
    )
    val imageRepositoryV2 = ImagesRepoV2(appDatabase.imageDao(), appDatabase.skuDao())

    var sku: Sku? = null
    var shootType = ""
    var fromDrafts = false
    var isReshoot = false
    var isReclick = false
    /** ReclickDialog's name for [isReclick]. */
    @set:JvmName("setReclickChosen")
    var reclick by ::isReclick
    var addReplace = false
    var addAnotherImage = false
    /** A shoot started to add images ([setAddImage]) adds every picture. */
    private var addImageShoot = false
    var finishActivity = false
    var interiorDialogShowed = false
    var miscDialogShowed = false
    var isInteriorMandatory = false
    var isMiscMandatory = false
    @set:JvmName("setBackPressAllowedValue")
    var isBackPressAllowed = true
    var sentSubcategory: String? = null
    @set:JvmName("setNumberPlateLogoValue")
    var numberPlateLogo: String? = null
    @set:JvmName("setNumberPlateLogoIdValue")
    var numberPlateLogoId: String? = null
    var backgroundId: String? = null
    var selectedBackground: Any? = null
    var cameFrom: String? = null
    var currentShoot = 0
    var overlayId = 0
    var frameAngle: String? = null
    var displayName: String? = null
    var displayThumbanil: String? = null
    var overlay: String? = null
    var selectedImageType: String? = null
    var dismissedSectionType: String? = null
    var imageCreationData: com.valdanix.sdk.hotspots.data.ImageCreationData? = null
    var errorTypeImage: android.graphics.drawable.Drawable? = null
    val cameraSetting = CameraSettings()
    var totalFrames = 0
    /** The upload flow's name for [totalFrames], which the end-of-shoot dialog sends. */
    var totalFrame by ::totalFrames
    val totalCapturedAngle = ArrayList<Int>()
    var overlays: List<Subcategory.Overlay> = ArrayList()
    var interiorList: List<Interior> = ArrayList()
    var miscList: List<Miscellaneous> = ArrayList()
    val overlayTags =
        listOf("change_background_overlay", "change_number_plate_overlay", "change_number_of_angles_overlay", "change_camera_mode_overlay")
    val ricohDeviceList = ArrayList<RicohThetaDeviceDetail>()

    // the picture being re-uploaded on the validation screens, and the preview item it was tapped on
    var reUploadImagePath: String? = null
    lateinit var reUploadImage: Image
    var uuid: String = UUID.randomUUID().toString()
    var addImageType = ""
    var addImageOverlayId = ""
    var isExteriorSelected = false
    var tapImagePath = ""
    var tapImageStatus = ""
    var tapItemAngle: String? = null
    var tapItemThumbnail: String? = null
    val selectedImagePathList = ArrayList<com.valdanix.sdk.upload.data.SelectedUploadItem>()

    val categoryDetails = MutableLiveData<CategoryDetails>()
    val projectId = MutableLiveData<String?>()
    val locationData = MutableLiveData<JSONObject>()
    val shootList = MutableLiveData<ArrayList<ShootData>>()
    val shootData = MutableLiveData<ShootData>()
    val shootSections = MutableLiveData<List<ShootSection>>()
    val currentSwitchMode = MutableLiveData<String>()
    @get:JvmName("exteriorAnglesLiveData")
    val exteriorAngles = MutableLiveData<Int>()
    val subCategory: LiveData<Subcategory> = MutableLiveData()
    val subcategoriesList = MutableLiveData<List<Subcategory>>()
    val selectedOverlay: MutableLiveData<Subcategory.Overlay> = MutableLiveData()
    val selectedInterior: MutableLiveData<Interior> = MutableLiveData()
    val selectedMisc: MutableLiveData<Miscellaneous> = MutableLiveData()
    val getSubCategories = MutableLiveData<Boolean>()
    val reselectSubCat = MutableLiveData<Boolean>()
    val removeSubcategoryFragment = MutableLiveData<Boolean>()
    val selectAngles = MutableLiveData<Boolean>()
    val selectBackground = MutableLiveData<Boolean>()
    val onVolumeKeyPressed = MutableLiveData<Boolean>()
    val hideOverlay = MutableLiveData<Boolean>()
    val setZoom = MutableLiveData<Float>()
    var minZoomValue = 0f
    val flipVisibility = MutableLiveData<Boolean>()
    val updateName = MutableLiveData<String?>()
    val isReclickYes = MutableLiveData<Boolean>()
    val imageTypeInfo = MutableLiveData<Boolean>()
    val dismissOverlayDialog = MutableLiveData<Boolean>()
    val setNextStep = MutableLiveData<Boolean>()
    val startInteriorShoot = MutableLiveData<Boolean>()
    val addCustomMiscOverlay = MutableLiveData<Boolean>()
    val addInterior360Overlay = MutableLiveData<Boolean>()
    val showToastFor360Int = MutableLiveData<Boolean>()
    val trigger360IntDialog = MutableLiveData<Boolean>()
    val showVideoCatalogHint = MutableLiveData<Boolean>()
    val deleteVideoAndFrames = MutableLiveData<Boolean>()
    val dismissStartInteriorShootDialog = MutableLiveData<Boolean>()
    val openScanActivity = MutableLiveData<Boolean>()
    val refreshDeviceList = MutableLiveData<Boolean>()
    val removeSavedDeviceFragment = MutableLiveData<Boolean>()
    val disableCameraButton = MutableLiveData<Boolean>()
    val showLeveler = MutableLiveData<Boolean>()
    val enableCameraButton = MutableLiveData<Boolean>()
    val closeReuploadFragment = MutableLiveData<Boolean>()
    val continueEnable = MutableLiveData<Boolean>()
    val goToHomeEnable = MutableLiveData<Boolean>()
    val moveToClassificationResult = MutableLiveData<Boolean>()
    val showFailedClassifierResult = MutableLiveData<Boolean>()
    val updateProgress = MutableLiveData<Boolean>()
    // Both start at 0: the validating screen moves on when they are equal and not 0, so two unset counts must not count as equal.
    val skuImagesCount = MutableLiveData(0)
    val validationCompletedCount = MutableLiveData(0)

    val _angleClassifierRes = MutableLiveData<Resource<AngleClassifierRes>?>()
    val angleClassifierRes: LiveData<Resource<AngleClassifierRes>?> get() = _angleClassifierRes
    val _classificationRes = MutableLiveData<Resource<JsonElement>>()
    val classificationRes: LiveData<Resource<JsonElement>> get() = _classificationRes
    val _classificationResultList = MutableLiveData<List<ClassificationResult>>()
    val classificationResultList: LiveData<List<ClassificationResult>> get() = _classificationResultList
    val _exteriorPreviewList = MutableLiveData<List<Subcategory.Overlay>>()
    val exteriorPreviewList: LiveData<List<Subcategory.Overlay>> get() = _exteriorPreviewList
    val _interiorPreviewList = MutableLiveData<List<Interior>>()
    val interiorPreviewList: LiveData<List<Interior>> get() = _interiorPreviewList
    val _miscPreviewList = MutableLiveData<List<Miscellaneous>>()
    val miscPreviewList: LiveData<List<Miscellaneous>> get() = _miscPreviewList
    val _othersPreviewList = MutableLiveData<List<Image>>()
    val othersPreviewList: LiveData<List<Image>> get() = _othersPreviewList

    val createProjectRes = MutableLiveData<Resource<CreateProjectAndSkuRes>>()
    val updateTotalFramesRes = MutableLiveData<Resource<UpdateTotalFramesRes>>()
    val processSkuRes = MutableLiveData<Resource<ProcessSkuResV2>>()

    fun getExteriorAngles(): MutableLiveData<Int> = exteriorAngles

    fun getSubcategoriesList(): LiveData<List<Subcategory>> = subcategoriesList

    fun isSubcategoriesSelectionShown() = subCategory.value != null

    fun setAddImage(addImage: Boolean) {
        addImageShoot = addImage
        addAnotherImage = addImage
    }

    fun setNumberPlateLogoId(id: String?) {
        numberPlateLogoId = id
    }

    fun setNumberPlateLogo(logo: String?) {
        numberPlateLogo = logo
    }

    fun setBackPressAllowed(allowed: Boolean) {
        isBackPressAllowed = allowed
    }

    /** Loads the stored SKU of a draft and its project; its stored pictures count towards its total frames. */
    suspend fun setProjectAndSkuData(skuUuid: String) {
        sku = appDatabase.shootDao().getSku(skuUuid)
        totalFrames = getImagesbySkuId(skuUuid).size
        withContext(Dispatchers.Main) { projectId.value = sku?.projectId }
    }

    /** Stores the shoot's local SKU, built by the fragment that starts it; it gets its server ids when the project is created. */
    suspend fun insertSku() {
        sku?.teamId = Utilities.getPreference(BaseApplication.context, AppConstants.TEAM_ID)
        sku?.let { localRepository.insertSku(it) }
    }

    fun getImagesbySkuId(skuUuid: String) = appDatabase.imageDao().getImagesBySkuId(skuUuid)

    /** Tags of an image that the shoot marks mandatory, as stored with it. */
    fun getMandatoryTag(tags: String?, category: String?, overlayId: String): String? = tags

    /** The subcategories of the category the shoot is for; stores them and shows them to pick from. */
    fun getSubCategories(authKey: String, categoryId: String?) {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) { localRepository.getCategory()?.data }
            val list = data?.let {
                JSONObject(it).optJSONArray("sub_categories")?.toString()?.let { array ->
                    com.google.gson.Gson().fromJson(array, Array<Subcategory>::class.java).toList()
                }
            } ?: emptyList()
            subcategoriesList.value = list
        }
    }

    fun changeShootSection(type: CatalogShootType) {
        val name = when (type) {
            CatalogShootType.EXTERIOR -> "Exterior"
            CatalogShootType.INTERIOR -> "Interior"
            CatalogShootType.MISCELLANOUS -> "Misc"
        }
        shootSections.value?.forEach { it.isSelected = it.name == name }
        shootSections.value = shootSections.value
    }

    fun enableCameraButton() {
        enableCameraButton.value = true
    }

    fun checkMiscShootStatus() {
        if (miscList.isNotEmpty() && miscList.any { !it.imageClicked }) startSection(CatalogShootType.MISCELLANOUS)
        else selectBackground()
    }

    /** Starts the given section, by default the first one with a shot not yet taken; with none left, the end of the shoot. */
    fun startNextSection(type: CatalogShootType? = null) {
        val next = type ?: when {
            overlays.any { !it.imageClicked } -> CatalogShootType.EXTERIOR
            interiorList.any { !it.imageClicked } -> CatalogShootType.INTERIOR
            miscList.any { !it.imageClicked } -> CatalogShootType.MISCELLANOUS
            else -> null
        }
        if (next == null) selectBackground() else startSection(next)
    }

    fun startInterior() = startSection(CatalogShootType.INTERIOR)

    /** Switches to a section and shows its first item not shot yet. */
    private fun startSection(type: CatalogShootType) {
        changeShootSection(type)
        when (type) {
            CatalogShootType.EXTERIOR -> overlays.firstOrNull { !it.imageClicked }?.let { selectedOverlay.value = it }
            CatalogShootType.INTERIOR -> interiorList.firstOrNull { !it.imageClicked }?.let { selectedInterior.value = it }
            CatalogShootType.MISCELLANOUS -> miscList.firstOrNull { !it.imageClicked }?.let { selectedMisc.value = it }
        }
    }

    fun selectBackground() {
        selectBackground.value = true
    }

    /**
     * After a picture is confirmed: the next unshot item of the current section; after the exterior,
     * the interior hint; after that, the misc hint; else the end of the shoot.
     */
    fun chooseNextStep(capturedImage: String) {
        when (shootSections.value?.firstOrNull { it.isSelected }?.shootType ?: CatalogShootType.EXTERIOR) {
            CatalogShootType.EXTERIOR -> {
                if (capturedImage.isNotEmpty()) overlays.firstOrNull { it.id == overlayId }?.apply { imageClicked = true; imagePath = capturedImage }
                overlays.firstOrNull { !it.imageClicked && it.imagePath == null }?.let { selectedOverlay.value = it; return }
                if (interiorList.any { !it.imageClicked } && !interiorDialogShowed) { startInteriorShoot.value = true; return }
            }
            CatalogShootType.INTERIOR -> {
                if (capturedImage.isNotEmpty()) interiorList.firstOrNull { it.overlayId == overlayId }?.apply { imageClicked = true; imagePath = capturedImage }
                interiorList.firstOrNull { !it.imageClicked }?.let { selectedInterior.value = it; return }
            }
            CatalogShootType.MISCELLANOUS -> {
                if (capturedImage.isNotEmpty()) miscList.firstOrNull { it.overlayId == overlayId }?.apply { imageClicked = true; imagePath = capturedImage }
                miscList.firstOrNull { !it.imageClicked }?.let { selectedMisc.value = it; return }
                return selectBackground()
            }
        }
        if (miscList.any { !it.imageClicked } && !miscDialogShowed) showMiscShots.value = true
        else selectBackground.value = true
    }

    /** The pictures chosen for a reshoot, kept from its start (the shared list is cleared as the last one is confirmed). */
    private var chosenForReshoot = emptyList<com.valdanix.sdk.reshoot.data.ReshootImage>()

    /**
     * Once the overlays are in, marks the shots already taken (the stored pictures of a resumed draft; in a reshoot,
     * all but the chosen ones) and shows the first one left.
     */
    fun showShotsLeft() {
        if (overlays.isEmpty()) return
        chosenForReshoot = com.valdanix.sdk.reshoot.data.SelectedImagesHelper.selectedReshootImageList.toList()
        val chosen = chosenForReshoot.map { it.overlayId }
        val taken = { id: Int -> if (isReshoot) id.toString() !in chosen else shootList.value.orEmpty().any { it.overlayId == id && it.imageClicked } }
        overlays.forEach { if (taken(it.id)) it.imageClicked = true }
        interiorList.forEach { if (taken(it.overlayId)) it.imageClicked = true }
        miscList.forEach { if (taken(it.overlayId)) it.imageClicked = true }
        addSections()
        chooseNextStep("")
    }

    /** Asks the classifier whether the picture shows the angle of the selected overlay, with crop checks. */
    suspend fun getAngleClassifier(file: File) {
        val body = MultipartBody.Part.createFormData(
            "image_file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        _angleClassifierRes.value = repository.angleClassifier(body, frameAngle?.toIntOrNull() ?: 0, true)
    }

    /** The icon shown beside a classifier error; an exposure error warns, any other one fails the picture. */
    fun getErrorIcon(error: ClassifierError): android.graphics.drawable.Drawable =
        androidx.core.content.ContextCompat.getDrawable(
            BaseApplication.context!!,
            if (error == ClassifierError.BAD_EXPOSURE || error == ClassifierError.BAD_REFLECTION) R.drawable.ic_classifier_warning
            else R.drawable.ic_warning
        )!!

    /** The project and its one SKU as the backend creates them, from the local SKU of the shoot. */
    suspend fun getProjectBody(): ProjectBody {
        val currentSku = sku
        val projectData = ProjectBody.ProjectData(
            categoryId = currentSku?.categoryId ?: categoryDetails.value?.categoryId ?: "",
            clientProjectName = currentSku?.skuName ?: "",
            projectId = currentSku?.projectId,
            clientProjectId = currentSku?.uuid ?: "",
            foreignSkuId = SdkHolder.spyne?.foreignSkuId,
            projectFlow = shootType,
            subScriptionId = null,
            plateId = numberPlateLogoId,
            plateUrl = numberPlateLogo
        ).apply {
            this@ShootViewModel.locationData.value?.let { locationData = ProjectBody.ProjectData.LocationData(it.toString()) }
            teamId = currentSku?.teamId
        }
        val skuData = ProjectBody.SkuData(
            skuId = currentSku?.skuId,
            categoryId = currentSku?.categoryId ?: categoryDetails.value?.categoryId ?: "",
            subCategoryId = currentSku?.subcategoryId ?: sentSubcategory ?: "",
            skuType = "image",
            initialFrames = exteriorAngles.value ?: defaultFrames,
            imagesPresent = 1,
            clientSKUID = currentSku?.uuid ?: "",
            projectFlow = shootType,
            angleId = exteriorAngles.value ?: defaultFrames,
            faceBlur = false,
            backgroundId = backgroundId,
            videoProject = 0,
            plateId = numberPlateLogoId,
            plateUrl = numberPlateLogo
        )
        return ProjectBody(
            Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY),
            projectData, arrayListOf(skuData)
        )
    }

    fun createSkuAndProject() {
        viewModelScope.launch {
            val body = getProjectBody()
            CreateSkuAndProjectCoroutine(
                hashMapOf("enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(), "body" to body), this@ShootViewModel, body
            )()
        }
    }

    fun createProject(projectBody: ProjectBody) {
        viewModelScope.launch {
            createProjectRes.value = Resource.Loading
            createProjectRes.value = repository.createProject(projectBody)
        }
    }

    /**
     * Stores the confirmed picture as an image of the SKU, queued for upload; its callers run it off the main thread and start the upload after it.
     * A picture taken again for an overlay (a re-click, or a reshoot) takes the place of the one stored for it, on the phone and on
     * the backend, unless another image is being added; in a reshoot, the picture chosen for its overlay.
     */
    fun insertImage(data: ShootData) {
        val chosen = chosenForReshoot.firstOrNull { isReshoot && it.overlayId == data.overlayId.toString() }?.uuid
        val old = sku?.skuId?.takeIf { !addAnotherImage }
            ?.let { chosen?.let { uuid -> appDatabase.imageDao().getImage(uuid) } ?: isImageExist(it, data.overlayId.toString()) }
        // "Add another image of this angle" holds for this picture only.
        addAnotherImage = addImageShoot
        val image = Image(
            old?.uuid ?: UUID.randomUUID().toString(),
            projectId = sku?.projectId,
            skuName = sku?.skuName,
            skuId = sku?.skuId ?: data.sku_id,
            image_category = data.image_category,
            name = data.name,
            overlayId = data.overlayId.toString(),
            sequence = data.sequence,
            angle = data.angle,
            path = data.capturedImage,
            skuUuid = sku?.uuid,
            tags = data.tags,
            debugData = data.debugData,
            isReshoot = isReshoot,
            isReclick = old != null && !isReshoot,
            imageId = old?.imageId,
        )
        if (old == null) localRepository.insertImage(image) else localRepository.insertOverlayImage(image)
        totalFrames = getImagesbySkuId(image.skuUuid.toString()).size
    }

    fun updateCarTotalFrames(authKey: String, skuId: String, totalFrames: String) {
        viewModelScope.launch {
            updateTotalFramesRes.value = Resource.Loading
            updateTotalFramesRes.value = repository.updateTotalFrames(authKey, skuId, totalFrames)
        }
    }

    fun processSku(map: Map<String, Any>) {
        viewModelScope.launch {
            processSkuRes.value = Resource.Loading
            processSkuRes.value = repository.processSku(map)
        }
    }

    /** Marks the SKU as processed with its background once the backend took it. */
    fun updateBackground() {
        sku?.let {
            it.backgroundId = backgroundId
            it.isProcessed = true
            // The stored row holds the image count that saveImage keeps.
            it.imagesCount = localRepository.getSkuByUuid(it.uuid)?.imagesCount ?: it.imagesCount
            localRepository.updateSku(it)
        }
    }

    fun uploadClassifyImage(body: MultipartBody.Part, filePath: String) {
        viewModelScope.launch {
            val categoryId = AppConstants.CARS_CATEGORY_ID
            _classificationRes.value = repository.angleClassifierV2(
                body,
                okhttp3.RequestBody.Companion.run { categoryId.toRequestBody("text/plain".toMediaTypeOrNull()) },
                okhttp3.RequestBody.Companion.run { (sku?.subcategoryId ?: "").toRequestBody("text/plain".toMediaTypeOrNull()) },
                SdkHolder.spyne?.angles ?: 8
            )
        }
    }

    fun loadImageAsset(context: android.content.Context, assetUrl: String?, imageView: android.widget.ImageView, placeHolder: Int) {
        com.bumptech.glide.Glide.with(context).load(assetUrl).placeholder(placeHolder).into(imageView)
    }

    // ---- shoot configuration (ShootConfigurationActivity, OverlaysFragment) ----
    var fromVideo = false
    private val shootConfigRepository = ShootConfigurationRepository(BaseApplication.context)
    val numberPlateList = MutableLiveData<ArrayList<NumberPlateDetails>>()
    val _fetchBackgroundPlans = MutableLiveData<Resource<BackgroundPlanResponse>>()
    val fetchBackgroundPlans: LiveData<Resource<BackgroundPlanResponse>> get() = _fetchBackgroundPlans

    suspend fun getUserShootConfig(userId: String, isVideo: Boolean): ShootConfiguration? =
        shootConfigRepository.getShootConsfiguration(userId, isVideo)

    /** The configuration of the SDK user for this kind of shoot, or null when none is stored. */
    suspend fun loadUserShootConfig(): ShootConfiguration? = withContext(Dispatchers.IO) {
        shootConfigRepository.getShootConsfiguration(SdkHolder.spyne?.userId.toString(), fromVideo)
    }

    suspend fun saveShootConfiguration(shootConfig: ShootConfiguration?) {
        shootConfig?.let { shootConfigRepository.saveShootConfiguration(it) }
    }

    fun fetchBackgroundPlans(shootType: String) = viewModelScope.launch {
        _fetchBackgroundPlans.value = Resource.Loading
        _fetchBackgroundPlans.value = repository.fetchBackgroundPlans(shootType)
    }

    /** The enterprise's number plates, from the "numberPlateList" of the stored category. */
    suspend fun getNumberPlateData() {
        val plates = JSONObject(loadNumberPlateCategory().data).optJSONArray("numberPlateList")?.toString()
        val list = plates?.let { Gson().fromJson<ArrayList<NumberPlateDetails>>(it, object : TypeToken<ArrayList<NumberPlateDetails>>() {}.type) }
        withContext(Dispatchers.Main) { numberPlateList.value = list ?: ArrayList() }
    }

    // ---- project and SKU ----
    val loadShootType = MutableLiveData<String>()

    /** Stores the subcategory and frames chosen for the SKU. */
    fun updateSubcategory() {
        sku?.let { appDatabase.shootDao().updateSubcategory(it) }
    }

    /** Tells the host app that the SKU now exists on the server. */
    fun onSkuCreated() {
        SdkHolder.spyne?.skuListener?.onSkuCreated(sku?.skuId.toString())
    }

    // ---- validation of uploaded pictures (shoot/data helpers) ----
    /** The SKU's stored picture for an overlay, if one was taken. */
    fun isImageExist(skuId: String, overlayId: String): Image? = appDatabase.imageDao().getImageBySkuIdAndOverlay(skuId, overlayId)

    /** The SKU's latest interior 360 picture ("360int"), or null when none was taken. */
    suspend fun getLastClickedInterior360Image(skuId: String): Image? = withContext(Dispatchers.IO) {
        appDatabase.imageDao().getImagesWithCategory(skuId, "360int").lastOrNull()
    }

    fun updateTagsData(uuid: String, tags: String) {
        viewModelScope.launch(Dispatchers.IO) { appDatabase.imageDao().updateTagsData(uuid, tags) }
    }

    // ---- the camera, the overlays and their configuration overlays ----
    val shootDimensions = MutableLiveData<com.valdanix.sdk.hotspots.data.ShootDimensions>()
    val zoomValue = MutableLiveData<Float>()
    val showCameraModeHint = MutableLiveData<Boolean>()
    var zoomFeatureFlag = Utilities.getBool(BaseApplication.context, AppConstants.ENABLE_CATALOG_ZOOM, true)
    var enableVideoCatalog = Utilities.getBool(BaseApplication.context, AppConstants.ENABLE_VIDEO_CATALOG, false)
    var defaultFrames = 8
    private var videoToCatalogFrameManager: Any? = null

    fun setVideoToCatalogFrameManager(manager: Any?) {
        videoToCatalogFrameManager = manager
    }

    /** The sections of the shoot: exterior always, interior and misc when the subcategory has them. */
    fun addSections() {
        val sections = arrayListOf(ShootSection("Exterior", overlays.size, overlays.count { it.imageClicked }, isSelected = true))
        if (interiorList.isNotEmpty()) sections.add(ShootSection("Interior", interiorList.size, interiorList.count { it.imageClicked }, shootType = CatalogShootType.INTERIOR))
        if (miscList.isNotEmpty()) sections.add(ShootSection("Misc", miscList.size, miscList.count { it.imageClicked }, shootType = CatalogShootType.MISCELLANOUS))
        sections.last().isLastItem = true
        shootSections.value = sections
    }

    /** Shows a configuration overlay at (x, y) over the screen, or hides it when it is already shown. */
    fun <T : androidx.viewbinding.ViewBinding> showHideConfigOverlay(
        activity: android.app.Activity, inflater: android.view.LayoutInflater,
        bindingInflater: (android.view.LayoutInflater) -> T, x: Double, y: Double,
        tag: String, allTags: List<String>, setupView: (T) -> Unit
    ) {
        val root = activity.findViewById<android.widget.FrameLayout>(android.R.id.content)
        allTags.filter { it != tag }.forEach { root.findViewWithTag<android.view.View>(it)?.let { v -> root.removeView(v) } }
        val existing = root.findViewWithTag<android.view.View>(tag)
        if (existing != null) {
            root.removeView(existing)
            enableCameraButton.value = true
        } else {
            val binding = bindingInflater(inflater)
            enableCameraButton.value = false
            binding.root.tag = tag
            root.addView(binding.root, android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { leftMargin = x.toInt(); topMargin = y.toInt() })
            setupView(binding)
        }
    }

    fun hideAllDynamicOverlays(activity: android.app.Activity, tagList: List<String>) {
        val layout = activity.findViewById<android.widget.FrameLayout>(android.R.id.content)
        enableCameraButton.value = true
        tagList.forEach { tag -> layout?.findViewWithTag<android.view.View>(tag)?.let { layout.removeView(it) } }
    }

    /** The exterior overlays of the shoot's subcategory and angles, from the backend. */
    suspend fun getOverlays(): Resource<OverlaysResponse> = repository.getOverlays(
        Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
        categoryDetails.value?.categoryId ?: "",
        (subCategory.value)?.prodSubCatId ?: sku?.subcategoryId ?: sentSubcategory ?: SdkHolder.spyne?.subcategoryId ?: "",
        (exteriorAngles.value ?: defaultFrames).toString()
    )

    // What the 360 interior dialog calls on this view model in the catalog flow.
    suspend fun getRicohDeviceList() {
        ricohDeviceList.clear()
        ricohDeviceList.addAll(localRepository.getRicohDeviceList())
    }

    /** Back from the 360 interior: the sections' clicked counts are taken again. */
    fun updateClickCountAndGetIndexToUpdate() = addSections()
    // ---- gallery upload: the members its screens call ----
    private val queueMutex = Mutex()

    /** Stores the picked images not stored yet under the shoot's SKU, waiting for the classification service. */
    fun queueImagesForClassification(overlayId: String) {
        val picked = selectedImagePathList.toList()
        viewModelScope.launch(Dispatchers.IO) { queueMutex.withLock {
            if (sku == null) {
                sku = Sku(UUID.randomUUID().toString(), skuName = SdkHolder.spyne?.foreignSkuId ?: "", backgroundId = backgroundId,
                    categoryId = categoryDetails.value?.categoryId ?: AppConstants.CARS_CATEGORY_ID,
                    subcategoryId = sentSubcategory ?: SdkHolder.spyne?.subcategoryId)
                insertSku()
            }
            val current = sku!!
            if (current.skuId == null) (repository.createProject(getProjectBody()) as? Resource.Success)?.value?.data?.let {
                current.projectId = it.projectId
                current.skuId = it.skusList.firstOrNull()?.skuId
                localRepository.updateSku(current)
            }
            val count = imageRepositoryV2.skuImagesCount(current.uuid)
            val images = picked.filter { !it.insertedInDB }.mapIndexed { i, item ->
                item.insertedInDB = true
                Image(UUID.randomUUID().toString(), projectId = current.projectId, skuName = current.skuName,
                    skuUuid = current.uuid, skuId = current.skuId, name = File(item.path).name, sequence = count + i + 1,
                    overlayId = overlayId, path = item.path, classificationPath = item.path,
                    imageState = com.valdanix.sdk.outputdetail.model.ImageState.CLASSIFICATION_PENDING)
            }
            appDatabase.imageDao().insertImages(images)
            updateValidationCount(current.uuid)
            // Started once the images are stored, so the service finds them (also for images added on the results).
            if (images.isNotEmpty()) BaseApplication.context?.startClassificationService("ShootViewModel")
        } }
    }

    /** Images of the shoot's SKU the classification service has not answered yet. */
    fun getValidationRemaningCount(skuId: String): Int = sku?.uuid?.let {
        imageRepositoryV2.skuImagesCount(it) - imageRepositoryV2.totalvalidationCompletedCount(it)
    } ?: 0

    /** Fills the exterior, interior, misc and others result lists from the classified images. */
    fun getPreviewImages(angles: Int, prodSubcatId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val categoryId = categoryDetails.value?.categoryId ?: AppConstants.CARS_CATEGORY_ID
            if (fetchOverlays(prodSubcatId, angles.toString()).isEmpty())
                (repository.getOverlays(Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
                    categoryId, prodSubcatId, angles.toString()) as? Resource.Success)?.value?.data?.let {
                    insertOverlays(it.onEach { o -> o.fetchAngle = angles })
                }
            val overlays = fetchOverlays(prodSubcatId, angles.toString()).map {
                Subcategory.Overlay(it.id, it.angle_name, it.display_name, it.display_thumbnail, it.frame_angle, it.type, it.angles)
            }
            classifyPreviewImages(overlays, angles, prodSubcatId)
            localRepository.getCategory()?.data?.let { JSONObject(it) }?.let {
                loadInteriorPreviews(it)
                loadMiscPreviews(it)
            }
            loadOthersPreviews()
        }
    }

    fun handleAiClassificationFaliur() = handleAiClassificationFailure()

    suspend fun updateInteriorPreviews(list: List<Interior>) = publishInteriorPreview(list)

    fun classifyImage() {
        viewModelScope.launch { ClassifyImageCoroutine(this@ShootViewModel)() }
    }

    fun getValidationResult(imageUuid: String) {
        viewModelScope.launch(Dispatchers.IO) { loadClassificationResults(imageUuid) }
    }

    fun showValidationResult(list: List<ClassificationResult>) = updateValidationResult(list)

    /** Stores the re-uploaded image with its classification, or shows why it was rejected. */
    fun handleClassificationResult() {
        val path = reUploadImagePath ?: return
        val data = ((classificationRes.value as? Resource.Success)?.value ?: return).asJsonObject.getAsJsonObject("data")
        if (data.get("classification_status")?.asString == "failed") return handleAiClassificationFailure()
        val result = data.getAsJsonObject("classification_result")
        val category = result.get("category").asString
        viewModelScope.launch(Dispatchers.IO) {
            val current = sku ?: return@launch
            appDatabase.imageDao().insertImages(listOf(Image(UUID.randomUUID().toString(), projectId = current.projectId,
                skuName = current.skuName, skuUuid = current.uuid, skuId = current.skuId, name = File(path).name, path = path,
                image_category = category, overlayId = if (category == "Exterior") result.get("overlay_id").asString else addImageOverlayId,
                classificationStatus = data.get("classification_status").asString, classificationResult = data.toString())))
            withContext(Dispatchers.Main) { updateProgress.value = true }
            refreshPreviews()
        }
    }

    /** An image of the others list takes the place the user is filling. */
    fun chooseFromOthers(image: Image) {
        image.image_category = addImageType
        image.overlayId = addImageOverlayId
        viewModelScope.launch(Dispatchers.IO) {
            localRepository.updateImage(image)
            refreshPreviews()
        }
    }

    private fun refreshPreviews() =
        SdkHolder.spyne?.angles?.let { getPreviewImages(it, SdkHolder.spyne?.subcategoryId ?: "prod_seY3vxhATCH") }

    // ---- interior and misc sections ----
    /** Asks the overlays screen for the misc hint, as startInteriorShoot does for the interior one. */
    val showMiscShots = MutableLiveData<Boolean>()

    /** The category's interior and misc shots, from its stored data ("interior" and "Misc", as the preview loaders read them). */
    suspend fun loadInteriorAndMisc() {
        val data = withContext(Dispatchers.IO) { localRepository.getCategory()?.data } ?: return
        val json = JSONObject(data)
        json.optJSONArray("interior")?.let { interiorList = Gson().fromJson(it.toString(), Array<Interior>::class.java).toList() }
        json.optJSONArray("Misc")?.let { miscList = Gson().fromJson(it.toString(), Array<Miscellaneous>::class.java).toList() }
    }

    // ---- subcategory detection and video-to-catalog frames ----
    val subcatData = MutableLiveData<Resource<com.valdanix.sdk.shoot.data.model.FetchSubcategoryResponse>>()

    /** Sends the one detection photo to the backend, which answers with the vehicle's subcategory. */
    fun fetchSubCategory(imageFile: MultipartBody.Part, vin: String, enterpriseId: String, teamId: String) {
        viewModelScope.launch {
            subcatData.value = Resource.Loading
            subcatData.value = repository.fetchSubCategory(imageFile, vin, enterpriseId, teamId)
        }
    }

    /** Drops the frames taken from the catalog video and the SKU's images, to shoot the video again. */
    fun deleteImagesAndVideoFrame() {
        viewModelScope.launch(Dispatchers.IO) { DeleteImagesAndVideoFramesCoroutine(this@ShootViewModel)() }
    }

    internal fun deleteVideoFramesDirectory() {
        File(AppConstants.CATALOG_VIDEO_DIRECTORY_PATH).listFiles()?.forEach { it.delete() }
    }

    internal fun resetDataOfAngleDetectorManager() {
        (videoToCatalogFrameManager as? com.valdanix.sdk.videoToCatalog.VideoToCatalogFrameManager)?.resetData()
    }

    /** Back to the camera's video mode, to record the catalog video again. */
    fun restoreVideoShootUI() {
        currentSwitchMode.value = "video"
    }

    fun checkToShowVideoToCatalogHint() {
        if (!Utilities.getBool(BaseApplication.context, AppConstants.SHOW_VIDEO_CATALOG_HINT, false)) showVideoCatalogHint.value = true
    }

    /** showHideConfigOverlay's twin for a dialog's own window: shows the tooltip at (x, y) in root, or hides it when shown. */
    fun <T : androidx.viewbinding.ViewBinding> showHideTooltipOnDialog(
        root: android.view.ViewGroup, inflater: android.view.LayoutInflater,
        bindingInflater: (android.view.LayoutInflater) -> T, x: Double, y: Double,
        tag: String, allTags: List<String>, setupView: (T) -> Unit
    ) {
        allTags.filter { it != tag }.forEach { root.findViewWithTag<android.view.View>(it)?.let { v -> root.removeView(v) } }
        val existing = root.findViewWithTag<android.view.View>(tag)
        if (existing != null) return root.removeView(existing)
        val binding = bindingInflater(inflater)
        binding.root.tag = tag
        root.addView(binding.root, android.widget.FrameLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { leftMargin = x.toInt(); topMargin = y.toInt() })
        setupView(binding)
    }

    /** Keeps a re-uploaded picture that the classifier placed at another angle than the one being filled. */
    internal fun updateRawOverlayImage(image: Image) = localRepository.insertOverlayImage(image)

    fun hideAllDynamicTooltipOnDialog(dialog: android.app.Dialog, tagList: List<String>) {
        val root = dialog.window?.decorView?.findViewById<android.view.ViewGroup>(android.R.id.content) ?: return
        tagList.forEach { tag -> root.findViewWithTag<android.view.View>(tag)?.let { root.removeView(it) } }
    }
}
