/*
 * Carries the fields for a SKU rename; enterprise and team IDs default to stored preferences read
 * at construction, and a missing preference becomes the text "null".
 */
package com.valdanix.renamedialog

import com.valdanix.app.BaseApplication
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

data class RenameSkuDataBody(
    val enterpriseId: String = Utilities.getPreference(BaseApplication.context, AppConstants.ENTERPRISE_ID).toString(),
    val teamId: String = Utilities.getPreference(BaseApplication.context, AppConstants.TEAM_ID).toString(),
    val project_id: String,
    val sku_id: String,
    val sku_name: String
)
