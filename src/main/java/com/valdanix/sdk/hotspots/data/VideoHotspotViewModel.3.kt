package com.valdanix.sdk.hotspots.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.hotspots.model.VideoShootState
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.utils.TAG
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds the choices and progress of one video hotspot shoot, and builds the Exterior, Interior and
 * Hotspot section list shown to the user.
 */
class VideoHotspotViewModel:ViewModel() {
    var otherNote: String?=null
    var videoDetails: VideoDetails?=null
    var frameImageHeight: Int?=null
    var frameImageWidth: Int?=null
    var backgroundName:String?=null
    var backgroundId:String?=null
    var backgorund: CarsBackgroundRes.Background?=null
    var isOriginal = false
    var numberPlateLogo:String?=null
    var numberPlateLogoId:String?=null
    private var sku: Sku?=null
    private var isVideoRecorded = false

    private val showConfigHint = MutableLiveData<Boolean>()

    var selectedAngle:Int = 0

    var selectedSubcategory: String = ""

    internal val _processSkuRes = MutableLiveData<Resource<ProcessSkuResV2>>()
    val processSkuRes : LiveData<Resource<ProcessSkuResV2>>
        get() = _processSkuRes

    /**
     * The list is filled on the IO dispatcher and returned after that work ends, so callers never
     * see a half-filled list.
     */
    suspend fun getVideoShootState() : List<VideoShootState> {

        val stateList =  mutableListOf<VideoShootState>()

        withContext(Dispatchers.IO){
            getVideoShootState(stateList,this@VideoHotspotViewModel)
        }

        return stateList
    }

    /**
     * The hint shows only while the stored flag is false or has never been saved.
     */
    fun checkToShowConfigHint(){
        if(!Utilities.getBool(BaseApplication.context,AppConstants.CONFIG_VIDEO_HINT,false))
            showConfigHint.value = true
    }

