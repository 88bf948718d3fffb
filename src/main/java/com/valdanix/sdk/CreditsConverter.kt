/*
 * Turns a Credits into JSON text for one Room column and back, using Gson with a TypeToken that
 * names the exact type.
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.shoot.data.model.Credits

/** Room stores a Credits as one JSON text column; null stays null. */
class CreditsConverter {

    @TypeConverter
    fun fromCameraSettingList(value: Credits?): String? {
        // A null value becomes a null column rather than the text "null", and reading a null
        // column returns null without calling Gson.
        if (value == null) {
            return null
        }
        val type = object : TypeToken<Credits>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCameraSettingList(value: String?): Credits? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<Credits>() {}.type
        return Gson().fromJson(value, type)
    }
}
