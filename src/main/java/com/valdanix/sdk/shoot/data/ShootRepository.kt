package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.base.network.ClipperApi
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.sdk.shoot.repository.model.image.Image
import org.json.JSONObject

/**
 * Sends skuMeta as skuListingData only for reshoots; other uploads send null even when skuMeta is
 * set.
 */
internal suspend fun ShootRepository.getPreSignedUrl(
    image: Image,
    uploadType: String,
    seqUpload: Boolean
): ImagePreSignedRes = clipperApi.getPreSignedUrl(
    image.uuid,
    image.projectId,
    image.skuId,
    image.image_category,
    image.name,
    image.overlayId?.toInt(),
    uploadType,
    image.sequence,
    image.isReclick,
    image.isReshoot,
    image.tags,
    image.debugData,
    image.angle,
    image.isExtraImage,
    image.imageId,
    // Prefer the location stored in the image's debug data, otherwise use the SDK's current location
    JSONObject().apply {
        // Non-empty debugData that is not valid JSON, or a non-numeric "latitude", throws
        // JSONException instead of falling back.
        put(
            "latitude",
            if (!image.debugData.isNullOrEmpty() && JSONObject(image.debugData!!).has("latitude"))
                JSONObject(image.debugData!!).getDouble("latitude")
            else Spyne.latitude
        )
        // Each key is resolved separately, so latitude can come from debugData while longitude
        // falls back to Spyne.longitude.
        put(
            "longitude",
            if (!image.debugData.isNullOrEmpty() && JSONObject(image.debugData!!).has("longitude"))
                JSONObject(image.debugData!!).getDouble("longitude")
            else Spyne.longitude
        )
    },
    skuListingData = if (image.isReshoot) image.skuMeta?.toString() else null,
    seqUpload = seqUpload,
    classificationResult = image.classificationResult
)
