/*
 * Room writes a List<String> through fromCountryLangList and reads it back through
 * toCountryLangList. For example, listOf("en", "fr") is stored as ["en","fr"]. An empty list is
 * stored as [] and reads back empty, unlike null.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken


/** Room stores a List<String> as one JSON text column; null stays null. */
class StringListConvertor {

    @TypeConverter
    fun fromCountryLangList(value: List<String>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCountryLangList(value: String?): List<String>? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, type)
    }
}
