/*
 * Gives callers one object for reading and updating image and SKU records. Most methods pass their
 * arguments straight to the matching ImageDao call and return its result unchanged.
 * updateSubCategory and getSkuIdByUuid go to SkuDao instead. The four getRemaining methods query
 * neither DAO. No state is kept here apart from the two DAO references.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.image.ImageDao
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao

class ImagesRepoV2(val imageDao: ImageDao,val skuDao: SkuDao) {
    /**
     * Returns the stored image for this SKU and overlay pair, or null when the DAO finds none.
     */
    fun isImageExist(skuUuid: String, overlayId: String): Image? {
        return imageDao.getImage(skuUuid, overlayId)
    }

    fun updateImage(image: Image) = imageDao.updateImage(image)

    fun updateImagePathOnReclick(path: String, uuid: String) = imageDao.updateImagePathOnReClick(path, uuid)

    fun getImagesBySkuId(uuid: String) = imageDao.getImagesBySkuId(uuid)

    fun updateTagsData(uuid: String, tags: String) {
        imageDao.updateTagsData(uuid, tags)
    }

    fun getImagesPathBySkuId(uuid:String) = imageDao.getImagesPathBySkuId(uuid)

    fun totalRemainingUpload() = imageDao.totalRemainingUpload()
    /**
     * Reuses the DAO's remaining-upload count with explicit flags true and false, while
     * totalRemainingUpload calls it with no arguments.
     */
    fun totalRemainingMarkDone() = imageDao.totalRemainingUpload(true, false)

    fun getOldestImage() = imageDao.getOldestImage()

    fun getImageForClassification() = imageDao.getImageForClassification()

    /**
     * Returns a constant 0 for any uuid without touching a DAO, as do the three methods that
     * follow.
     */
    fun getRemainingAbove(uuid: String) = 0

    fun getRemainingAboveSkipped(uuid: String) = 0

    fun getRemainingBelow(uuid: String) = 0

    fun getRemainingBelowSkipped(uuid: String) = 0

    fun getTotalRemainingClassification() = imageDao.getTotalRemainingClassification()

    fun skipImage(uuid: String, toProcessAt: Long) = imageDao.skipImage(uuid, toProcessAt)

    fun markDone(uuid: String) = imageDao.markDone(uuid)

    /**
     * Both preSignedUrl and imageId must be set before this is called. If either is null, the !!
     * operators throw NullPointerException before the DAO is reached.
     */
    fun addPreSignedUrl(image: Image) =
        imageDao.addPreSignedUrl(image.uuid, image.preSignedUrl!!, image.imageId!!)

    fun markUploaded(uuid: String) = imageDao.markUploaded(uuid)

    fun markUploading(uuid: String) = imageDao.markUploading(uuid)

    fun markStatusUploaded(uuid: String) = imageDao.markStatusUploaded(uuid)

    fun markStatusQueued(uuid: String) = imageDao.markStatusQueued(uuid)

    fun totalvalidationCompletedCount(skuId: String) =
        imageDao.totalvalidationCompletedCount(skuId)

    fun skuImagesCount(skuId: String) = imageDao.skuImagesCount(skuId)

    /**
     * Passes overlayId along with the classification fields, which
     * updateInteriorClassificationResponse below does not.
     */
    fun updateClassificationResponse(
        uuid: String,
        classificationStatus: String,
        classificationResponse: String,
        category: String,
        overlayId: String
    ) = imageDao.updateClassificationResponse(
        uuid, classificationStatus, classificationResponse, category,overlayId)

    fun updateInteriorClassificationResponse(
        uuid: String,
        classificationStatus: String,
        classificationResponse: String,
        category: String
    ) = imageDao.updateInteriorClassificationResponse(uuid, classificationStatus, classificationResponse, category)

    fun updateFailedClassificationResponse(uuid: String,
                                           classificationStatus: String) = imageDao?.updateFailedClassificationResponse(uuid, classificationStatus)

    /**
     * Writes through SkuDao, so it updates the SKU record rather than any image row.
     */
    fun updateSubCategory(skuId: String, subcategoryName: String, subcategoryId: String) = skuDao.updateSubCategory(skuId, subcategoryName, subcategoryId)

    fun getImage(uuid: String) = imageDao.getImage(uuid)

    fun getSkuIdByUuid(uuid: String) = skuDao.getSkuIdByUuid(uuid)


}
