/*
 * Room calls fromCameraSettingList when writing an overlays column and toCameraSettingList when
 * reading it. The anonymous TypeToken keeps the element type, so Gson rebuilds
 * OverlaysResponse.Overlays objects instead of generic maps. A new Gson is made on each call.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.sdk.hotspots.data.OverlaysResponse

/** Room stores a List<OverlaysResponse.Overlays> as one JSON text column; null stays null. */
class OverlaysConvertor {

    @TypeConverter
    fun fromCameraSettingList(value: List<OverlaysResponse.Overlays>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<OverlaysResponse.Overlays>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCameraSettingList(value: String?): List<OverlaysResponse.Overlays>? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<OverlaysResponse.Overlays>>() {}.type
        return Gson().fromJson(value, type)
    }
}
