/*
 * Declares Room queries over the VideoDetails table that drive an upload queue. Rows are inserted
 * and then flagged by classifier, upload and done status. They are scheduled with toProcessAT and
 * picked one at a time by getOldestVideo. Matches on uuid use SQL LIKE, so they ignore ASCII case
 * and treat % and _ in the argument as wildcards.
 */
package com.valdanix.sdk.videoshoot.data.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface VideoDao {
    @Query("SELECT * FROM VideoDetails")
    fun getAll(): List<VideoDetails>

    /**
     * Runs the same query as getVideoByUuid below.
     */
    @Query("SELECT * FROM VideoDetails WHERE uuid LIKE :id")
    fun getVideo(id: String): VideoDetails

    @Query("SELECT * FROM VideoDetails WHERE uuid LIKE :id")
    fun getVideoByUuid(id: String): VideoDetails

    /**
     * Only rows scheduled before currentTime qualify. The highest userPriority wins, and ties go
     * to the earliest toProcessAT.
     */
    @Query("SELECT * FROM VideoDetails WHERE isUploaded = 0 AND toProcessAT<:currentTime AND isClassifierPassed = :isClassified AND isMarkedDone = :isMarkedDone ORDER BY toProcessAT LIMIT 1")
    fun getOldestVideo(isClassified: Boolean = true, isUploaded: Boolean = false, isMarkedDone: Boolean = false, currentTime: Long = System.currentTimeMillis()): VideoDetails

    /**
     * Reads one column from the row whose uuid matches; the single-column getters below follow the
     * same pattern.
     */
    @Query("SELECT preSignedUrl FROM VideoDetails WHERE uuid LIKE :id")
    fun getVideoPresignedUrl(id: String): String

    @Query("SELECT videoPath FROM VideoDetails WHERE uuid LIKE :id")
    fun getVideoPath(id: String): String

    @Query("SELECT videoId FROM VideoDetails WHERE uuid LIKE :id")
    fun getVideoId(id: String): String

    @Query("SELECT isUploaded FROM VideoDetails WHERE uuid LIKE :id")
    fun getUploadStaatus(id: String): Boolean

    @Query("SELECT isUploaded FROM VideoDetails WHERE skuId LIKE :id")
    fun getUploadStatusBySkuId(id: String): Boolean

    @Query("SELECT isMarkedDone FROM VideoDetails WHERE uuid LIKE :id")
    fun getMarkDoneStatus(id: String): Boolean

    /**
     * Returns the row id of the new row.
     */
    @Insert
    fun insert(videoDetails: VideoDetails): Long

    /**
     * Matches the row by its primary key and returns how many rows changed, which is 0 if none
     * matched.
     */
    @Update
    fun update(videoDetails: VideoDetails) : Int

    @Query("UPDATE VideoDetails SET videoPath = :path WHERE uuid LIKE :uuid")
    fun updateVideoPath(uuid: String, path: String)

    @Query("UPDATE VideoDetails SET isClassifierPassed = :status WHERE uuid LIKE :uuid")
    fun updateVideoClassifierStatus(uuid: String, status: Boolean)

    /**
     * Writes preSignedUrl, not videoId, and takes the URL before the uuid.
     */
    @Query("UPDATE VideoDetails SET preSignedUrl = :preSignedUrl WHERE uuid LIKE :uuid")
    fun updateVideoId(preSignedUrl: String, uuid: String) : Int

    @Query("SELECT COUNT(*) FROM VideoDetails WHERE isUploaded = :isUploaded AND isMarkedDone = :isMarkedDone")
    fun totalRemainingUpload(isUploaded: Boolean = false, isMarkedDone: Boolean = false) : Int

    /**
     * Sets both flags together; resetting both to false makes the row count again in
     * totalRemainingUpload.
     */
    @Query("UPDATE VideoDetails SET isUploaded = :isUploaded, isMarkedDone = :isMarkedDone WHERE uuid LIKE :uuid")
    fun updateVideoUploadStatus(isUploaded: Boolean, isMarkedDone: Boolean, uuid: String): Int

    /**
     * Schedules the row for toProcessAt, so getOldestVideo passes it over until then.
     */
    @Query("UPDATE VideoDetails SET toProcessAT = :toProcessAt WHERE uuid LIKE :uuid")
    fun skipVideo(uuid: String, toProcessAt: Long): Int

    /**
     * Counts the rows getOldestVideo could pick at time by applying the same filters, whereas
     * totalRemainingUpload ignores the schedule and the classifier result.
     */
    @Query("SELECT COUNT(*) FROM VideoDetails WHERE isUploaded = :isUploaded AND isMarkedDone = :isMarkedDone AND toProcessAT<:time AND isClassifierPassed = :isClassified")
    fun getVideoUploadQueue(isClassified: Boolean = true, isUploaded: Boolean = false, isMarkedDone: Boolean = false, time: Long): Int

    /**
     * Matches skuId exactly, so every row that shares the skuId gets the same progress.
     */
    @Query("UPDATE VideoDetails SET progress = :progress WHERE skuId = :skuId")
    fun updateProgress(progress: Double, skuId: String): Int

    @Query("UPDATE VideoDetails SET transferId = :transferId WHERE skuId = :skuId")
    fun updateTransferId(transferId: Int, skuId: String): Int

    /**
     * Stores 0 as transferId on every row with this skuId.
     */
    @Query("UPDATE VideoDetails SET transferId = 0 WHERE skuId = :skuId")
    fun resetTransferId(skuId: String): Int

    /**
     * Matches by categoryName, so every row in that category gets the same skuId, videoId and
     * subCategory.
     */
    @Query("UPDATE VideoDetails SET skuId = :skuId, videoId = :videoId, subCategory = :subCatName WHERE categoryName = :categoryName")
    fun updateSkuVideoId(skuId: String, videoId: String, categoryName: String, subCatName: String): Int

    @Query("UPDATE VideoDetails SET bgName = :bgName, backgroundId = :backgroundId WHERE uuid = :uuid")
    fun updateVideoBackground(uuid: String, backgroundId: String, bgName: String?): Int
}
