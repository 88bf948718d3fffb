/*
 * Serializes a nullable list of Crousel entries to JSON for a Room column and deserializes it
 * back; both directions use a fresh Gson and an identical type token.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

class CrouselConverter {
    @TypeConverter
    fun fromCameraSettingList(interior: List<CategoryAgnos.Crousel?>?): String? {
        if (interior == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.Crousel?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<CategoryAgnos.Crousel?>? {
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        // Gson reads the text against this token, and malformed JSON makes fromJson throw a
        // JsonSyntaxException rather than return null.
        val type = object : TypeToken<List<CategoryAgnos.Crousel?>?>() {}.type
        return gson.fromJson<List<CategoryAgnos.Crousel>>(interiorString, type)
    }
}
