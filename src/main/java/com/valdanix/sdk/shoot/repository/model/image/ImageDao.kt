package com.valdanix.sdk.shoot.repository.model.image

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImages(list: List<Image>): List<Long>

    /**
     * Stores the server's images of a SKU under its local uuid: an image already held (same
     * imageId) is replaced in place, a new one is keyed by its imageId.
     */
    @Transaction
    fun insertImagesWithCheck(list: List<Image>, skuUuid: String) {
        list.forEach { image ->
            image.skuUuid = skuUuid
            val local = image.imageId?.let { getImageByImageId(it) }
            image.uuid = local?.uuid ?: image.imageId ?: image.uuid
        }
        insertImages(list)
    }

    @Query("SELECT * FROM image WHERE imageId = :imageId LIMIT 1")
    fun getImageByImageId(imageId: String): Image?

    @Query("SELECT * FROM image WHERE skuUuid = :skuUuid AND isHidden = 0 ORDER BY sequence")
    fun getImagesBySkuId(skuUuid: String): List<Image>

    @Query("SELECT * FROM image WHERE skuUuid = :skuUuid ORDER BY sequence")
    fun getImagesBySkuUuid(skuUuid: String): List<Image>

    @Query("SELECT * FROM image WHERE uuid = :uuid")
    fun getImage(uuid: String): Image?

    @Update
    fun updateImage(image: Image): Int

    @Query("UPDATE image SET isHidden = 1 WHERE imageId IN (:imageIds)")
    fun hideImagesInDB(imageIds: List<String>): Int
}
