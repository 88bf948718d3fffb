/*
 * Asks the activity's shoot view model for number plate data on the caller's coroutine, logging
 * and swallowing any exception it throws.
 */
package com.valdanix.sdk.shoot.ui

import android.util.Log

internal class FetchNumberPlateData(
    private val activity: ShootConfigurationActivity
) {

    suspend operator fun invoke() {
        try {
            activity.shootViewModel.getNumberPlateData()
        } catch (e: Exception) {
            Log.e("ShootConfiguration", "Error fetching number plate data", e)
        }
    }
}
