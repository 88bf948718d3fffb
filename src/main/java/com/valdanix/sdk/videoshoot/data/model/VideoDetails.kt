package com.valdanix.sdk.videoshoot.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recorded 360 video of a SKU waiting for upload; a row of the VideoDetails table. */
@Entity
data class VideoDetails(
    @PrimaryKey
    var uuid: String,
    var skuUuid: String,
    var projectId: String? = null,
    var skuName: String? = null,
    var skuId: String? = null,
    var categoryName: String,
    var categoryId: String? = null,
    var subCategory: String,
    var type: String,
    var videoPath: String? = null,
    var compressedVideoPath: String? = null,
    var shootMode: Int = 0,
    var frames: Int = 0,
    var backgroundId: String? = null,
    var bgName: String? = null,
    var sample360: String? = null,
    var isUploaded: Boolean = false,
    var isMarkedDone: Boolean = false,
    var preSignedUrl: String? = null,
    var transferId: Int? = null,
    var videoId: String? = null,
    var toProcessAT: Long = System.currentTimeMillis(),
    var isClassifierPassed: Boolean = false,
    var retryCount: Int = 1,
    var progress: Int? = null
)
