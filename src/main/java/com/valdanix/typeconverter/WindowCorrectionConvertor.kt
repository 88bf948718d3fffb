/*
 * Room type converter that persists a CatAgnosticResV2.CategoryAgnos.WindowCorrection as a Gson
 * JSON string and parses it back on read, with null mapped to null in both directions.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2

class WindowCorrectionConvertor {

    @TypeConverter
    fun fromHotspotCoordinatesData(hotspot: CatAgnosticResV2.CategoryAgnos.WindowCorrection?): String? {
        if (hotspot == null) {
            return null
        } else {
            val gson = Gson()
            val type = object : TypeToken<CatAgnosticResV2.CategoryAgnos.WindowCorrection>() {}.type
            return gson.toJson(hotspot, type)
        }
    }

    @TypeConverter
    fun toHotspotCoordinatesData(hotspotString: String?): CatAgnosticResV2.CategoryAgnos.WindowCorrection? {
        if (hotspotString == null) {
            return null
        } else {
            val gson = Gson()
            // A new Gson is built on each call, and stored text that is not valid JSON makes
            // fromJson throw instead of returning null.
            val type = object : TypeToken<CatAgnosticResV2.CategoryAgnos.WindowCorrection>() {}.type
            return gson.fromJson(hotspotString, type)
        }
    }


}
