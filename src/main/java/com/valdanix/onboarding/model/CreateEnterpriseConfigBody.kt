/*
 * Request body for creating an enterprise configuration, where category fields default to the cars
 * constants and the device id comes from stored preferences.
 */
package com.valdanix.onboarding.model

import com.valdanix.app.BaseApplication
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

/**
 * Defaults are evaluated on each construction, so every body built without a password gets a
 * freshly generated random one.
 */
data class CreateEnterpriseConfigBody(
    val category: String = "Automobile",
    val category_id: String = AppConstants.CARS_CATEGORY_ID,
    val app_category: String = AppConstants.CARS_CATEGORY_ID,
    val deviceId: String = "${Utilities.getPreference(BaseApplication.context,
        AppConstants.DEVICE_ID)}",
    val emailId: String,
    val enterpriseName: String,
    val password: String = Utilities.generateRandomPassword(),
    val teamName: String,
    val sSecret: String,
    val sKey: String,
    val url: String,
    val userName: String
)
