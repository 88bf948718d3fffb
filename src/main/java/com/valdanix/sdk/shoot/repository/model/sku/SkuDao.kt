package com.valdanix.sdk.shoot.repository.model.sku

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SkuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSku(sku: Sku): Long

    /**
     * Stores SKUs fetched from the server: a SKU already held (same skuId) gets the server's
     * fields but keeps its local uuid; a new one is added under the given uuid and projectId when
     * these are set, else under its skuId.
     */
    @Transaction
    fun insertSkuWithCheck(list: List<Sku>?, uuid: String?, projectId: String? = null) {
        var uuidTaken = false
        list?.forEach { sku ->
            val local = sku.skuId?.let { getSkuBySkuId(it) }
            when {
                local != null -> sku.uuid = local.uuid
                !uuid.isNullOrEmpty() && !uuidTaken -> {
                    sku.uuid = uuid
                    uuidTaken = true
                }
                else -> sku.uuid = sku.skuId ?: sku.uuid
            }
            if (projectId != null) sku.projectId = projectId
            insertSku(sku)
        }
    }

    @Query("SELECT * FROM sku WHERE skuId = :skuId LIMIT 1")
    fun getSkuBySkuId(skuId: String?): Sku?

    /** The SKU by local uuid, read for its threeSixtyList. */
    @Query("SELECT * FROM sku WHERE uuid = :uuid")
    fun getThreeSixtyList(uuid: String): Sku?

    @Query("UPDATE sku SET threeSixtyList = :threeSixtyList WHERE uuid = :uuid")
    fun updateThreeSixtyList(uuid: String, threeSixtyList: List<String>): Int

    @Query("UPDATE sku SET skuName = :name WHERE skuId = :skuId")
    fun updateSkuName(skuId: String, name: String): Int

    @Query("SELECT status FROM sku WHERE skuId = :skuId")
    fun getSkuStatus(skuId: String): String?

    /** Ids of the SKUs whose upload has not finished. */
    @Query("SELECT skuId FROM sku WHERE skuId IS NOT NULL AND uploadState != 'UPLOADED'")
    fun getUnuploadedSkuIds(): List<String>

    /** A page of the cached SKUs, newest first. */
    @Query("SELECT * FROM sku ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    fun getSkuWithOutFilter(offset: Int, limit: Int): List<Sku>

    /** A page of the cached SKUs shot outside any team, newest first. */
    @Query("SELECT * FROM sku WHERE teamId IS NULL ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    fun getSkuWithOutFilterTeamIdNull(offset: Int, limit: Int): List<Sku>

    @Query("UPDATE sku SET subcategoryName = :subcategoryName, subcategoryId = :subcategoryId WHERE uuid = :skuId")
    fun updateSubCategory(skuId: String, subcategoryName: String, subcategoryId: String): Int

    @Query("SELECT skuId FROM sku WHERE uuid = :uuid")
    fun getSkuIdByUuid(uuid: String): String?

    /** Marks the SKU whose video went up; its uploadState becomes state. */
    @Query("UPDATE sku SET uploadState = :state WHERE skuId = :skuId")
    fun updateUploadStatus(skuId: String, state: String = "UPLOADED"): Int

    @Query("UPDATE sku SET progress = :progress WHERE skuId = :skuId")
    fun updateVideoProgress(progress: Double, skuId: String): Int

    /** Links the local SKU to the project the server created for it. */
    @Query("UPDATE sku SET projectId = :projectId, isCreated = 1 WHERE uuid = :uuid")
    fun updateSkuServerId(uuid: String, projectId: String): Int

    /** Lowers the SKU's frame total by the number of images deleted from it. */
    @Query("UPDATE sku SET totalFrames = totalFrames - :deleted WHERE skuId = :skuId")
    fun updateSkuTotalFrameAfterDelete(skuId: String, deleted: Int): Int

    @Query("SELECT * FROM sku WHERE uuid = :uuid")
    fun getSkuByUuid(uuid: String): Sku?

    @Query("UPDATE sku SET isProcessed = 1 WHERE uuid = :uuid")
    fun updateSkuProcessed(uuid: String): Int

    @Query("UPDATE sku SET backgroundId = :backgroundId, totalFrames = :totalFrames WHERE uuid = :uuid")
    fun updateSkuBackgroundId(uuid: String, backgroundId: String?, totalFrames: String): Int
}
