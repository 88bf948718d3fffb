/*
 * Tutorial lists are written as a JSON array and read back with the same
 * List<CategoryAgnos.Tutorials> token, so both directions agree on the shape.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

/** Room stores a List<CategoryAgnos.Tutorials> as one JSON text column; null stays null. */
class TutorialsConverter {

    @TypeConverter
    fun fromCameraSettingList(value: List<CategoryAgnos.Tutorials>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<CategoryAgnos.Tutorials>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCameraSettingList(value: String?): List<CategoryAgnos.Tutorials>? {
        // Only a null column gives null, and text Gson cannot parse as this list makes fromJson
        // throw.
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<CategoryAgnos.Tutorials>>() {}.type
        return Gson().fromJson(value, type)
    }
}
