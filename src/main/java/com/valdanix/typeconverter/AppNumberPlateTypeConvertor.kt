/*
 * Room calls this pair to store a nullable list of number plate entries as JSON text and to
 * rebuild the list on read; each method creates its own Gson and the same list type token.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

class AppNumberPlateTypeConvertor {
    @TypeConverter
    fun fromCameraSettingList(interior: List<CategoryAgnos.NoPlate?>?): String? {
        if (interior == null) {
            return null
        }
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which type
        // erasure would otherwise drop.
        val type = object : TypeToken<List<CategoryAgnos.NoPlate?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<CategoryAgnos.NoPlate?>? {
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.NoPlate?>?>() {}.type
        return gson.fromJson<List<CategoryAgnos.NoPlate>>(interiorString, type)
    }
}
