/*
 * Request body listing image ids to delete, with auth key read from preferences by default.
 */
package com.valdanix.sdk.outputdetail.model

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities

/**
 * The auth_key default is evaluated each time an instance is built without one, so it reflects the
 * preference at that moment.
 */
data class DeleteImagesBody(
    val auth_key: String = Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
    val list_of_ids: List<String>
)
