/*
 * Gathers the onboarding network calls (user lookup, login, OTP, password reset, enterprise signup
 * and config, white-label data, languages) behind the base repository's safeApiCall, which yields
 * a Resource. Every call uses the Clipper client except hubspotData, which goes through the
 * Hubspot client. Language data is the only path that touches local storage, and it reads the
 * cache first. Both Room databases are obtained from BaseApplication.context, so that context must
 * be set before this repository is constructed.
 */
package com.valdanix.onboarding.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.valdanix.app.BaseApplication
import com.valdanix.base.BaseRepository
import com.valdanix.base.network.ClipperApiClient
import com.valdanix.base.network.HubspotApiClient
import com.valdanix.base.network.Resource
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.onboarding.LanguageDataApp
import com.valdanix.onboarding.model.CreateEnterpriseConfigBody
import com.valdanix.onboarding.model.HubspotBody
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.shootapp.data.AppShootLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingRepository(
    private val database: SpyneAppDatabase
) : BaseRepository() {

    val TAG = OnboardingRepository::class.java.simpleName

    internal var clipperApi = ClipperApiClient().getClient()
    private var hubspotApi = HubspotApiClient().getClient()
    val gson = Gson()

    private val appDatabase = SpyneAppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context)
    /**
     * Built from the SDK's shoot and sku DAOs and the app's category, rating and language DAOs;
     * this file only uses its language reads and writes.
     */
    internal val localRepository = AppShootLocalRepository(appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(), appDatabase.categoryDataDao(),
            appDatabase.shootRating(), appDatabase.languageDao(), appDatabase.languageDataDao())

    suspend fun isUserExist(emailId: String, googleStrategy:Boolean) = safeApiCall {
        clipperApi.isUserExist( emailId, googleStrategy)
    }

    suspend fun isUserExistWhiteLabel(apiKey:String,emailId: String, googleStrategy: Boolean) = safeApiCall {
        clipperApi.isUserExistWhiteLabel( apiKey,emailId, googleStrategy)
    }

    suspend fun userLogin(encodedBase64: String) = safeApiCall {
        clipperApi.userLogin(encodedBase64)
    }

    suspend fun generateOtp(emailId: String) = safeApiCall {
        clipperApi.generateOtp(emailId)
    }

    suspend fun forgetPassword(emailId: String) = safeApiCall {
        clipperApi.forgetPassword(emailId)
    }

    suspend fun verifyOtp(emailId: String, otp: String) = safeApiCall {
        clipperApi.verifyOtp(emailId, otp)
    }

    suspend fun getEnterpriseTeam(enterpriseId: String) =  safeApiCall {
        clipperApi.getEnterpriseTeam(enterpriseId)
    }

    suspend fun verifyEnterpriseName(enterpriseName: String) =  safeApiCall {
        clipperApi.verifyEnterpriseName(enterpriseName)
    }

    suspend fun enterpriseSignup(encodedBase64: String) =  safeApiCall {
        clipperApi.enterpriseSignup(encodedBase64)
    }

    suspend fun createEnterpriseConfig(body: CreateEnterpriseConfigBody) =  safeApiCall {
        clipperApi.createEnterpriseConfig(body)
    }

    suspend fun hubspotData(hubspotBody: HubspotBody) =  safeApiCall {
        hubspotApi.hubspotData(hubspotBody)
    }

    suspend fun getWhitelabelData(apiKey: String) = safeApiCall {
        clipperApi.getWhiteLabelData(apiKey)
    }

    suspend fun getLanguages() = safeApiCall {
        clipperApi.getLanguages()
    }

/**
 * When a cached row exists for langCode, it returns that row's stored text parsed to JSON straight
 * away, without waiting on the network. With no row, it waits for the network result and stores
 * it. For example, a second call with "en" after a successful first call always takes the cached
 * branch.
 */
suspend fun getLanguagesData(langCode : String): Resource<JsonElement> {

    val languageResponse = localRepository.getLanguageData(langCode)

    languageResponse?.let {
        // Serve the cached data and refresh it in the background
        CoroutineScope(Dispatchers.IO).launch {
            when(val response = safeApiCall {
                clipperApi.getLanguagesData(langCode)
            }) {
                is Resource.Success -> {
                    // Stores the response as its JSON string, so the cached branch can parse it
                    // back into the same JsonElement shape.
                    localRepository.insertLanguageData(
                        LanguageDataApp(
                            langCode,
                            response.value.toString()
                        )
                    )
                }
                is Resource.Failure -> {}
                Resource.Loading -> {}
            }
        }
        // The stored text is the server's JSON, so this gives the same shape as the network path.
        val jsonObject = JsonParser().parse(languageResponse.data)
        return Resource.Success(jsonObject)
    }

    // Fetch from the API only once if no local data exists
    return when(val response = safeApiCall {
        clipperApi.getLanguagesData(langCode)
    }) {
        is Resource.Success -> {
            // Saving before returning lets every later call for this langCode take the cached
            // branch.
            localRepository.insertLanguageData(
                LanguageDataApp(
                    langCode,
                    response.value.toString()
                )
            )
            response // Return the fetched API response directly
        }
        is Resource.Failure -> response // Return failure state
        // A Failure or Loading is passed through unchanged, and nothing is written to the cache.
        Resource.Loading -> Resource.Loading // Return loading state
    }
}




}
