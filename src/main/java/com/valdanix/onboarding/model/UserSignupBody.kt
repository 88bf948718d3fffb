/*
 * Holds a signup request's fields; unset ones default to a newly generated random password, the
 * stored device ID, a welcome email and an Android app source.
 */
package com.valdanix.onboarding.model

import com.valdanix.app.BaseApplication
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

/**
 * Defaults run on each construction, so each instance generates its own password.
 */
data class UserSignupBody(
    val strategy: String,
    val apiKey : String,
    val emailId: String,
    val password: String? = Utilities.generateRandomPassword(),
    val userName: String,
    val enterpriseName: String,
    val deviceId: String? = Utilities.getPreference(BaseApplication.context, AppConstants.DEVICE_ID).toString(),
    val enterpriseOnboarding: Boolean,
    val sendWelcomeEmail: Boolean = true,
    val contactNo: String,
    val isdCode: String,
    val source: String? = "app_android",
    val teamId: String?
)
