/*
 * A Room entity for one picture of a SKU, keyed by its local uuid. It carries the picture through
 * classification and upload to the processed output. Its columns hold the paths and URLs, the SKU
 * and project ids, the overlay and angle the picture answers, and the state, due time and retry
 * fields the upload queries read. Nearly every field has a default, so each secondary constructor
 * fills only what its caller knows. createdAt, updatedAt and toProcessAT take the time the object
 * is built. Properties marked Ignore are no columns and read back as their defaults.
 */
package com.valdanix.sdk.shoot.repository.model.image

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.valdanix.sdk.hotspots.data.HotSpotData
import com.valdanix.sdk.hotspots.data.InteriorHotspotData
import com.valdanix.sdk.outputdetail.model.ImageState

/** One shot of a SKU; a row of the Image table keyed by its local uuid. */
@Entity
data class Image(
    @PrimaryKey
    var uuid: String,
    var enterprise_id: String? = null,
    var input_image_hres_url: String = "",
    var input_image_lres_url: String = "",
    var output_image_hres_url: String = "",
    var output_image_lres_url: String = "",
    var output_image_lres_wm_url: String = "",
    var isSelected: Boolean = false,
    var imageClicked: Boolean = false,
    var isExtraImage: Boolean = false,
    var isHidden: Boolean = false,
    var imagePath: String? = null,
    var skuMeta: JsonObject? = null,
    var projectId: String? = null,
    var skuName: String? = null,
    var skuUuid: String? = null,
    var skuId: String? = null,
    var name: String = "",
    var image_category: String = "",
    var sequence: Int = 0,
    var angle: Int = 0,
    var aiAngle: Int = 0,
    var overlayId: String = "",
    var isReclick: Boolean = false,
    var isReshoot: Boolean = false,
    var path: String = "",
    var preSignedUrl: String = "",
    var imageId: String? = null,
    var backgroundId: String? = null,
    var tags: String? = null,
    var debugData: String? = null,
    var imageState: ImageState = ImageState.QUEUED,
    var toProcessAT: Long = System.currentTimeMillis(),
    var retryCount: Int = 1,
    var isUploaded: Boolean = false,
    var isMarkedDone: Boolean = false,
    var status: String = "draft",
    var qcStatus: String = "",
    var reshootComment: String? = null,
    var hotspotDataList: List<HotSpotData>? = null,
    var interiorHotspotDataList: List<InteriorHotspotData>? = null,
    var createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis(),
    var classificationStatus: String? = null,
    var classificationResult: String? = null,
    var classificationPath: String? = null,
    var priority: Int = 0,
    var video_frame_index: Int = 0,
    var automaticHotspotFetched: Boolean = false
) : java.io.Serializable {
    /** How often a re-uploaded picture was taken again (not a column). */
    @androidx.room.Ignore
    var reimageClickCount: Int = 0

    // Sets only the uuid and the reclick count; every other field takes its default, so all three
    // time fields hold the time of this call.
    constructor(uuid: String, reimageClickCount: Int) : this(uuid = uuid) { this.reimageClickCount = reimageClickCount }

    /** A re-uploaded picture as the classification result stores it; its location goes with the debug data. */
    constructor(uuid: String, projectId: String?, skuName: String?, skuId: String?, imageName: String, imageIndex: Int,
                imagePath: String?, status: ImageState, location: String, category: String, classificationStatus: String?,
                classificationResponse: String?, path: String, skuUuid: String?) : this(uuid = uuid, projectId = projectId,
        skuName = skuName, skuId = skuId, name = imageName, sequence = imageIndex, imagePath = imagePath, imageState = status,
        debugData = location, image_category = category, classificationStatus = classificationStatus,
        classificationResult = classificationResponse, path = path, skuUuid = skuUuid)

    /** The overlay a re-uploaded picture was classified for, while the validation screens show it. */
    @androidx.room.Ignore
    var failedOverlayId: String? = null

    // Maps the shoot's names onto the columns: shootType goes to skuName, flag to overlayId and
    // meta to tags. A null category becomes an empty string.
    constructor(uuid: String, projectId: String?, skuUuid: String?, skuId: String?, category: String?, shootType: String?,
                imageSequence: Int, flag: String, path: String, angle: Int, meta: String?, skuMeta: JsonObject?,
                name: String, debugData: String?) : this(uuid = uuid, projectId = projectId, skuUuid = skuUuid, skuId = skuId,
        image_category = category.orEmpty(), skuName = shootType, sequence = imageSequence, overlayId = flag, path = path,
        angle = angle, tags = meta, skuMeta = skuMeta, name = name, debugData = debugData)

    /** A hotspot frame of the video; skuId is the local SKU's until the server's replaces it. */
    constructor(id: String, projectId: String?, skuId: String, view: String, name: String?, imageName: String, imageIndex: Int,
                angle: Int, reclick: String, isDetails: Boolean, local_image_path: String, isVideo: Int) : this(uuid = id,
        projectId = projectId, skuUuid = skuId, skuId = skuId, image_category = view, skuName = name, name = imageName,
        sequence = imageIndex, angle = angle, overlayId = reclick, isReclick = isDetails, path = local_image_path,
        video_frame_index = isVideo)

    // imageNumber becomes the uuid and sku becomes the skuUuid, while skuId stays null. overlayUrl
    // is stored as the overlayId.
    constructor(imageNumber: String, sku: String, enterprise_id: String?, categoryName: String, skuName: String?,
                imageName: String, sequenceNumber: Int, angle: Int, overlayUrl: String, localPath: String) : this(
        uuid = imageNumber, skuUuid = sku, enterprise_id = enterprise_id, image_category = categoryName, skuName = skuName,
        name = imageName, sequence = sequenceNumber, angle = angle, overlayId = overlayUrl, path = localPath)
}
