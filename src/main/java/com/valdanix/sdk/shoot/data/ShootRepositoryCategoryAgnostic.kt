/*
 * Fetches one category's configuration through clipperApi, stores the first entry of its "data"
 * array in the local repository, and copies shoot and video flags from that entry into boolean
 * preferences keyed by AppConstants. safeApiCall wraps the request, so control splits on the
 * Resource it returns: success parses, saves and sends an event; failure only logs and sends an
 * event; any other state does nothing. The category record is written before any flag. Each flag
 * is then read by parsing the stored JSON string again. A flag absent from the response is
 * overwritten with a fixed default rather than keeping its earlier value.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.TAG
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import org.json.JSONObject

/**
 * Runs as a suspend extension on ShootRepository, using its clipperApi, localRepository and
 * safeApiCall; the categoryId parameter is used only for the request, while storage and tracking
 * use Spyne.categoryId.
 */
suspend fun ShootRepository.handleCategoryData(categoryId: String) {

    when (val resource = safeApiCall { clipperApi.getCategoryData(categoryId) }) {
        is Resource.Success -> {

            // The record holds element 0 of the response's "data" array as a JSON string. A
            // response without "data", or with an empty array, throws a JSONException here,
            // outside the later try, so nothing is saved and no event is sent.
            val categoryData = Category(
                Spyne.categoryId.toString(),
                JSONObject(resource.value.toString()).getJSONArray("data")[0].toString()
            )

            Log.d(TAG, "Category Agnostic Success SAVING CATEGORY")
            // Saved before the preferences, so the category record is already stored even if a
            // later getJSONObject or getBoolean call throws.
            localRepository.saveCategory(categoryData)

            // A missing "shoot_experience" or "detect_body_type" key saves true.
            if (JSONObject(categoryData.data).optJSONObject("shoot_experience")
                    ?.has("detect_body_type") == true
            ) {
                // getBoolean accepts a JSON boolean or the strings "true"/"false"; any other value
                // throws a JSONException, which leaves this flag and every flag after it unsaved.
                // Example: shoot_experience {"detect_body_type": false} saves false.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.DETECT_BODY_TYPE,
                    JSONObject(categoryData.data).getJSONObject("shoot_experience")
                        .getBoolean("detect_body_type")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.DETECT_BODY_TYPE,
                    true
                )
            }

            // Uses the same true default as the saved value, but prints null when shoot_experience
            // is absent, because optJSONObject then returns null.
            Log.d(
                TAG,
                "detect_body_type::: ${
                    JSONObject(categoryData.data).optJSONObject("shoot_experience")
                        ?.optBoolean("detect_body_type", true)
                }"
            )

            // "video_shoot" is checked with has(), so a response without it falls back to true.
            if (JSONObject(categoryData.data).has("video_shoot") &&
                JSONObject(categoryData.data).getJSONObject("video_shoot")
                    .has("enable_video_zoom")
            ) {
                // Example: video_shoot {"enable_video_zoom": false} saves false, while video_shoot
                // {} saves true; getJSONObject throws if "video_shoot" exists but is not an
                // object.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_VIDEO_ZOOM,
                    JSONObject(categoryData.data).getJSONObject("video_shoot")
                        .getBoolean("enable_video_zoom")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_VIDEO_ZOOM,
                    true
                )
            }

            if (JSONObject(categoryData.data).optJSONObject("shoot_experience")
                    ?.has("enable_catalog_zoom") == true
            ) {
                // Follows the detect_body_type pattern: catalog zoom is true unless
                // shoot_experience explicitly sets it.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_CATALOG_ZOOM,
                    JSONObject(categoryData.data).getJSONObject("shoot_experience")
                        .getBoolean("enable_catalog_zoom")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_CATALOG_ZOOM,
                    true
                )
            }

            if (JSONObject(categoryData.data).optJSONObject("shoot_experience")
                    ?.has("enable_video_catalog") == true
            ) {
                // Unlike the zoom, HD and custom capture flags, video catalog defaults to false,
                // so it is on only when the response sets it to true.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_VIDEO_CATALOG,
                    JSONObject(categoryData.data).getJSONObject("shoot_experience")
                        .getBoolean("enable_video_catalog")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_VIDEO_CATALOG,
                    false
                )
            }

            if (JSONObject(categoryData.data).optJSONObject("shoot_experience")
                    ?.has("enable_catalog_hd") == true
            ) {
                // The response key is enable_catalog_hd but the preference written is ENABLE_HD; a
                // missing key means true.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_HD,
                    JSONObject(categoryData.data).getJSONObject("shoot_experience")
                        .getBoolean("enable_catalog_hd")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_HD,
                    true
                )
            }

            if (JSONObject(categoryData.data).optJSONObject("shoot_experience")
                    ?.has("enable_custom_capture") == true
            ) {
                // Custom capture defaults to true when shoot_experience or its key is missing.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_CUSTOM_CAPTURE,
                    JSONObject(categoryData.data).getJSONObject("shoot_experience")
                        .getBoolean("enable_custom_capture")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_CUSTOM_CAPTURE,
                    true
                )
            }

            if (JSONObject(categoryData.data).optJSONObject("shoot_experience")
                    ?.has("enable_ricoh_capture") == true
            ) {
                // The enable_ricoh_capture value is stored under ENABLE_CATALOG_INTERIOR360,
                // defaulting to false when absent.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_CATALOG_INTERIOR360,
                    JSONObject(categoryData.data).getJSONObject("shoot_experience")
                        .getBoolean("enable_ricoh_capture")
                )
            } else {
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.ENABLE_CATALOG_INTERIOR360,
                    false
                )
            }

            // All six values are read before any is saved. If "video_shoot" or any one key is
            // missing, that preference is saved as false.
            try {
                Log.d(TAG, "Check 360 interior button availability")
                // optJSONObject with the elvis fallback and optBoolean do not throw on a missing
                // object or key; optBoolean also returns the false default when the value is
                // neither a boolean nor a "true"/"false" string.
                val interior360 = JSONObject(categoryData.data)
                    .optJSONObject("video_shoot")
                    ?.optBoolean("interior_360", false) ?: false

                val validateVideo = JSONObject(categoryData.data)
                    .optJSONObject("video_shoot")
                    ?.optBoolean("validate_video", false) ?: false

                val hotspotsEnabled = JSONObject(categoryData.data)
                    .optJSONObject("video_shoot")
                    ?.optBoolean("hotspots_enabled", false) ?: false

                val interiorHotspotsEnabled = JSONObject(categoryData.data)
                    .optJSONObject("video_shoot")
                    ?.optBoolean("interior_hotspot_enabled", false) ?: false

                val automaticInteriorTagging = JSONObject(categoryData.data)
                    .optJSONObject("video_shoot")
                    ?.optBoolean("automatic_interior_tagging", false) ?: false

                val automatic_feature_tagging = JSONObject(categoryData.data)
                    .optJSONObject("video_shoot")
                    ?.optBoolean("automatic_feature_tagging", false) ?: false

                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.SHOW_INTERIOR_360_BUTTON,
                    interior360
                )
                // The response key interior_hotspot_enabled feeds INTERIOR_TAGGING_ENABLED, and
                // automatic_feature_tagging feeds AI_HOTSPOT_ENABLED below.
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.INTERIOR_TAGGING_ENABLED,
                    interiorHotspotsEnabled
                )
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.AUTOMATIC_INTERIOR_TAGGING,
                    automaticInteriorTagging
                )
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.VALIDATE_VIDEO,
                    validateVideo
                )
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.HOTSPOT_ENABLED,
                    hotspotsEnabled
                )
                Utilities.saveBool(
                    BaseApplication.context,
                    AppConstants.AI_HOTSPOT_ENABLED,
                    automatic_feature_tagging
                )

            } catch (e: Exception) {
                // The exception is only printed, so execution continues and the success event is
                // still sent.
                e.printStackTrace()
            }

            // The event is sent only when BaseApplication.context is non-null. If SdkHolder.spyne
            // is null, calling toString() on the null result makes enterprise_sku_name the text
            // "null" instead of failing.
            BaseApplication.context?.let {
                val trackingData = HashMap<String, Any>()
                trackingData["enterprise_sku_name"] =
                    SdkHolder.spyne?.foreignSkuId.toString()
                trackingData["category_id"] =
                    Spyne.categoryId.toString()
                // is_local_data_null is false in both the success and the failure event.
                trackingData["is_local_data_null"] = false
                captureEvent(
                    it,
                    "Category Agnostic Success",
                    trackingData
                )
            }
        }

        is Resource.Failure -> {
            // Nothing is written on failure, so stored category data and preferences stay
            // unchanged.
            Log.d(TAG, "Category Agnostic FAILED")
            BaseApplication.context?.let {
                val trackingData = HashMap<String, Any>()
                trackingData["enterprise_sku_name"] =
                    SdkHolder.spyne?.foreignSkuId.toString()
                trackingData["category_id"] =
                    Spyne.categoryId.toString()
                trackingData["is_local_data_null"] = false
                captureEvent(
                    it,
                    "Category Agnostic Failed",
                    trackingData
                )
            }
        }

        else -> {}
    }

}
