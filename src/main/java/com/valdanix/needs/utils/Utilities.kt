/*
 * Exposes the SDK's Utilities under the app's package with the same signatures. Nothing here adds
 * logic, so behaviour on a null context or a missing key is whatever the SDK does.
 */
package com.valdanix.needs.utils

import android.content.Context
import com.valdanix.sdk.needs.Utilities as SdkUtilities

/**
 * The app's name for the SDK's Utilities: every call is handed on, so app and SDK share one
 * preference file and one progress dialog.
 */
object Utilities {
    fun savePrefrence(context: Context?, key: String, value: String?) = SdkUtilities.savePrefrence(context, key, value)
    fun getPreference(context: Context?, key: String): String? = SdkUtilities.getPreference(context, key)
    /**
     * With no default given, getPref passes null to the SDK as the fallback.
     */
    fun getPref(context: Context?, key: String, defaultValue: String? = null): String? =
        SdkUtilities.getPref(context, key, defaultValue)
    fun saveBool(context: Context?, key: String, value: Boolean) = SdkUtilities.saveBool(context, key, value)
    /**
     * The fallback passed on is false unless the caller supplies one.
     */
    fun getBool(context: Context?, key: String, defaultValue: Boolean = false): Boolean =
        SdkUtilities.getBool(context, key, defaultValue)
    fun showProgressDialog(context: Context?) = SdkUtilities.showProgressDialog(context)
    fun hideProgressDialog() = SdkUtilities.hideProgressDialog()
    fun encodeToBase64(text: String): String = SdkUtilities.encodeToBase64(text)
    fun isNetworkAvailable(context: Context?): Boolean = SdkUtilities.isNetworkAvailable(context)
    fun generateRandomPassword(): String = SdkUtilities.generateRandomPassword()
    fun disconnectFromWifi() = SdkUtilities.disconnectFromWifi()
}
