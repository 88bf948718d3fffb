/*
 * Lets Room keep a nullable list of marketplace entries as a JSON string and read it back; both
 * methods return null for null input and otherwise hand the work to a fresh Gson with a matching
 * list type.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.shootapp.data.model.MarketplaceRes.Marketplace

class MarketplaceConverter {
    @TypeConverter
    fun fromCameraSettingList(interior: List<Marketplace?>?): String? {
        if (interior == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Marketplace?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<Marketplace?>? {
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Marketplace?>?>() {}.type
        // Each call builds a new Gson, so no state is shared between calls.
        return gson.fromJson<List<Marketplace>>(interiorString, type)
    }
}
