package com.valdanix.sdk.hotspots.data

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.getUuid
import com.valdanix.sdk.hotspots.model.ExteriorFocusShoot
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.objectToString
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.data.model.Interior
import com.valdanix.sdk.shoot.data.model.ShootData
import com.valdanix.sdk.shoot.data.model.Swipe
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoHotspotViewModel : ViewModel() {

    internal lateinit var imageRepositoryV2: ImagesRepoV2
    internal lateinit var localRepository: ShootLocalRepository
    private var imageCreationData: ImageCreationData? = null

    private var interiorList : MutableList<Interior>?= null
    private var exteriorFocusList : MutableList<ExteriorFocusShoot>? = null
    private lateinit var TAG : String
    private val videoSectionList: MutableLiveData<ArrayList<VideoShootSection>> = MutableLiveData()
    private val shootList: MutableLiveData<ArrayList<ShootData>> = MutableLiveData(arrayListOf())
    private var sku: Sku?= null
    private var lastImageUuid : String? = null
    private val selectedInterior: MutableLiveData<Interior> = MutableLiveData()
    private val selectedExteriorFocus: MutableLiveData<ExteriorFocusShoot> = MutableLiveData()

    /**
     * Does nothing when no sku is set. Otherwise it marks the sku processed and saves its
     * background data.
     */
    fun updateProjectSkuStatus() {
        sku?.let {
            localRepository.updateSkuProcessed(it.uuid)

            val bgData = hashMapOf<String, Any>()
            bgData["sku_uuid"] = it.uuid
            // When the sku has no totalFrames, 72 is sent.
            bgData["total_frames"] = sku?.totalFrames ?: 72
            sku?.processDataMap?.let {
                // This is sent only when processDataMap exists. A missing "backgroundId" key is
                // sent as the text "null".
                bgData["bg_id"] = it["backgroundId"].toString()
            }
            localRepository.updateBackground(bgData)
        }
    }

    suspend fun insertImage(shootData: ShootData) {

        val skuDb = sku?.skuId?.let {
            isImageExist(it, shootData.overlayId.toString())
        }

        // A null result, whether from no matching row or from a missing sku or skuId, counts as a
        // new image. Only then do imagesCount and totalFrames grow by one. A reshoot of an
        // existing overlay leaves both counts unchanged.
        if (skuDb == null) {
            sku?.imagesCount?.let { sku?.imagesCount = it + 1 }
            sku?.totalFrames?.let { sku?.totalFrames = it + 1 }
        }

        val f = File(shootData.capturedImage)

        try {
            var fs = File("/storage/emulated/0/DCIM/SpyneC/")
            fs.mkdirs()

            if (File("/storage/emulated/0/DCIM/SpyneC/").isDirectory) {
                // Naming the file by current milliseconds gives each capture its own copy. Any
                // existing file of that name is replaced.
                fs = File("/storage/emulated/0/DCIM/SpyneC/" + System.currentTimeMillis() + ".jpg")
                if (fs.exists()) fs.delete()
                fs.createNewFile()

                f.copyTo(fs, true)

                BaseApplication.context?.let {
                    captureEvent(it, Events.IMAGE_COMPRESSED, hashMapOf(
                        "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                        "sku_id" to shootData.sku_id,
                        "requestFile" to f,
                        "compressedFile" to fs,
                        "image" to shootData.capturedImage,
                    ))
                }

                // Repointed to the copy only after the copy succeeded, so the stored path refers
                // to the copied file.
                shootData.capturedImage = fs.path
            }

        } catch (e: java.lang.Exception) {
            BaseApplication.context?.let {
                captureEvent(it, Events.IMAGE_COMPRESSED_EXCEPTION, hashMapOf(
                    "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                    "sku_id" to shootData.sku_id,
                    "path" to shootData.capturedImage,
                    "exception" to e,
                    "message" to e.localizedMessage,
                    "image" to shootData,
                ))
            }
            e.printStackTrace()
        }

        captureEvent(BaseApplication.context, "Insert Image call", hashMapOf(
            "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
            "sku_id" to shootData.sku_id,
            "data" to Gson().toJson(shootData),
            "image_creation_data" to imageCreationData?.let { objectToString(it) }
        ))

        // A name that already has an extension is kept as is. Otherwise the captured file's
        // extension is appended: name "front" with path ".../x.jpg" gives "front.jpg".
        val imageName = if (shootData.name.contains(".")) {
            shootData.name
        } else {
            shootData.name + "." + f.path.substringAfterLast(".")
        }


        if (skuDb == null) {
            val image = Image(
                uuid = getUuid().also { lastImageUuid = it },
                projectId = sku?.projectId,
                skuUuid = sku?.uuid,
                skuId = sku?.skuId,
                category = shootData.image_category,
                shootType = sku?.skuName,
                imageSequence = shootData.sequence,
                flag = shootData.overlayId.toString(),
                path = shootData.capturedImage,
                angle = shootData.angle,
                meta = shootData.meta,
                skuMeta = shootData.skuMeta,
                name = imageName,
                debugData = shootData.debugData
            )

            localRepository.insertImage(image)
            captureEvent(BaseApplication.context, "Image Inserted", hashMapOf(
                "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                "sku_id" to shootData.sku_id,
                "data" to Gson().toJson(shootData),
                "image_creation_data" to imageCreationData?.let { objectToString(it) }
            ))
        } else {
            // lastImageUuid always ends up holding the uuid of the row just written, whether new
            // or existing.
            lastImageUuid = skuDb.uuid

            // These fields are reset so the existing row is handled again as a fresh capture. It
            // is marked not uploaded and not done, gets a new processing time, and goes back to
            // the default presigned URL. Its uuid and other identity fields are kept.
            skuDb.apply {
                path = shootData.capturedImage
                toProcessAT = System.currentTimeMillis()
                isUploaded = false
                isMarkedDone = false
                reclick = true
                reshoot = false
                preSignedUrl = AppConstants.DEFAULT_PRESIGNED_URL
                debugData = shootData.debugData
                skuMeta = shootData.skuMeta
            }

            imageRepositoryV2.updateImage(skuDb)
            captureEvent(BaseApplication.context, "Image Updated", hashMapOf(
                "enterprise_sku_name" to SdkHolder.spyne?.foreignSkuId.toString(),
                "sku_id" to shootData.sku_id,
                "data" to Gson().toJson(shootData),
                "image_creation_data" to imageCreationData?.let { objectToString(it) }
            ))
        }
        // LiveData values must be set on the main thread, while this suspend function may run
        // elsewhere.
        withContext(Dispatchers.Main) {
            startUploadService.value = true
        }
    }

    fun onSwipe(swipe: Swipe) {
        interiorList?.let { list ->
            selectedInterior.value?.let {
                val currentIndex = list.indexOf(it)

                try {
                    // LEFT moves forward and RIGHT moves back. At either end the selection stays
                    // put. If the selected item is not in the list, indexOf gives -1 and LEFT
                    // selects index 0.
                    if (swipe == Swipe.LEFT && currentIndex < list.size - 1) {
                        selectedInterior.value = list.get(currentIndex + 1)
                    }
                    if (swipe == Swipe.RIGHT && currentIndex > 0) {
                        selectedInterior.value = list.get(currentIndex - 1)
                    }
                    captureEvent(BaseApplication.context, "swipe_feature", hashMapOf(
                        AppConstants.EVENT to AppConstants.CLICK
                    ))
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Returns null when no image matches this sku and overlay. insertImage treats null as a new
     * image.
     */
    fun isImageExist(skuUuid: String, overlayId: String): Image? {
        return imageRepositoryV2.isImageExist(skuUuid, overlayId)
    }

    fun chooseNextStep(imagePath: String, isInterior: Boolean = true) {
        if (isInterior) {
            interiorList?.let {
                // The current item is marked clicked and stored with its image path before the
                // search, so the search never returns it.
                val currentItemIndex = it.indexOf(selectedInterior.value)
                Log.i("customSelection", "currentItemIndex -> " + currentItemIndex)
                selectedInterior.value?.let {
                    it.imageClicked = true
                    it.imagePath = imagePath
                    this.interiorList?.set(currentItemIndex, it)
                }

                var nextItem: Interior? = null

                // Forward search picks the first unclicked item after the current one.
                if (currentItemIndex + 1 <= it.size - 1)
                    for (index in (currentItemIndex + 1)..(it.size - 1)) {
                        if (!it[index].imageClicked) {
                            nextItem = it[index]
                            break
                        } else {
                            continue
                        }
                    }

                nextItem?.let {
                    selectedInterior.value = it
                } ?: run {
                    // Wrap-around scan starts at index 1, not 0, so the first item is never picked
                    // here even if it is unclicked. For a list of size 1 or 0 the range is empty.
                    for (index in 1..(this.interiorList!!.size - 1)) {
                        if (!this.interiorList!![index].imageClicked) {
                            nextItem = this.interiorList!![index]
                            break
                        } else {
                            continue
                        }
                    }

                    nextItem?.let {
                        selectedInterior.value = it
                    }
                }

                // Every item is clicked. If the selected section is allClicked and a "360int"
                // shoot exists, control passes to updateClickCountAndGetIndexToUpdate and the
                // selection is left unchanged. Otherwise selection falls back to index 1.
                if (nextItem == null) {

                    Log.d(TAG, "chooseNextStep: ${videoSectionList.value?.find { it.isSelected }
                        ?.let { objectToString(it) }}")
                    Log.d(TAG, "chooseNextStep: ${shootList.value?.find { it.image_category == "360int" }
                        ?.let { objectToString(it) }}")

                    videoSectionList.value?.find { it.isSelected }?.let { section ->
                        if (section.allClicked) {
                            shootList.value?.find { it.image_category == "360int" }?.let {
                                updateClickCountAndGetIndexToUpdate()
                                return
                            }
                        }
                    }

                    if (this.interiorList!!.size > 1)
                        selectedInterior.value = this.interiorList!!.get(1)
                }
            }
        } else {
            // Same flow as the interior branch, applied to exterior focus shots and their
            // selection.
            exteriorFocusList?.let { list ->
                val currentItemIndex = list.indexOf(selectedExteriorFocus.value)
                selectedExteriorFocus.value?.let {
                    it.imageClicked = true
                    it.imagePath = imagePath
                    this.exteriorFocusList?.set(currentItemIndex, it)
                }
                var nextItem: ExteriorFocusShoot? = null

                if (currentItemIndex + 1 <= list.size - 1)
                    for (index in (currentItemIndex + 1)..(list.size - 1)) {
                        if (!list[index].imageClicked) {
                            nextItem = list[index]
                            break
                        } else {
                            continue
                        }
                    }

                nextItem?.let {
                    selectedExteriorFocus.value = it
                } ?: run {
                    for (index in 1..(this.exteriorFocusList!!.size - 1)) {
                        if (!this.exteriorFocusList!![index].imageClicked) {
                            nextItem = this.exteriorFocusList!![index]
                            break
                        } else {
                            continue
                        }
                    }

                    nextItem?.let {
                        selectedExteriorFocus.value = it
                    }
                }

                if (nextItem == null) {
                    videoSectionList.value?.find { it.isSelected }?.let { section ->
                        if (section.allClicked) {
                            shootList.value?.find { it.image_category == "360int" }?.let {
                                updateClickCountAndGetIndexToUpdate()
                                return
                            }
                        }
                    }

                    if (this.exteriorFocusList!!.size > 1)
                        selectedExteriorFocus.value = this.exteriorFocusList!!.get(1)
                }
            }
        }
    }

}
