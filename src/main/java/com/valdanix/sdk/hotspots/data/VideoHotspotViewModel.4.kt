package com.valdanix.sdk.hotspots.data

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.utils.TAG
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import com.valdanix.sdk.videoshoot.data.model.VideoLocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONObject

// Holds the selected SKU and repositories, adds custom shoot items, tracks clicked images
// and section progress, and starts the video, pre-signed image and hotspot detection work.
class VideoHotspotViewModel : ViewModel() {

    private var sku: Sku? = null
    private val TAG = "VideoHotspotViewModel"

    val repository = ShootRepository()
    val localRepository = ShootLocalRepository()
    val videoRepository = VideoLocalRepository()

    private val shootList = MutableLiveData<ArrayList<ShootData>>()
    private val videoSectionList = MutableLiveData<ArrayList<VideoShootSection>>()

    private val checkAllMandatoryClicked = MutableLiveData<Boolean>()
    private val showVideoShootStateDialog = MutableLiveData<Boolean>()

    /**
     * UPLOAD and HOTSPOT both only show the state dialog.
     */
    private fun changeShootSection(type: SectionType) {
        when(type) {
            SectionType.VIDEO -> startExterior()
            SectionType.UPLOAD -> showVideoShootStateDialog.value = true
            SectionType.HOTSPOT -> showVideoShootStateDialog.value = true
            else -> {}
        }
    }

    fun addCustomExteriorItem(
        exteriorFocusList: MutableList<ExteriorFocusShoot>
    ) {
        var shoot = ExteriorFocusShoot(
            position = 10001,
            parentId = 1,
            image_category = AppConstants.CUSTOM,
            image_type = "",
            categoryId = AppConstants.CARS_CATEGORY_ID,
            subCategoryId = SdkHolder.spyne?.subcategoryId.toString(),
            activeStatus = false,
            isMandatory = false,
            sequence = null,
            title = "",
            level = 1,
            clicked = false
        )

        exteriorFocusList.add(shoot)
    }

    fun addCustomInteriorItem(
        interiorList: ArrayList<Interior>
    ) {
        var interiorCustomOverlay = Interior(
            10001,
            0,
            AppConstants.CUSTOM,
            "",
            AppConstants.CARS_CATEGORY_ID,
            SdkHolder.spyne?.subcategoryId.toString(),
            "",
            false,
            false,
            null,
            "",
            0,
            false
        )

        interiorList.add(interiorCustomOverlay)
    }

    private lateinit var exteriorFocusList : List<ExteriorFocusShoot>
    private lateinit var interiorList : List<Interior>

    fun updateClickCountAndGetIndexToUpdate() {

        // Nothing happens without sections, and only the first selected section is checked (see
        // the break).
        for(video in videoSectionList.value ?: return) {
            if(video.isSelected()) {

                if(video.type != SectionType.VIDEO) {

                    shootList.value?.filter { it.image_category == "Interior" }?.let {
                            // An exact match is needed: with totalImages 5, five "Interior" images
                            // give true but six give false.
                            video.allClicked = it.size == video.totalImages
                            Log.d(
                                TAG,
                                "clickedImageCount" + it.size + " " + it.size + " " + video.totalImages
                            )

                            video.mandatoryClicked =it.count { it.isMandatory } == video.mandatoryImages

                        }

                    // This flag is only ever set to true here, never reset.
                    if(video.mandatoryClicked) {
                        checkAllMandatoryClicked.value = true
                    }

                    if(video.allClicked) {
                        val ext = shootList.value?.firstOrNull { it.image_category == "360int" }

                    }
            }
                break
            }
        }
    }

