/*
 * Runs as a WorkManager coroutine job that refreshes the cars category and stores it in the local
 * Room database. It logs an analytics event, fetches through ShootRepository, and on Success
 * parses the reply into a Category. It then saves that Category with a ShootLocalRepository built
 * from the AppDatabase DAOs and logs the stored row id. Any other resource is logged as a failure,
 * and both paths finish with a success result.
 */
package com.valdanix.sdk.shoot.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import org.json.JSONObject

class RefreshDataWorker(
    val appContext: Context,
    workerParams: WorkerParameters
): CoroutineWorker(appContext, workerParams)  {

    override suspend fun doWork(): Result {

        appContext.captureEvent(
            Events.RefreshDataInitiated, hashMapOf<String, Any>().apply {
                // The string template turns the preference into a non-null String, as the Any
                // value type of the map requires.
                put("user_id", "${Utilities.getPreference(BaseApplication.context, AppConstants.TOKEN_ID)}")
            }
        )

        val response = ShootRepository().getCategoryData(
            AppConstants.CARS_CATEGORY_ID
        )

        // Any non-Success resource goes to the else branch. With a category stored, the
        // repository answers the stored one (its "data" is the category itself, and the repository
        // refreshes it from the API); else the API's reply, whose "data" array holds it first.
        when(response) {
            is Resource.Success -> {
                // The resource value is re-parsed from its string form, so a value that is not a
                // JSON object makes the constructor throw JSONException.
                val reply = JSONObject(response.value.toString())
                val category = Category(
                    categoryId = Spyne.categoryId.toString(),
                    data = reply.optJSONArray("data")?.get(0)?.toString() ?: reply.getString("data")
                )

                val database = AppDatabase.getInstance(appContext)

                // The id returned by saveCategory is reported below as db_id.
                val id = ShootLocalRepository(
                    database.shootDao(),
                    database.skuDao(),
                    database.imageDao(),
                    database.languageDao(),
                    database.languageDataDao(),
                    database.ricohThetaDeviceDetailDao()

                ).saveCategory(category)


                appContext.captureEvent(
                    Events.DataRefreshed, hashMapOf<String, Any>().apply {
                        put("user_id", "${Utilities.getPreference(BaseApplication.context, AppConstants.TOKEN_ID)}")
                        put("db_id", id)
                        // The whole Resource object is attached, not only its parsed data.
                        put("data", response)
                    }
                )
            }

            else -> {
                appContext.captureEvent(
                    Events.RefreshDataFailed, hashMapOf<String, Any>().apply {
                        put("user_id", "${Utilities.getPreference(BaseApplication.context, AppConstants.TOKEN_ID)}")
                        put("error", response)
                    }
                )
            }
        }

        // Returning success on both branches means WorkManager does not retry a failed refresh.
        return Result.success()
    }
}
