/*
 * Stores a List<Image> in one Room column as Gson JSON text and parses it back. Null stays a null
 * column rather than the text "null".
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.shoot.repository.model.image.Image

/** Room stores a List<Image> as one JSON text column; null stays null. */
class ImageListConverter {

    @TypeConverter
    fun fromCountryLangList(value: List<Image>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<Image>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCountryLangList(value: String?): List<Image>? {
        if (value == null) {
            return null
        }
        // The TypeToken carries the element type, so each entry is read back as an Image rather
        // than as a generic map.
        val type = object : TypeToken<List<Image>>() {}.type
        return Gson().fromJson(value, type)
    }
}
