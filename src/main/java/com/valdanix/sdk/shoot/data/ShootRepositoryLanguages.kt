/*
 * Downloads translation data for a language code and stores the response in the local repository
 * as LanguageData keyed by that code. The result of safeApiCall decides the path: success inserts
 * the data, failure only logs, and loading does nothing.
 */
package com.valdanix.sdk.shoot.data

import android.util.Log
import com.valdanix.onboarding.LanguageData
import com.valdanix.sdk.TAG
import com.valdanix.sdk.base.network.Resource

suspend fun ShootRepository.handleLanguagesData(langCode: String) {

    when (val resource =
        safeApiCall { clipperApi.getLanguagesData(langCode) }) {
        is Resource.Success -> {
            Log.d(TAG, "inserting lang data")
            // The whole response is stored as its toString() text without being parsed.
            localRepository.insertLanguageData(
                LanguageData(
                    langCode,
                    resource.value.toString(),
                )
            )
        }

        is Resource.Failure -> {
            Log.d(TAG, "fetching language FAILED")

        }

        is Resource.Loading -> {

        }
    }

}
