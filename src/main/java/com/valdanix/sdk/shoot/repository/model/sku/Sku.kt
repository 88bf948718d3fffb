package com.valdanix.sdk.shoot.repository.model.sku

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valdanix.sdk.shoot.data.model.Credits
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.image.Image

/** A product shot in one session; a row of the Sku table keyed by its local uuid. */
@Entity
data class Sku @JvmOverloads constructor(
    @PrimaryKey
    var uuid: String,
    var skuName: String? = null,
    var teamId: String? = null,
    var userId: String? = null,
    var categoryName: String? = null,
    var categoryId: String? = null,
    var subcategoryName: String? = null,
    var subcategoryId: String? = null,
    var projectId: String? = null,
    var skuId: String? = null,
    var initialFrames: Int? = null,
    var isThreeSixty: Boolean = false,
    var totalFrames: Int? = null,
    var threeSixtyFrames: Int? = null,
    var backgroundName: String? = null,
    var backgroundId: String? = null,
    var marketplaceId: String? = null,
    var additionalData: String? = null,
    var isProcessed: Boolean = false,
    var status: String = "draft",
    var isPaid: Boolean = false,
    var rating: String? = null,
    var thumbnail: String? = null,
    var videoId: String? = null,
    var videoUrl: String? = null,
    var createdOn: String = "",
    var createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis(),
    var imagesCount: Int = 0,
    var processedImages: Int = 0,
    var imagePresent: Int = 0,
    var videoPresent: Int = 0,
    var totalFramesUpdated: Boolean = false,
    var isCreated: Boolean = false,
    var isSelectAble: Boolean = false,
    var toProcessAt: Long = System.currentTimeMillis(),
    var retryCount: Int = 1,
    var threeSixtyList: List<String>? = null,
    var environment: String? = null,
    var shootType: String? = null,
    var processDataMap: HashMap<String, Any>? = null,
    var credits: Credits? = null,
    var processSku: Boolean = true,
    var images: List<Image>? = null,
    var qcStatus: String = "",
    var productType: String? = null,
    var source: String? = null,
    var progress: Int? = null,
    var uploadState: UploadState = UploadState.QUEUED,
    var percentage: Int = 0,
    var waitingTime: String? = null,
    var team_name: String? = null,
    var email_id: String? = null,
    @Ignore
    var processingStatus: ProcessingStatus? = null,
    // What VideoConfigurationFragment sets on the SKU it starts; the Sku table has no columns for
    // them, so they live with the object only.
    @Ignore var angle: String? = null,
    @Ignore var foreignSkuId: String? = null,
    @Ignore var hashCode: String? = null,
    @Ignore var maxUploadAngles: Int = 0,
    @Ignore var numberOfAngles: Int = 0,
    @Ignore var isSdk: Boolean = false
)