    fun addSections(){

        viewModelScope.launch {
            // Both lists are cleared first so that calling this again does not append duplicates.
            exteriorFocusList.clear()
            interiorList.clear()


            val sections = arrayListOf<VideoShootSection>()

            sections.add(
                VideoShootSection(
                    sectionName = "Exterior",
                    type = SectionType.VIDEO
                )
            )

            videoDetails?.let {
                val isVideoRecorded = withContext(Dispatchers.IO){
                    checkVideoRecorded(this@VideoHotspotViewModel,it)
                }

                val isVideoClassified = withContext(Dispatchers.IO){
                    checkVideoClassified(this@VideoHotspotViewModel,it)
                }

                // Exterior counts as completed only when the video is both recorded and
                // classified. With no videoDetails its status stays at the default.
                if (isVideoRecorded && isVideoClassified){
                    this@VideoHotspotViewModel.setVideoRecorded(true)

                    sections[0].status =
                        SectionStatus.COMPLETED
                }
            }

            val interiorSection = VideoShootSection(
                sectionName = "Interior",
                oldUser = false,
                type = SectionType.UPLOAD
            )

            sections.add(interiorSection)

            var isInteriorUploaded = false

            val interiorShootData = withContext(Dispatchers.IO){
                fetchSectionsResponse(this@VideoHotspotViewModel)
            }

            // The fetched text must be a JSON object. Otherwise the constructor throws inside this
            // coroutine.
            val sectionResponse =  JSONObject(interiorShootData)
            addCustomExteriorItem(exteriorFocusList)
            if(sectionResponse.has("interior")){
                val gson = Gson()
                val interior = gson.fromJson(sectionResponse.getJSONArray("interior").toString(),Array<Interior>::class.java).toList()
                val customInterior = arrayListOf<Interior>()
                addCustomInteriorItem(customInterior)

                Log.d(TAG, "addSections: ${shootList.value}")

                val userCapturedImages = shootList.value?.filter {
                    it.image_category == "Interior" || it.image_category == AppConstants.UNCLASSIFIED
                }

                // This counts both Interior and unclassified captures. It is 0 when shootList
                // holds no value.
                val uploadedImages = userCapturedImages?.size ?: 0

                userCapturedImages?.forEach {
                    // Unclassified captures become user-added interior entries, placed ahead of
                    // the server overlays.
                    if(it.image_category == AppConstants.UNCLASSIFIED){
                      val data  = Interior(
                            overlayNo = 10001,
                            overlayId = it.overlayId,
                            overlayName = it.overlayName.toString(),
                            categoryName = "",
                            categoryId = AppConstants.CARS_CATEGORY_ID,
                            subcategoryId = SdkHolder.spyne?.subcategoryId.toString(),
                            subcategoryName = "",
                            isCustomImage = false,
                            isUserAdded = true,
                            capturedImage = it.capturedImage,
                            edited_image = it.name,
                            sequence = it.sequence,
                            mandatory = it.isMandatory
                        )

                        customInterior.add(data)
                    }

                    // This copies the mandatory flag from the matching custom entry onto the
                    // capture, so the mandatory count below includes it.
                    val overlayItem =
                        customInterior.firstOrNull { item -> item.overlayId == it.overlayId }

                    overlayItem?.let { item ->
                        it.isMandatory = item.mandatory
                    }
                }

                if(userCapturedImages != null){
                    // A section that requires no mandatory images counts as fully clicked.
                    if(interiorSection.mandatoryImages == 0){
                        interiorSection.mandatoryClicked = true
                    }else{

                        interiorSection.mandatoryClicked = userCapturedImages.count {
                            it.isMandatory
                        } == interiorSection.mandatoryImages

                    }
                }


                // server overlays are numbered from 2 upwards by their position
                interior.forEachIndexed { index, it ->
                    it.sequenceNumber = index + 2
                }
                // Custom entries come first, then server overlays. For example, three server
                // overlays get sequence numbers 2, 3 and 4.
                customInterior.addAll(interior)

                interiorSection.totalImages = customInterior.size

                if(customInterior.isNotEmpty()){

                    if(interiorList.isEmpty())
                        interiorList.addAll(customInterior)

                    videoDetails?.let { video ->

                        val isInteriorImageAdded = withContext(Dispatchers.IO){
                            checkInteriorImageAdded(this@VideoHotspotViewModel,video)
                        }

                        if(isInteriorImageAdded || uploadedImages > 0)
                            isInteriorUploaded = true


                        // For example, with 5 total images the section completes only when 5
                        // captures exist and the check also passes.
                        if(isInteriorImageAdded && interiorSection.totalImages == uploadedImages){
                            interiorSection.status = SectionStatus.COMPLETED
                        }
                    }

                    sku?.let {
                        val skuId = it.skuId
                        // A stored true flag under the sku id marks Interior completed, whatever
                        // the counts.
                        if(skuId != null && Utilities.getBool(BaseApplication.context,skuId,false)){
                            sections[1].status = SectionStatus.COMPLETED
                        }
                    }
                }
            }
            
            // This reads the class property, not the local from the Exterior check, because that
            // local is scoped to its let block.
            if(!isInteriorUploaded
                && isVideoRecorded) {

                // With no sku, the preference key is the text "null".
                if(!Utilities.getBool(BaseApplication.context,sku?.skuId.toString(),false)){
                    // Exterior goes back to pending so it is picked as the selected section below.
                    sections[0].status =
                        SectionStatus.PENDING

                    val exteriorFocusShoot =
                        shootList.value?.filter { it.image_category == AppConstants.EXTERIOR_FOCUSED_CATEGORY }

                    exteriorFocusShoot?.forEach {
                        // Only custom exterior-focus captures are copied into the list.
                        if (it.isCustomImage) {
                            val data = ExteriorFocusShoot(
                                overlayNo = 10001,
                                id = 1,
                                name = it.overlayName.toString(),
                                categoryName = "",
                                categoryId = AppConstants.CARS_CATEGORY_ID,
                                subcategoryId = SdkHolder.spyne?.subcategoryId.toString(),
                                isCustomImage = false,
                                isUserAdded = true,
                                capturedImage = it.capturedImage,
                                edited_image = it.name,
                                sequence = it.sequence,
                                mandatory = it.isMandatory
                            )

                            exteriorFocusList.add(data)
                        }
                    }
                }
            }

            sections.add(
                VideoShootSection(
                    sectionName = "Hotspot",
                    type = SectionType.HOTSPOT,
                    oldUser = true
                )
            )

            // The first pending section is selected. If none is pending, Exterior is selected.
            val selectedItem = sections.firstOrNull {
                it.status == SectionStatus.PENDING
            } ?: sections[0]

            selectedItem.isSelected = true
            // viewModelScope runs on the main thread, so the value can be set directly here.
            videoSectionList.value = sections
            changeShootSection(selectedItem.type)
        }


    }

}