    fun setVideoDetails(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setVideoDetails(videoRepository.getVideo(uuid))
        }
    }

    fun setProjectAndSkuData(skuUuid: String) {

        // The list is created here, on the calling thread, because the IO coroutine below only
        // adds to it through a null-safe call and would otherwise add nothing.
        shootList.value = shootList.value ?: ArrayList()

        viewModelScope.launch(Dispatchers.IO) {
            // The SKU must be set before the clicked images are read, since they are looked up by
            // its uuid; a null SKU turns into the id "null".
            setSku(localRepository.getSkuById(skuUuid))
            setClickedImages()
        }
    }

    fun getPreSignedImage() = viewModelScope.launch {
        try {
            get_focusPreSignedRes().value = Resource.Loading
            val image = withContext(Dispatchers.IO) { loadImage() }

            // The name must have at least four "_"-separated parts; its second part is replaced by
            // the SKU id and any parts after the fourth are dropped, so "a_b_c_d_e" becomes
            // "a_<skuId>_c_d". Fewer parts throw, and the catch below leaves the Loading state in
            // place.
            val name = image.name.split("_").toMutableList()
            name[1] = image.skuId.toString()
            image.name =  "${name[0]}_${name[1]}_${name[2]}_${name[3]}"

            val preSignedUrl = repository.getPreSignedUrl("Direct", image)

            // The URL and image id are stored and saved only on success; a failed result is still
            // posted below.
            if (preSignedUrl is Resource.Success) {

                image.preSignedUrl = preSignedUrl.value.data.presignedUrl
                image.imageId = preSignedUrl.value.data.imageId

                withContext(Dispatchers.IO) { applyPreSigned(image) }
            }

            get_focusPreSignedRes().value = preSignedUrl
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "getPreSignedImage: $Unit")
        }
    }

    private fun setClickedImages() {
        // Images are loaded only into an empty list, so repeated calls don't add duplicates.
        if (shootList.value == null || shootList.value?.isEmpty() == true) {
            getImagesbySkuId(sku?.uuid.toString())?.forEach {

                var isCustomImage = false
                var overlayName:String? = null
                if (it != null) {
                    try {
                        // Both flags come from debugData JSON; missing keys or bad JSON leave
                        // isCustomImage false and overlayName null.
                        if (it.debugData != null && it.debugData.isNotEmpty()) {
                            val metaData = JSONObject(it?.debugData)
                            if (metaData.has("isCustomImage")) {
                                isCustomImage = metaData.getBoolean("isCustomImage")
                            }

                            overlayName = if (metaData.has("overlayName")) {
                                metaData.getString("overlayName")
                            } else {
                                null
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                val shootData = ShootData(
                    uri = if (it?.path.isNullOrEmpty()) it?.input_image_lres_url else it?.path,
                    projectId = it?.projectId.toString(),
                    skuId = it?.skuUuid.toString(),
                    image_category = it?.image_category,
                    team_id = Utilities.getPreference(
                        BaseApplication.context,
                        AppConstants.AUTH_KEY
                    ).toString(),
                    overlayId = it?.overlayId?.toInt() ?: 0,
                    sequence = it?.sequence,
                    angle = it?.angle,
                    name = it?.name,
                    isMandatory = localRepository.isInteriorOverlayMandatory(it?.overlayId?.toInt()!!),
                    isCustomImage = isCustomImage,
                    overlayName = overlayName

                )
                // These images were already stored, so they count as clicked.
                shootData.imageClicked = true
                shootList.value?.add(shootData)
            }
        }
    }

    suspend fun insertSku() {

        sku?.teamId = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.TEAM_ID
        )

        // Needs a SKU already set, or this throws.
        localRepository.insertSku(sku!!)
    }

    fun createProjectAndSku() {
        viewModelScope.launch(Dispatchers.Main) {
            createSku()
        }
    }

    private val videoShootRepository = VideoShootRepository()

    fun detectAutomaticHotspot(
        imageFile: MultipartBody.Part
    ) = viewModelScope.launch {
        // Loading is posted first so observers can show progress until the result replaces it.
        get_detectAutomaticHotspot().value = Resource.Loading
        get_detectAutomaticHotspot().value = videoShootRepository.detectAutomaticHotspot(imageFile)
    }
}
