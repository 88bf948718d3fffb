/*
 * Room access to the image table and the VideoFrames table. Images are found by the local skuUuid,
 * the server skuId, uuid, imageId, path or overlay. Some of these queries skip hidden rows and
 * others do not. The upload queries select the next due image, push it back with a later due time,
 * and record the presigned URL, state and uploaded flag. The classification queries pick images in
 * CLASSIFICATION_PENDING and set them back to QUEUED with their result. Updates and deletes return
 * the number of rows they touched.
 */
package com.valdanix.sdk.shoot.repository.model.image

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.valdanix.sdk.hotspots.model.VideoFrames

@Dao
interface ImageDao {
    /**
     * REPLACE means an entry whose uuid already exists replaces that row. The returned rowids
     * follow the order of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImages(list: List<Image>): List<Long>

    /**
     * Stores the server's images of a SKU under its local uuid: an image already held (same
     * imageId) is replaced in place, a new one is keyed by its imageId.
     */
    @Transaction
    fun insertImagesWithCheck(list: List<Image>, skuUuid: String) {
        // Each image is moved under skuUuid. The imageId lookups all run before the insert, so
        // they see rows stored earlier but not other entries of this list.
        list.forEach { image ->
            image.skuUuid = skuUuid
            val local = image.imageId?.let { getImageByImageId(it) }
            // The key is the uuid of a row already holding this imageId, else the imageId, else
            // the incoming uuid. For example, "i7" held under "u1" keeps "u1", so REPLACE
            // overwrites that row, while an unknown "i8" gets uuid "i8".
            image.uuid = local?.uuid ?: image.imageId ?: image.uuid
        }
        insertImages(list)
    }

    /**
     * If several rows share the imageId, the one returned is not fixed.
     */
    @Query("SELECT * FROM image WHERE imageId = :imageId LIMIT 1")
    fun getImageByImageId(imageId: String): Image?

    @Query("SELECT * FROM image WHERE skuUuid = :skuUuid AND isHidden = 0 ORDER BY sequence")
    fun getImagesBySkuId(skuUuid: String): List<Image>

    /** The SKU's images that the output shows: those deleted from it stay hidden. */
    @Query("SELECT * FROM image WHERE skuUuid = :skuUuid AND isHidden = 0 ORDER BY sequence")
    fun getImagesBySkuUuid(skuUuid: String): List<Image>

    /**
     * Null when no row has that uuid.
     */
    @Query("SELECT * FROM image WHERE uuid = :uuid")
    fun getImage(uuid: String): Image?

    @Update
    fun updateImage(image: Image): Int

    /**
     * Hides the rows rather than deleting them. They drop out of the queries that filter on
     * isHidden = 0 but still appear in the others, such as skuImagesCount.
     */
    @Query("UPDATE image SET isHidden = 1 WHERE imageId IN (:imageIds)")
    fun hideImagesInDB(imageIds: List<String>): Int

    /**
     * An overload of getImage that matches by SKU and overlay; with several matches, the one
     * returned is not fixed.
     */
    @Query("SELECT * FROM image WHERE skuUuid = :skuUuid AND overlayId = :overlayId LIMIT 1")
    fun getImage(skuUuid: String, overlayId: String): Image?

    @Query("UPDATE image SET path = :path WHERE uuid = :uuid")
    fun updateImagePathOnReClick(path: String, uuid: String): Int

    @Query("UPDATE image SET tags = :tags WHERE uuid = :uuid")
    fun updateTagsData(uuid: String, tags: String): Int

    /**
     * Includes hidden images, unlike getImagesBySkuId.
     */
    @Query("SELECT path FROM image WHERE skuUuid = :uuid ORDER BY sequence")
    fun getImagesPathBySkuId(uuid: String): List<String>

    /**
     * With the defaults, it counts the images of every SKU that are neither uploaded nor marked
     * done.
     */
    @Query("SELECT COUNT(*) FROM image WHERE isUploaded = :isUploaded AND isMarkedDone = :isMarkedDone")
    fun totalRemainingUpload(isUploaded: Boolean = false, isMarkedDone: Boolean = false): Int

