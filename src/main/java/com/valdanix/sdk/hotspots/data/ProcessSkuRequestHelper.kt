package com.valdanix.sdk.hotspots.data

import android.content.Context
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.ProcessSkuResV2
import com.valdanix.sdk.shoot.repository.model.sku.Sku

/** Sends a video SKU's process request for the given user key and project. */
class ProcessSkuRequestHelper(private val context: Context) {

    suspend fun createSkuProcessRequest(
        body: VideoProcessBody,
        userKey: String,
        projectId: String,
        context: Context
    ): Resource<ProcessSkuResV2> =
        ShootRepository().processSku(body.copy(authKey = userKey, projectId = projectId))
}

/** The process body of a stored SKU, with the frames and background of the user's shoot config. */
internal suspend fun VideoHotspotViewModel.getBody(sku: Sku): Any {
    val configuration = loadUserShootConfig()
    return VideoProcessBody(
        "${Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)}",
        configuration?.bgId,
        "${sku.projectId}",
        "${sku.skuId}",
        configuration?.frames ?: 72
    )
}
