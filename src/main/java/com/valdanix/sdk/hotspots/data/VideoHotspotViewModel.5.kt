package com.valdanix.sdk.hotspots.data

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.sdk.shoot.repository.model.project.ProjectBody
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import com.valdanix.sdk.videoshoot.data.model.VideoLocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VideoHotspotViewModel : ViewModel() {

    private val TAG = VideoHotspotViewModel::class.java.simpleName

    internal lateinit var repository: ShootRepository
    internal lateinit var videoRepository: VideoLocalRepository
    internal lateinit var localRepository: ShootLocalRepository

    var videoDetails: VideoDetails? = null

    private var sku: Sku? = null
    private var selectedAngle = 6
    private var numberPlateLogoId: String? = null
    private var numberPlateLogo: String? = null
    private var isOriginal = false

    fun insertVideo(video: VideoDetails) {
        viewModelScope.launch {
            // The save runs on the IO dispatcher, and the flag is set back on the main thread only
            // after the save has finished. Observers therefore never react before the video is
            // stored.
            withContext(Dispatchers.IO) {
                videoRepository.saveVideo(video)
            }

            classificationPassed.value = true
        }
    }

    private var _createProjectRes =
        MutableLiveData<Resource<CreateProjectAndSkuRes>>()

    private fun createSku() {
        createProject(projectBody)
    }

    private fun createProject(projectBody: ProjectBody) = viewModelScope.launch {
        _createProjectRes.value = Resource.Loading
        _createProjectRes.value = repository.createProject(projectBody)
    }

    /**
     * The body is rebuilt on every read from the current sku and number-plate fields, so it
     * reflects their values at the time it is read.
     */
    val projectBody: ProjectBody
        get() {
            // When sku is null, calling toString() on the nullable fields gives the text "null"
            // rather than a null value.
            val projectData = ProjectBody.ProjectData(
                categoryId = Spyne.categoryId.toString(),
                projectId = sku?.projectId,
                projectUuid = sku?.uuid.toString(),
                project_name = sku?.skuName.toString(),
                integration_id = if (SdkHolder?.spyne?.syncProject() == true) "${SdkHolder.spyne?.foreignSkuId}_360" else null,
                project_type = "shoot_flow",
                isEnterprise = SdkHolder?.spyne?.environment,
                numberPlateLogo = numberPlateLogoId,
                numberPlateWaterMarks = numberPlateLogo,
            )

            // Location is attached only when the SDK asks for it. Latitude and longitude are sent
            // as a JSON object serialized to a string.
            if (SdkHolder?.spyne?.sendSkuLocation() == true) {
                val locationMap = JSONObject()
                locationMap.put("latitude", Spyne.latitude)
                locationMap.put("longitude", Spyne.longitude)

                projectData.locationData = ProjectBody.ProjectData.LocationData(
                    location = locationMap.toString()
                )
            }


            val skuData = ProjectBody.SkuData(
                id = sku?.skuId,
                categoryId = sku?.categoryId.toString(),
                subcategoryId = sku?.subcategoryId.toString(),
                localSkuId = sku?.uuid.toString(),
                name = sku?.skuName.toString(),
                type = "shoot_flow",
                other = sku?.imagePresent ?: 0,
                angle = selectedAngle,
                numberPlateLogo = numberPlateLogoId,
                numberPlateWaterMarks = numberPlateLogo,
                closeAngle = selectedAngle,
                closeUp = isOriginal,
                retake = 1
            )

            // Sku metadata is sent only for this one API key.
            if (Spyne.apiKey == AppConstants.CARDEKHO_API_KEY) {
                skuData.skuMetaData = ProjectBody.SkuData.SkuMeta(SdkHolder?.spyne?.metaData)
            }

            return ProjectBody(
                projectData = projectData,
                skuData = arrayListOf(skuData)

            )
        }

    private fun startExterior() {
        viewModelScope.launch {
            videoDetails?.let { video ->
                val isVideoRecorded = withContext(Dispatchers.IO) {
                    videoRepository.isVideoRecorded(video)
                }

                // A video that is already recorded skips the instructions and shows the
                // shoot-state dialog instead.
                if (isVideoRecorded) {
                    hideVideoTimer.value = true
                    showVideoShootStateDialog.value = true
                } else {
                    showCarShootInstructions.value =
                        LanguageDataParsing.getValueForAppScreenKey("gyro360Text", "shootScreen")
                }
            }
        }
    }

    var minZoomValue = 0f
    fun startInterior(showHint: Boolean = false) {
        hideVideoShootInstructions()
        showInteriorHintDialog.value = showHint
        hideVideoTimer.value = true
        enableImageShoot.value = true
        // Each entry into the interior shoot resets zoom to minZoomValue.
        pinchListener?.setZoom(minZoomValue)

        videoSectionList.value?.let { sections ->

            val selectedSection = sections
                .firstOrNull { it.isSelected }

            // The current section is marked completed and selection moves to the UPLOAD section.
            // If there is no UPLOAD section, the current one is still deselected and nothing is
            // selected. A section that is already UPLOAD is left unchanged.
            if (selectedSection != null && selectedSection?.type != SectionType.UPLOAD) {
                selectedSection.isSelected = false
                selectedSection.status = SectionStatus.COMPLETED

                sections.firstOrNull { section -> section.type == SectionType.UPLOAD }?.let {
                    it.isSelected = true
                    // A new list instance is published, so observers receive a different object
                    // than the one they already hold.
                    ArrayList<VideoShootSection>().apply {
                        addAll(sections)
                        videoSectionList.value = this
                    }
                }
            }

            //get not clicked image
            shootList.let { list ->
                if (list.value != null) {
                    interiorList.forEachIndexed { currentIndex, data ->

                        //mark as clicked if already clicked by any way
                        list.value?.let {
                            // Hotspot frames, "360int" and exterior-focused shots share overlay
                            // ids but do not count as clicked interior images.
                            val matchingObject = it.firstOrNull { shootData ->
                                shootData.overlayId == data.overlayId && shootData.image_category != AppConstants.HOTSPOT_FRAME && shootData.image_category != "360int" && shootData.image_category != AppConstants.EXTERIOR_FOCUSED_CATEGORY
                            }

                            if (matchingObject != null) { // Set imageClicked property of the matching object to true
                                data.imageClicked = true
                                // A path that is already set is kept, and the captured image is
                                // only a fallback.
                                if (data.imagePath == null)
                                    data.imagePath = matchingObject.capturedImage
                            }
                        }

                    }
                    // The first interior that is neither selected nor clicked comes next. If every
                    // one is done, selection falls back to the first. An empty list leaves
                    // selectedInterior untouched.
                    val nextInterior = interiorList.firstOrNull { !it.isSelected && !it.imageClicked }


                    if (nextInterior == null && interiorList.size > 0) {
                        selectedInterior.value = interiorList[0]
                    } else if (nextInterior != null) {
                        selectedInterior.value = nextInterior
                    }
                } else {

                    // With no shoot data yet, the first interior is both marked selected and
                    // published.
                    if (interiorList.isNotEmpty() && interiorList.size > 0) {
                        interiorList?.get(0)?.isSelected = true
                        selectedInterior.value = interiorList[0]
                    }
                }
            }

        }


    }

    fun hideVideoShootInstructions() {
        hideCarShootInstructions.value = true
        // Clearing the text as well as hiding stops the instructions from being shown again from a
        // stale value.
        showCarShootInstructions.value = null
    }

    fun startHotspot() {
        hideVideoShootInstructions()
        hideVideoTimer.value = true
        startHotspotFlow.value = true

        videoSectionList.value?.let { sections ->

            val selectedSection = sections
                .firstOrNull { it.isSelected }
            Log.d(TAG, "startHotspot: ${selectedSection?.let { objectToString(it) }}")

            // The same section switch as for interior, but toward the HOTSPOT section.
            if (selectedSection != null && selectedSection.type != SectionType.HOTSPOT) {
                selectedSection.isSelected = false
                selectedSection.status = SectionStatus.COMPLETED

                sections.firstOrNull { section -> section.type == SectionType.HOTSPOT }?.let {
                    it.isSelected = true
                    ArrayList<VideoShootSection>().apply {
                        addAll(sections)
                        videoSectionList.value = this
                    }
                }
            }
        }
    }

    fun startInteriorHotspot() {
        hideVideoShootInstructions()

        hideVideoTimer.value = true
        startInteriorHotspotFlow.value = true

        videoSectionList.value?.let { sections ->

            val selectedSection = sections
                .firstOrNull { it.isSelected }

            Log.d(TAG, "startHotspot: ${selectedSection?.let { objectToString(it) }}")
            // Interior hotspots also switch to the HOTSPOT section.
            if (selectedSection != null && selectedSection.type != SectionType.HOTSPOT) {
                selectedSection.isSelected = false
                selectedSection.status = SectionStatus.COMPLETED

                sections.firstOrNull { section -> section.type == SectionType.HOTSPOT }?.let {
                    it.isSelected = true
                    ArrayList<VideoShootSection>().apply {
                        addAll(sections)
                        videoSectionList.value = this
                    }
                }
            }
        }
    }

    fun updateVideoPath() {
        videoDetails?.let {
            // videoPath must be set before this call, or the !! throws.
            videoRepository.updateVideoPath(it.uuid, it.videoPath!!)
        }
    }

    fun updateSkuIdOfHotspotFrames() {
        sku?.let {
            // skuId must already be assigned to the sku, or the !! throws.
            localRepository.updateImageSkuId(it.uuid, it.skuId!!)
        }
    }

    fun updateVideoClassifierStatus() {
        videoDetails?.let {
            videoRepository.updateVideoClassifierStatus(it.uuid, it.isClassifierPassed)
        }
    }

    fun videoUpload(): Boolean {
        // A null videoDetails queries with the text "null" as the uuid.
        return videoRepository.isVideoUploaded(videoDetails?.uuid.toString())
    }

}
