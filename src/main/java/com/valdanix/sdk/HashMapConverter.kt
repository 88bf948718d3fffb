/*
 * Turns a HashMap<String, Any> into JSON text for one Room column and back with Gson; null maps to
 * a null column, not to the text "null".
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken


/** Room stores a HashMap<String, Any> as one JSON text column; null stays null. */
class HashMapConverter {

    @TypeConverter
    fun fromCountryLangList(value: HashMap<String, Any>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCountryLangList(value: String?): HashMap<String, Any>? {
        if (value == null) {
            return null
        }
        // Gson reads untyped values with its default types, so a number stored as 3 comes back as
        // the Double 3.0.
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        return Gson().fromJson(value, type)
    }
}
