/*
 * Converts a List<InteriorHotspotData> to JSON text with Gson for a single Room column and back
 * again. A null list is stored as a null column instead of the four-letter text "null".
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.hotspots.data.InteriorHotspotData

/** Room stores a List<InteriorHotspotData> as one JSON text column; null stays null. */
class InteriorHotspotDataConverter {

    @TypeConverter
    fun fromCountryLangList(value: List<InteriorHotspotData>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<InteriorHotspotData>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCountryLangList(value: String?): List<InteriorHotspotData>? {
        if (value == null) {
            return null
        }
        // The generic TypeToken keeps InteriorHotspotData as the element type, so Gson creates
        // those objects rather than untyped maps.
        val type = object : TypeToken<List<InteriorHotspotData>>() {}.type
        return Gson().fromJson(value, type)
    }
}
