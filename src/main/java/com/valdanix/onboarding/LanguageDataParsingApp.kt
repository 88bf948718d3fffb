/*
 * Looks up translated strings by key in a JSON document stored per language code in the local
 * database, taking the language code from preferences with "en" as the default. Each lookup blocks
 * the calling thread with runBlocking while the repository query runs, then parses the whole JSON
 * again. Lookups fall back to the key itself when the text cannot be found. Screen lookups first
 * try the bundled raw English JSON. Each result goes through a shared field that the call
 * overwrites and then reads.
 */
package com.valdanix.onboarding

import com.valdanix.R
import com.valdanix.app.BaseApplication
import com.valdanix.base.room.SpyneAppDatabase
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.shootapp.data.AppShootLocalRepository
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject

object LanguageDataParsingApp {

    /**
     * The databases and repository are built when this object is first used, so
     * BaseApplication.context must already be set by then.
     */
    private val appDatabase: SpyneAppDatabase =
        SpyneAppDatabase.getInstance(BaseApplication.context)
    private val appDatabaseSdk = AppDatabase.getInstance(BaseApplication.context)
    /**
     * The last result of the matching lookup, written inside runBlocking and read right after it;
     * each call replaces the previous value.
     */
    private var global: String? = null
    private var commonApp: String? = null
    private var screen: String? = null
    private val localRepository =
        AppShootLocalRepository(
            appDatabaseSdk.shootDao(), appDatabaseSdk.skuDao(),
            appDatabase.categoryDataDao(),
            appDatabase.shootRating(),
            appDatabase.languageDao(),
            appDatabase.languageDataDao()
        )

    /**
     * Reads data -> "global" -> key. Any exception while parsing or navigating gives null, so the
     * key comes back; for example, a missing "title" returns "title".
     */
    fun getValueForGlobalKey(key: String): String {

        // runBlocking holds the caller's thread until the database query finishes.
        runBlocking {
            global = try { JSONObject(
                localRepository.getLanguageData(
                    Utilities.getPref(
                        BaseApplication.context,
                        AppConstants.LANG_CODE,
                        "en"
                    ).toString()
                )?.data
            ).getJSONObject("global").getString(key) } catch (e: Exception) { null }

        }
        return global ?: key
    }

    /**
     * Reads data -> "App" -> "commonApp" -> key, and returns the key itself on any failure along
     * that path.
     */
    fun getValueForCommonAppKey(key: String): String {

        runBlocking {
            commonApp = try { JSONObject(
                localRepository.getLanguageData(
                    Utilities.getPref(
                        BaseApplication.context,
                        AppConstants.LANG_CODE,
                        "en"
                    ).toString()
                )?.data
            )
                .getJSONObject("App").getJSONObject("commonApp").getString(key) } catch (e: Exception) { null }

        }
        return try {
            commonApp ?: key
        } catch (e: JSONException) {
            key
        }
    }

    /**
     * Reads data -> "App" -> "screens" -> appScreen -> key. Null data gives a null result and so
     * the key. Only the last two steps are inside the try, so a missing "App" or "screens" object
     * throws out of this method.
     */
    fun getValueForAppScreenKey(key: String,appScreen:String): String {

        runBlocking {
            screen = localRepository.getLanguageData(
                Utilities.getPref(
                    BaseApplication.context,
                    AppConstants.LANG_CODE,
                    "en"
                ).toString()
            )?.data?.let {
                JSONObject(it)
            }?.getJSONObject("App")?.getJSONObject("screens")?.let {
                // Missing screen or key: use the bundled English strings instead
                try {
                    it.getJSONObject(appScreen)?.getString(key)
                } catch (e: Exception) {
                    getValueFromRawJson(key,appScreen)
                }
            }
        }

        // An empty string also maps to the key. For example, the raw fallback returns "" when the
        // key is absent, and the caller then gets the key.
        return screen?.ifEmpty { key } ?: key
    }
    /**
     * Reads the whole R.raw.english resource on every call. It returns "" when the screen exists
     * but the key doesn't, and returns the key when the resource or the screen path fails.
     */
    fun getValueFromRawJson(key: String,appScreen:String): String {
        var value = key
        try {
            val inputStream = BaseApplication.context.resources.openRawResource(R.raw.english)
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            val stringData = reader.readText()
            reader.close()
            inputStream.close()
            value = JSONObject(stringData).getJSONObject("App").getJSONObject("screens").getJSONObject(appScreen).optString(key)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return value
    }

    /**
     * Returns a top-level string from any raw JSON resource, or "" if the key is absent. Only
     * JSONException is mapped to the key; other exceptions, such as a missing resource, reach the
     * caller.
     */
    fun fetchValueFromRawFile(rawResId: Int, key: String): String {
        return try {
            BaseApplication.context.resources.openRawResource(rawResId).bufferedReader().use { reader ->
                JSONObject(reader.readText()).optString(key)
            }
        } catch (e: JSONException) {
            key
        }
    }

}
