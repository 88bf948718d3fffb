/*
 * Turns a nullable list of background entries into JSON text for a Room column and parses that
 * text back, with matching type tokens on the write and read sides.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.shootapp.data.model.CarsBackgroundRes.BackgroundApp

class BackgroundsConverter {
    @TypeConverter
    fun fromCameraSettingList(interior: List<BackgroundApp?>?): String? {
        if (interior == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<BackgroundApp?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<BackgroundApp?>? {
        // A null column yields a null list, so null survives a round trip unchanged.
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<BackgroundApp?>?>() {}.type
        return gson.fromJson<List<BackgroundApp>>(interiorString, type)
    }
}
