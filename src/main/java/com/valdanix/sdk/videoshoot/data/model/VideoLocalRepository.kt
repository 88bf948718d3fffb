/*
 * Passes video record reads and writes to VideoDao and a few SKU-level upload updates to SkuDao.
 * It keeps no state of its own beyond the two DAOs. Most methods forward their arguments
 * unchanged. The three boolean checks at the end each load the video row by uuid and test one or
 * two of its fields.
 */
package com.valdanix.sdk.videoshoot.data.model

import com.valdanix.sdk.shoot.repository.model.sku.SkuDao

class VideoLocalRepository(
    val videoDao: VideoDao,
    val skuDao: SkuDao,
) {

    fun insertVideo(videoDetails: VideoDetails) = videoDao.insert(videoDetails)

    fun getVideo(uuid: String) = videoDao.getVideo(uuid)

    fun getVideoByUuid(uuid: String) = videoDao.getVideoByUuid(uuid)

    fun getUploadStatusBySkuId(skuId: String) = videoDao.getUploadStatusBySkuId(skuId)

    fun getVideoUploadQueue(time: Long) =
        videoDao.getVideoUploadQueue(time = time)

    fun updateVideo(videoDetails: VideoDetails) =
        videoDao.update(videoDetails)

    fun updateVideoUploadStatus(isUploaded : Boolean,isMarkDone : Boolean, uuid: String) =
        videoDao.updateVideoUploadStatus(isUploaded,isMarkDone, uuid)

    fun updateTransferId(transferId: Int, skuId: String) =
        videoDao.updateTransferId(transferId, skuId)

    fun resetTransferId(skuId: String) =
        videoDao.resetTransferId(skuId)

    fun updateProgress(progress: Double, skuId : String) =
        videoDao.updateProgress(progress, skuId)

    /**
     * This writes through skuDao, so it changes the SKU record's upload status rather than the
     * video row.
     */
    fun updateUploadStatue(skuId: String) = skuDao.updateUploadStatus(skuId)

    /**
     * Progress goes to skuDao here, while updateProgress above sends the same arguments through
     * videoDao instead.
     */
    fun updateVideoProgress(progress: Double, skuId : String) =
        skuDao.updateVideoProgress(progress, skuId)

    fun updateVideoId(preSignedUrl: String, uuid: String) = videoDao.updateVideoId(preSignedUrl, uuid)

    fun updateVideoPath(uuid: String, path: String) = videoDao.updateVideoPath(uuid, path)

    fun updateVideoClassifierStatus(uuid: String, status: Boolean) = videoDao.updateVideoClassifierStatus(uuid,status)

    fun updateVideoBackground(uuid: String, backgroundId: String, bgName: String?) =
        videoDao.updateVideoBackground(uuid, backgroundId, bgName)

    fun getOldestVideo() = videoDao.getOldestVideo()

    fun updateSkuVideoId(uuid: String, videoId: String, categoryName: String, subCatName: String) =
        videoDao.updateSkuVideoId(uuid, videoId, categoryName, subCatName)

    fun skipVideo(uuid: String, toProcessAt: Long) =
        videoDao.skipVideo(uuid, toProcessAt)

    fun getVideoId(uuid: String) =
        videoDao.getVideoId(uuid)

    fun getVideoPreSignedUrl(uuid: String) =
        videoDao.getVideoPresignedUrl(uuid)

    fun getUploadStatus(uuid: String) = videoDao.getUploadStaatus(uuid)

    fun getMarkDoneStatus(uuid: String) = videoDao.getMarkDoneStatus(uuid)

    fun totalRemainingUpload() = videoDao.totalRemainingUpload()

    /**
     * This calls the same DAO count with the arguments true and false, unlike the no-argument call
     * in totalRemainingUpload.
     */
    fun totalRemainingMarkDone() = videoDao.totalRemainingUpload(true, false)

    /**
     * Returns true only when the row is both uploaded and marked done, so an upload that is not
     * yet marked done gives false.
     */
    fun isVideoUploaded(skuUuid : String) : Boolean {
        val video = videoDao.getVideoByUuid(skuUuid)

        return video.isUploaded && video.isMarkedDone
    }

    /**
     * A video counts as recorded only when a path is stored and is not empty; a null path or ""
     * gives false.
     */
    fun isVideoRecorded(skuUuid: String) : Boolean {
        val video = videoDao.getVideoByUuid(skuUuid)

        return (video.videoPath != null && video.videoPath!!.isNotEmpty())
    }

    /**
     * This reads the stored classifier flag and does not run any classification itself.
     */
    fun isVideoClassified(skuUuid: String) : Boolean {
        val video = videoDao.getVideoByUuid(skuUuid)

        return video.isClassifierPassed
    }

}
