/*
 * Converts a nullable list of CategoryAgnos.Interior items to JSON text and back for Room storage;
 * the write and read methods are symmetric, and each skips Gson when given null.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

class InrteriorConverterV2 {
    @TypeConverter
    fun fromCameraSettingList(interior: List<CategoryAgnos.Interior?>?): String? {
        if (interior == null) {
            return null
        }
        val gson = Gson()
        // Using the same token on both sides keeps the text readable by toCameraSettingList; an
        // empty list becomes an empty JSON array.
        val type = object : TypeToken<List<CategoryAgnos.Interior?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<CategoryAgnos.Interior?>? {
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.Interior?>?>() {}.type
        return gson.fromJson<List<CategoryAgnos.Interior>>(interiorString, type)
    }
}
