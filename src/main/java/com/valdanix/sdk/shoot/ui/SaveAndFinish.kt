/*
 * Saves the updated configuration on the IO dispatcher and finishes the activity with its exit
 * transition only after that save returns. If saving throws, the error is logged and the activity
 * stays open.
 */
package com.valdanix.sdk.shoot.ui

import android.util.Log
import com.valdanix.sdk.shoot.data.model.ShootConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveAndFinish(
    private val activity: ShootConfigurationActivity,
    private val updatedConfig: ShootConfiguration
) {

    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                SaveUpdatedConfig(activity, updatedConfig)()
            }
            activity.finishAfterTransition()
        } catch (e: Exception) {
            Log.e("ShootConfiguration", "Error saving shoot configuration", e)
        }
    }
}