    /**
     * Picks the next image that is not uploaded, not waiting for classification, and due. Higher
     * priority comes first, then the earliest due time. For example, with priority 2 and priority
     * 0 both due, the priority 2 image is returned even if it fell due later.
     */
    @Query("SELECT * FROM image WHERE isUploaded = 0 AND imageState != :pending AND toProcessAT <= :currentTime ORDER BY priority DESC, toProcessAT LIMIT 1")
    fun getOldestImage(currentTime: Long = System.currentTimeMillis(), pending: String = "CLASSIFICATION_PENDING"): Image?

    @Query("SELECT * FROM image WHERE imageState = :pending ORDER BY createdAt LIMIT 1")
    fun getImageForClassification(pending: String = "CLASSIFICATION_PENDING"): Image?

    @Query("SELECT COUNT(*) FROM image WHERE imageState = :pending")
    fun getTotalRemainingClassification(pending: String = "CLASSIFICATION_PENDING"): Int

    /**
     * Sets a new due time and counts the retry, so getOldestImage passes this image over until
     * that time.
     */
    @Query("UPDATE image SET toProcessAT = :toProcessAt, retryCount = retryCount + 1 WHERE uuid = :uuid")
    fun skipImage(uuid: String, toProcessAt: Long): Int

    @Query("UPDATE image SET isMarkedDone = :isMarkedDone WHERE uuid = :uuid")
    fun markDone(uuid: String, isMarkedDone: Boolean = true): Int

    /**
     * Stores the server's imageId, the key that insertImagesWithCheck, hideImagesInDB and
     * deleteImageByImageId match on.
     */
    @Query("UPDATE image SET preSignedUrl = :preSignedUrl, imageId = :imageId WHERE uuid = :uuid")
    fun addPreSignedUrl(uuid: String, preSignedUrl: String, imageId: String): Int

    /**
     * isUploaded is the column that getOldestImage and totalRemainingUpload filter on. The
     * imageState updates below write a different column.
     */
    @Query("UPDATE image SET isUploaded = :isUploaded WHERE uuid = :uuid")
    fun markUploaded(uuid: String, isUploaded: Boolean = true): Int

    @Query("UPDATE image SET imageState = :state WHERE uuid = :uuid")
    fun markUploading(uuid: String, state: String = "UPLOADING"): Int

    @Query("UPDATE image SET imageState = :state WHERE uuid = :uuid")
    fun markStatusUploaded(uuid: String, state: String = "UPLOADED"): Int

    @Query("UPDATE image SET imageState = :state WHERE uuid = :uuid")
    fun markStatusQueued(uuid: String, state: String = "QUEUED"): Int

    /**
     * Counts the SKU's images, by local uuid, that have any classification status.
     */
    @Query("SELECT COUNT(*) FROM image WHERE skuUuid = :skuId AND classificationStatus IS NOT NULL")
    fun totalvalidationCompletedCount(skuId: String): Int

    @Query("SELECT COUNT(*) FROM image WHERE skuUuid = :skuId")
    fun skuImagesCount(skuId: String): Int

    /**
     * Each classification update sets imageState to QUEUED, which takes the image out of the
     * pending set that getImageForClassification reads. This one also takes the classified
     * category and overlay.
     */
    @Query("UPDATE image SET imageState = 'QUEUED', classificationStatus = :classificationStatus, classificationResult = :classificationResponse, image_category = :category, overlayId = :overlayId WHERE uuid = :uuid")
    fun updateClassificationResponse(uuid: String, classificationStatus: String, classificationResponse: String, category: String, overlayId: String): Int

    /**
     * The interior form keeps the stored overlayId.
     */
    @Query("UPDATE image SET imageState = 'QUEUED', classificationStatus = :classificationStatus, classificationResult = :classificationResponse, image_category = :category WHERE uuid = :uuid")
    fun updateInteriorClassificationResponse(uuid: String, classificationStatus: String, classificationResponse: String, category: String): Int

    /**
     * The failed form keeps both category and overlay and records only the status.
     */
    @Query("UPDATE image SET imageState = 'QUEUED', classificationStatus = :classificationStatus WHERE uuid = :uuid")
    fun updateFailedClassificationResponse(uuid: String, classificationStatus: String): Int

    /**
     * Matches the server skuId and skips hidden images.
     */
    @Query("SELECT * FROM image WHERE skuId = :skuId AND isHidden = 0 ORDER BY sequence")
    fun getSkuImageList(skuId: String): List<Image>

