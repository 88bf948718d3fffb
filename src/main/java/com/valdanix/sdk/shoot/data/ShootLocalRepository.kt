package com.valdanix.sdk.shoot.data

import com.valdanix.onboarding.LanguageDao
import com.valdanix.onboarding.LanguageData
import com.valdanix.onboarding.LanguageDataDao
import com.valdanix.sdk.GetLanguagesResponse
import com.valdanix.sdk.LanguageDataTypeConverter
import com.valdanix.sdk.hotspots.data.OverlaysResponse
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetailDao
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.shoot.repository.db.ShootDao
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.image.ImageDao
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao

/** The shoot's view of the SDK database: categories, SKUs, images and language data. */
class ShootLocalRepository(
    private val shootDao: ShootDao,
    private val skuDao: SkuDao? = null,
    val imageDao: ImageDao? = null,
    private val languageDao: LanguageDao? = null,
    private val languageDataDao: LanguageDataDao? = null,
    private val ricohThetaDeviceDetailDao: RicohThetaDeviceDetailDao? = null
) {
    /** The cached configuration of the category the SDK was started for. */
    suspend fun getCategory(): Category? = shootDao.getCategory(Spyne.categoryId.toString())

    suspend fun saveCategory(category: Category) = shootDao.saveCategory(category)

    suspend fun getLanguageData(langCode: String): LanguageData? = languageDataDao?.getLanguageData(langCode)

    suspend fun insertLanguageData(data: LanguageData) {
        languageDataDao?.insertLanguageData(data)
    }

    fun insertSku(sku: Sku) = skuDao?.insertSku(sku)

    fun updateSku(sku: Sku) = shootDao.updateSku(sku)

    fun getSkuBySkuId(skuId: String) = skuDao?.getSkuBySkuId(skuId)

    fun insertOverlays(overlays: List<OverlaysResponse.Overlays>) = shootDao.insertOverlays(overlays)

    fun getOverlays(prodSubcategoryId: String, frames: String) = shootDao.getOverlays(prodSubcategoryId, frames.toInt())

    fun getImage(uuid: String): Image? = imageDao?.getImage(uuid)

    fun updateImage(image: Image) = imageDao?.updateImage(image) ?: 0

    // Output detail: the shown images of a SKU and its frame total after a delete.
    fun getSkuImageList(skuId: String): List<Image> = imageDao?.getSkuImageList(skuId) ?: emptyList()

    fun updateSkuTotalFrameAfterDelete(skuUuid: String, totalFrames: Int) =
        skuDao?.updateSkuTotalFrameAfterDelete(skuUuid, totalFrames) ?: 0

    // The DAO's whole-row read by uuid.
    fun getSkuByUuid(uuid: String): Sku? = skuDao?.getThreeSixtyList(uuid)

    fun getSkuById(uuid: String): Sku? = shootDao.getSku(uuid)

    fun isInteriorOverlayMandatory(overlayId: Int) = shootDao.getInteriorOverlayMandatory(overlayId)

    fun updateSkuProcessed(uuid: String) = skuDao?.updateSkuProcessed(uuid)

    /** Keeps the SKU's background id and frame count, from a map with sku_uuid, bg_id and total_frames. */
    fun updateBackground(bgData: HashMap<String, Any>) = skuDao?.updateSkuBackgroundId(
        bgData["sku_uuid"].toString(), bgData["bg_id"]?.toString(), bgData["total_frames"].toString()
    )

    /** A shot of the shoot: stored and counted on its SKU. */
    fun insertImage(image: Image) = shootDao.saveImage(image)

    /** A frame taken out of the video (hotspot or catalogue frame): stored as it is, replacing one of the same uuid. */
    fun insertHotspotFrame(image: Image) = imageDao?.insertImages(listOf(image))

    fun insertVideoFrame(frame: VideoFrames) = imageDao?.insertVideoFrame(frame)

    /** The video frames of a SKU whose angle lies within ANGLE_RANGE degrees of the given angle. */
    fun getVideoFramesInRange(skuUuid: String, angle: Int): List<VideoFrames> =
        imageDao?.getVideoFramesInRange(skuUuid, angle - ANGLE_RANGE, angle + ANGLE_RANGE).orEmpty()

    fun deleteVideoFrames() = imageDao?.deleteVideoFrames()

    fun imageExistsForAngleRange(skuUuid: String, angle: Int, range: Int) =
        (imageDao?.imageCountForAngleRange(skuUuid, angle - range, angle + range) ?: 0) > 0

    fun updateImageSkuId(skuUuid: String, skuId: String) = imageDao?.updateImageSkuId(skuUuid, skuId)

    fun getImagesWithCategory(skuId: String, category: String): List<Image> =
        imageDao?.getImagesWithCategory(skuId, category).orEmpty()

    fun updateHotspotImagePathOnReselect(localPath: String, capturedImagePath: String) =
        imageDao?.updateImagePath(localPath, capturedImagePath) ?: 0

    fun getImageByImageId(imageId: String) = imageDao?.getImageByImageId(imageId)

    fun deleteImageFromDb(imageId: String) = imageDao?.deleteImageByImageId(imageId)

    fun getImageByOverlayId(overlayId: String, skuId: String) = imageDao?.getImageBySkuIdAndOverlay(skuId, overlayId)

    fun getImageByUuid(uuid: String) = imageDao?.getImage(uuid)

    fun getInt360TotalImageCount(skuUuid: String) = imageDao?.getImageCountWithCategory(skuUuid, INTERIOR_360)

    fun getInterior360Images(skuUuid: String): List<Image> =
        imageDao?.getImagesWithCategoryBySkuUuid(skuUuid, INTERIOR_360).orEmpty()

    fun getListOfImages(imageIds: List<String>): List<Image> = imageDao?.getListOfImages(imageIds).orEmpty()

    fun getExteriorFocusImages(skuUuid: String) = getExteriorFocusImageList(skuUuid)

    fun getExteriorFocusImageList(skuUuid: String): List<Image> =
        imageDao?.getImagesWithCategoryBySkuUuid(skuUuid, AppConstants.EXTERIOR_FOCUSED_CATEGORY).orEmpty()

    fun getExteriorFocusImageCount(skuUuid: String) =
        imageDao?.getImageCountWithCategory(skuUuid, AppConstants.EXTERIOR_FOCUSED_CATEGORY)

    fun getInteriorFocusImageCount(skuUuid: String) =
        imageDao?.getImageCountWithCategory(skuUuid, AppConstants.INTERIOR_FOCUSED_CATEGORY)

    fun getInteriorImageCount(skuUuid: String) = imageDao?.getImageCountWithCategory(skuUuid, INTERIOR)

    /** Whether an interior photo of the SKU (server id) is stored. */
    fun isInteriorImageAdded(skuId: String?): Boolean =
        skuId != null && imageDao?.getImagesWithCategory(skuId, INTERIOR).orEmpty().isNotEmpty()

    fun deleteImagesWithSkuUuid(skuUuid: String) = imageDao?.deleteImagesWithSkuUuid(skuUuid)

    suspend fun getRicohDeviceList(): List<RicohThetaDeviceDetail> = ricohThetaDeviceDetailDao?.getRicohDeviceList().orEmpty()

    fun deleteDeviceFromDb(networkId: String) = ricohThetaDeviceDetailDao?.deleteDeviceFromDb(networkId)

    fun updateUploadSkuTotalFrames(uuid: String, frames: Int, imagesCount: Int) =
        shootDao.updateUploadSkuTotalFrames(uuid, frames, imagesCount)

    /** How many images the SKU (server id) holds. */
    fun getTotalFrames(skuId: String): Int? = imageDao?.getImagesBySkuServerId(skuId)?.size

    /** Images of the SKU still waiting for their classification. */
    fun totalvalidationRemaningCount(skuUuid: String): Int? =
        imageDao?.let { it.skuImagesCount(skuUuid) - it.totalvalidationCompletedCount(skuUuid) }

    fun getClassificationResult(imageUuid: String) = imageDao?.getImage(imageUuid)?.classificationResult

    fun getClassifiedImages(skuId: String, category: String) = getImagesWithCategory(skuId, category)

    /** The SKU's images other than its exterior ones. */
    fun getOthersImageList(skuId: String): List<Image> = imageDao?.getImagesNotInCategory(skuId, EXTERIOR).orEmpty()

    fun updateOverlayId(uuid: String, overlayId: String, category: String) = imageDao?.updateOverlayId(uuid, overlayId, category)

    fun insertReuploadImage(image: Image) = imageDao?.insertImages(listOf(image))

    fun insertOverlayImage(image: Image) = imageDao?.insertImages(listOf(image))

    fun deleteReuploadImage(path: String) = imageDao?.deleteImageByPath(path)

    fun updateImages(images: List<Image>) = images.sumOf { updateImage(it) }

    suspend fun insertList(list: ArrayList<GetLanguagesResponse.Data>) {
        languageDao?.insertAllLanguages(LanguageDataTypeConverter().toLanguageData(list))
    }

    suspend fun getList(): ArrayList<GetLanguagesResponse.Data> {
        val converter = LanguageDataTypeConverter()
        return ArrayList(languageDao?.getAllLanguages().orEmpty().flatMap { converter.fromLanguageData(it) })
    }

    companion object {
        /** How far, in degrees, a video frame may lie from the angle asked for. */
        const val ANGLE_RANGE = 10
        const val INTERIOR = "Interior"
        const val EXTERIOR = "Exterior"
        const val INTERIOR_360 = "360int"
    }

    // ---- the gallery upload's results ----
    fun getReuploadImageForClassification(skuId: String) = getSkuImageList(skuId).lastOrNull()
}
