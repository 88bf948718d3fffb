/*
 * Stores a nullable list of CategoryAgnosticResponse.Interior items as JSON text in Room and
 * restores it, using one type token for both directions.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CategoryAgnosticResponse.Interior

class InteriorListDataConverter {
    @TypeConverter
    fun fromCameraSettingList(interior: List<Interior?>?): String? {
        if (interior == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Interior?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<Interior?>? {
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Interior?>?>() {}.type
        // An empty list written as an empty JSON array reads back as an empty list, not null.
        return gson.fromJson<List<Interior>>(interiorString, type)
    }
}