    @Query("SELECT COUNT(*) FROM image WHERE skuId = :skuId AND isUploaded = 1")
    fun getUploadedImageCount(skuId: String): Int

    /** The images still waiting to go up, oldest first. */
    @Query("SELECT * FROM image WHERE isUploaded = 0 ORDER BY createdAt")
    fun getUploadedImage(): List<Image>

    /**
     * The uploaded image with the lowest sequence, or null when none is uploaded.
     */
    @Query("SELECT * FROM image WHERE skuId = :skuId AND isUploaded = 1 ORDER BY sequence LIMIT 1")
    fun getFirstUploadedImage(skuId: String): Image?

    /** How many of the SKU's images are uploaded or still queued for upload. */
    @Query("SELECT COUNT(*) FROM image WHERE skuId = :skuId AND (isUploaded = 1 OR imageState = 'QUEUED')")
    fun getSkuUploadedOrQueued(skuId: String): Int

    /**
     * Matches by the server skuId; the next query does the same by the local skuUuid.
     */
    @Query("SELECT * FROM image WHERE skuId = :skuId AND image_category = :category ORDER BY sequence")
    fun getImagesWithCategory(skuId: String, category: String): List<Image>

    @Query("SELECT * FROM image WHERE skuUuid = :skuUuid AND image_category = :category ORDER BY sequence")
    fun getImagesWithCategoryBySkuUuid(skuUuid: String, category: String): List<Image>

    @Query("SELECT COUNT(*) FROM image WHERE skuUuid = :skuUuid AND image_category = :category")
    fun getImageCountWithCategory(skuUuid: String, category: String): Int

    @Query("SELECT * FROM image WHERE skuId = :skuId ORDER BY sequence")
    fun getImagesBySkuServerId(skuId: String): List<Image>

    @Query("SELECT * FROM image WHERE skuId = :skuId AND overlayId = :overlayId LIMIT 1")
    fun getImageBySkuIdAndOverlay(skuId: String, overlayId: String): Image?

    @Query("SELECT * FROM image WHERE imageId IN (:imageIds)")
    fun getListOfImages(imageIds: List<String>): List<Image>

    /**
     * BETWEEN includes both ends, so a range of 0 to 90 counts angles 0 and 90.
     */
    @Query("SELECT COUNT(*) FROM image WHERE skuUuid = :skuUuid AND angle BETWEEN :fromAngle AND :toAngle")
    fun imageCountForAngleRange(skuUuid: String, fromAngle: Int, toAngle: Int): Int

    /**
     * Gives every image of the local SKU the server skuId.
     */
    @Query("UPDATE image SET skuId = :skuId WHERE skuUuid = :skuUuid")
    fun updateImageSkuId(skuUuid: String, skuId: String): Int

    /**
     * Changes every row with exactly that path, which can be more than one.
     */
    @Query("UPDATE image SET path = :newPath WHERE path = :oldPath")
    fun updateImagePath(oldPath: String, newPath: String): Int

    @Query("DELETE FROM image WHERE imageId = :imageId")
    fun deleteImageByImageId(imageId: String): Int

    @Query("SELECT * FROM image WHERE skuId = :skuId AND image_category != :category ORDER BY sequence")
    fun getImagesNotInCategory(skuId: String, category: String): List<Image>

    @Query("UPDATE image SET overlayId = :overlayId, image_category = :category WHERE uuid = :uuid")
    fun updateOverlayId(uuid: String, overlayId: String, category: String): Int

    /**
     * Deletes every row with that path.
     */
    @Query("DELETE FROM image WHERE path = :path")
    fun deleteImageByPath(path: String): Int

    @Query("DELETE FROM image WHERE skuUuid = :skuUuid")
    fun deleteImagesWithSkuUuid(skuUuid: String): Int

    /**
     * A frame whose key already exists overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoFrame(frame: VideoFrames): Long

    /**
     * Both end angles are included, and the frames come back in ascending angle order.
     */
    @Query("SELECT * FROM VideoFrames WHERE skuUuid = :skuUuid AND angle BETWEEN :fromAngle AND :toAngle ORDER BY angle")
    fun getVideoFramesInRange(skuUuid: String, fromAngle: Int, toAngle: Int): List<VideoFrames>

    /**
     * Clears the frames of every SKU, not of one.
     */
    @Query("DELETE FROM VideoFrames")
    fun deleteVideoFrames(): Int
}
