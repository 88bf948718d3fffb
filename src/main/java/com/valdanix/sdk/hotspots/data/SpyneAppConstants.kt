package com.valdanix.sdk.hotspots.data

import com.valdanix.sdk.needs.AppConstants

/** Preference keys of the process-SKU request; the user key is the auth key the SDK stores. */
object SpyneAppConstants {
    val LAST_SKU_ID = "LAST_SKU_ID"
    val USERKEY = AppConstants.AUTH_KEY
    val PROJECT_ID = AppConstants.PROJECT_ID
}
