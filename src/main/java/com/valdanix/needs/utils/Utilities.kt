package com.valdanix.needs.utils

import android.content.Context

/** The app's preferences, as far as the network layer reads them (the fuller file belongs to the utilities work). */
object Utilities {
    private const val PREFERENCES = "spyne_app_preferences"

    fun savePrefrence(context: Context, key: String, value: String?) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getPreference(context: Context?, key: String): String? =
        context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)?.getString(key, null)
}
