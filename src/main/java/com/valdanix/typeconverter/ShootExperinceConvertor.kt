/*
 * A single ShootExperience object, not a list, is turned into JSON on write and parsed back on
 * read. Each call uses a new Gson, and the type token simply names ShootExperience itself.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.ShootExperience

/** Room stores a ShootExperience as one JSON text column; null stays null. */
class ShootExperinceConvertor {

    @TypeConverter
    fun fromCameraSettingList(value: ShootExperience?): String? {
        // The early return keeps an SQL NULL, where Gson would otherwise write the text null.
        if (value == null) {
            return null
        }
        val type = object : TypeToken<ShootExperience>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCameraSettingList(value: String?): ShootExperience? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<ShootExperience>() {}.type
        return Gson().fromJson(value, type)
    }
}
