/*
 * Stores a List<HotSpotData> as JSON text in one Room column with Gson and reads it back. A null
 * list becomes a null column and is never written as the text "null".
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.hotspots.data.HotSpotData

/** Room stores a List<HotSpotData> as one JSON text column; null stays null. */
class HotSpotDataConverter {

    @TypeConverter
    fun fromCountryLangList(value: List<HotSpotData>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<HotSpotData>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCountryLangList(value: String?): List<HotSpotData>? {
        if (value == null) {
            return null
        }
        // The TypeToken keeps the element type, so Gson builds HotSpotData objects instead of
        // plain maps.
        val type = object : TypeToken<List<HotSpotData>>() {}.type
        return Gson().fromJson(value, type)
    }
}
