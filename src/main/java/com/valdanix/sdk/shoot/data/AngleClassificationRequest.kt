/*
 * Sends one image to the repository's angle classifier and stores the returned value in the view
 * model's _classificationRes. The image part is taken from the Ref only when the call runs, so it
 * holds whatever the caller last put in that Ref.
 */
package com.valdanix.sdk.shoot.data

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.needs.AppConstants

import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.SdkHolder

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class AngleClassificationRequest(
    private val model: ShootViewModel,
    private val filePart: Ref.ObjectRef<MultipartBody.Part>,
    private val path: String
) {
    suspend fun send() {
        val category = AppConstants.CARS_CATEGORY_ID
            .toRequestBody("text/plain".toMediaTypeOrNull())
        // When the view model has no SKU, or the SKU has no subcategory id, a fixed fallback id is
        // sent instead.
        val subCategory = (model.sku?.subcategoryId ?: "prod_seY3vxhATCH")
            .toRequestBody("text/plain".toMediaTypeOrNull())

        // The analytics event is always sent before the classifier call, and the result is
        // assigned on the main dispatcher.
        withContext(Dispatchers.Main) {
            BaseApplication.context?.apply {
                captureEvent(
                    Events.CLASSIFY_IMAGE_CALLED, hashMapOf(
                        "enterprise_sku_name" to (SdkHolder.spyne?.foreignSkuId.toString()),
                        "image_path" to path
                    )
                )
            }

            // The angle count comes from SdkHolder.spyne and defaults to 8 when that is null.
            model._classificationRes.value = model.repository.angleClassifierV2(
                filePart.element, category, subCategory, SdkHolder.spyne?.angles ?: 8
            )
        }
    }
}
