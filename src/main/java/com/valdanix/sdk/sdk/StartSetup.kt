/*
 * Starts the SDK flow: saves the host's language choice, reads the local category on the IO
 * dispatcher, then passes that category, which may be null, to openCategory on the main
 * dispatcher.
 */
package com.valdanix.sdk.sdk

import android.util.Log
import com.valdanix.onboarding.LanguageData
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valdanix.sdk.shoot.data.RefreshDataWorker
import com.valdanix.sdk.shoot.data.ShootRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startSetup(
    spyne: Spyne
) {
    // Only runs when a language config is given: its code is saved as a preference and its
    // translations are inserted through a new ShootRepository.
    spyne.languageConfig?.let {
        Utilities.savePrefrence(spyne.context,
            AppConstants.LANG_CODE,
            it.languageCode
        )
        Log.d("Spyne_sdk",it.languageCode)
        val shootRepository = ShootRepository()
        shootRepository.insertLanguageData(
            LanguageData
                ( it.languageCode,it.translations)
        )
    }

    val localResponse = withContext(Dispatchers.IO) {
        fetchStartCategory()
    }
    // A stored category is brought up to date in the background.
    if (localResponse != null)
        WorkManager.getInstance(spyne.context).enqueue(OneTimeWorkRequest.from(RefreshDataWorker::class.java))

    // openCategory starts activities with the Spyne's context, so it is switched onto Main.
    withContext(Dispatchers.Main) {
        openCategory(
            localResponse,
            spyne
        )
    }
}
