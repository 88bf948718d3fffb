/*
 * Looks up translated strings in the language JSON stored locally for the configured SDK language,
 * read through ShootLocalRepository. The App section and its commonApp part are cached together
 * with the language code they were loaded for. The common-key and screen-key lookups reload that
 * cache when it is empty or the code differs. Global keys are read from storage on every call.
 * Each load blocks the calling thread until the repository returns.
 */
package com.valdanix.sdk

import android.util.Log
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.sdk.Language
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

object LanguageDataParsing {
    private val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context)
    private var appTranslations: JSONObject?=null
    private var commonTranslations: JSONObject?=null
    /**
     * Language code that the cached objects belong to, compared on each lookup to decide whether
     * to reload.
     */
    private var runningLanguageCode:String?= null
    private val localRepository = ShootLocalRepository(
        appDatabaseSdk.shootDao(),
        appDatabaseSdk.skuDao(),
        appDatabase.imageDao(),
        appDatabase.languageDao(),
        appDatabase.languageDataDao(),
        appDatabase.ricohThetaDeviceDetailDao()
    )

    fun getValueForCommonAppKey(key:String):String?{
        // Reload translations when none are loaded or the configured language changed
        if (appTranslations == null || runningLanguageCode != SdkHolder.spyne?.languageConfig?.languageCode ?: Language.ENGLISH){
            // runBlocking turns the suspending repository read into a synchronous one so a String
            // can be returned directly.
            runBlocking {
                val getLanguagesResponse= localRepository.getLanguageData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                val applanguageList= getLanguagesResponse?.data?.let { JSONObject(it) }
                appTranslations=applanguageList?.getJSONObject("App")
                commonTranslations= appTranslations?.getJSONObject("commonApp")
                runningLanguageCode=SdkHolder.spyne?.languageConfig?.languageCode ?: "en"
            }
        }

        Log.d(TAG, "getValueForAppScreenKeyCommon: $key $commonTranslations")
        return try {
            commonTranslations?.getString(key)
        }catch (e:JSONException){
            // A missing key makes getString throw, so the key itself is returned as the shown
            // text; with nothing loaded the result is null.
            key
        }
    }

    /**
     * No stored row gives an empty string, while a missing global section or key throws and yields
     * null.
     */
    fun getValueForGlobalKey(key:String):String?{
        var textTranslations = ""
    try { runBlocking {
        val getLanguagesResponse= localRepository.getLanguageData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
        val applanguageList= getLanguagesResponse?.data?.let { JSONObject(it) }
        textTranslations=applanguageList?.getJSONObject("global")?.getString(key) ?: ""
    } } catch (e: Exception) { return null }
        return try {
            textTranslations
        }catch (e: Exception){
            null
        }
    }

    fun getValueForAppScreenKey(key:String,appScreen:String):String?{

        if (appTranslations == null || runningLanguageCode != SdkHolder.spyne?.languageConfig?.languageCode ?: "en"){
            runBlocking {
                val getLanguagesResponse= localRepository.getLanguageData(SdkHolder.spyne?.languageConfig?.languageCode ?: "en")
                // The cache and language code are replaced only when a row exists, so an absent
                // row keeps the earlier language's data.
                getLanguagesResponse?.data?.let {
                    appTranslations=JSONObject(it).getJSONObject("App")
                    commonTranslations= appTranslations?.getJSONObject("commonApp")
                    runningLanguageCode=SdkHolder.spyne?.languageConfig?.languageCode ?: "en"
                }
            }
        }
        Log.d(TAG, "getValueForAppScreenKey: $key $appScreen $appTranslations")
        Log.d(TAG, "Code get from app ${SdkHolder.spyne?.languageConfig?.languageCode}")
        return try {
            // With {"screens":{"home":{"title":"Hi"}}}, key title and screen home give Hi; any
            // missing level returns the key.
            appTranslations?.getJSONObject("screens")?.getJSONObject(appScreen)?.getString(key)
        }catch (e: Exception){
            key
        }

    }
}
