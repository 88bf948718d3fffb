/*
 * Stand-in for the Play Store's in-app update service (an app-store service, which can't be had
 * here). It has no store to ask, so it answers that no update is available: the home screen's
 * update check finds nothing to start and the app runs on. Only the members the app calls.
 */
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateManagerFactory {
    @JvmStatic fun create(context: Context): AppUpdateManager = AppUpdateManager(context.packageName)
}

class AppUpdateManager internal constructor(private val packageName: String) {
    /** The installed version is the newest one this stand-in knows of. */
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Tasks.forResult(AppUpdateInfo(packageName, UpdateAvailability.UPDATE_NOT_AVAILABLE))

    /** Starts a flow only for an available update; with none, nothing starts. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<IntentSenderRequest>,
                                 options: AppUpdateOptions): Boolean = false
}

class AppUpdateInfo(val packageName: String, private val availability: Int) {
    fun updateAvailability(): Int = availability
    fun isUpdateTypeAllowed(type: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
}

class AppUpdateOptions private constructor(val appUpdateType: Int, val allowAssetPackDeletion: Boolean) {
    class Builder(private val type: Int) {
        private var allowAssetPackDeletion = false
        fun setAllowAssetPackDeletion(allow: Boolean) = apply { allowAssetPackDeletion = allow }
        fun build() = AppUpdateOptions(type, allowAssetPackDeletion)
    }

    companion object {
        @JvmStatic fun newBuilder(type: Int) = Builder(type)
    }
}
