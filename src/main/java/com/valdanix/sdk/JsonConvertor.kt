/*
 * Stores a Gson JsonObject tree as JSON text in one Room column and parses it back into a tree. A
 * null value stays a null column.
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

/** Room stores a JsonObject as one JSON text column; null stays null. */
class JsonConvertor {

    @TypeConverter
    fun fromCountryLangList(value: JsonObject?): String? {
        if (value == null) {
            return null
        }
        // Gson writes the tree in its compact form, without pretty-printing whitespace.
        val type = object : TypeToken<JsonObject>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCountryLangList(value: String?): JsonObject? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<JsonObject>() {}.type
        return Gson().fromJson(value, type)
    }
}
