/*
 * Writing a row runs fromCameraSettingList and reading runs toCameraSettingList, each with a new
 * Gson. The TypeToken gives Gson the full List<ProcessParams> type, so reading yields
 * ProcessParams objects, not maps. Column text Gson cannot parse makes fromJson throw.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.ProcessParams

/** Room stores a List<ProcessParams> as one JSON text column; null stays null. */
class ProcessParamsConverter {

    @TypeConverter
    fun fromCameraSettingList(value: List<ProcessParams>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<ProcessParams>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCameraSettingList(value: String?): List<ProcessParams>? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<ProcessParams>>() {}.type
        return Gson().fromJson(value, type)
    }
}
