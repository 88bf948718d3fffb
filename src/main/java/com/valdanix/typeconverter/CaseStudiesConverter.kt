/*
 * Lets Room persist a nullable list of case study entries as one JSON text value; the writer
 * serializes with an explicit list type and the reader parses with the same type, so the two must
 * change together.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

class CaseStudiesConverter {
    @TypeConverter
    fun fromCameraSettingList(interior: List<CategoryAgnos.Case_studies?>?): String? {
        // Null input returns null rather than calling Gson.
        if (interior == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.Case_studies?>?>() {}.type
        return gson.toJson(interior, type)
    }

    @TypeConverter
    fun toCameraSettingList(interiorString: String?): List<CategoryAgnos.Case_studies?>? {
        if (interiorString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<CategoryAgnos.Case_studies?>?>() {}.type
        return gson.fromJson<List<CategoryAgnos.Case_studies>>(interiorString, type)
    }
}
