/*
 * Persists a nullable list of CategoryAgnos.Miscellaneou items as JSON text through Room and
 * rebuilds it on read; the two annotated methods must keep the same type token so stored text
 * parses back into the same shape.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

class MiscConverterV2 {
    @TypeConverter
    fun fromCameraSettingList(miscellaneous: List<CategoryAgnos.Miscellaneou?>?): String? {
        if (miscellaneous == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.Miscellaneou?>?>() {}.type
        return gson.toJson(miscellaneous, type)
    }

    @TypeConverter
    fun toCameraSettingList(miscellaneousString: String?): List<CategoryAgnos.Miscellaneou?>? {
        // Null text returns null without touching Gson.
        if (miscellaneousString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.Miscellaneou?>?>() {}.type
        return gson.fromJson<List<CategoryAgnos.Miscellaneou>>(miscellaneousString, type)
    }
}
