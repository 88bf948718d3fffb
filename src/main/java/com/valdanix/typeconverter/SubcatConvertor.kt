/*
 * Room calls the from method when writing and the to method when reading subcategory columns. The
 * type token carries the element class, so each JSON object comes back as a
 * CategoryAgnos.SubCategoryV2. Gson writes and reads arrays in sequence, so list order survives
 * the round trip.
 */
package com.valdanix.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos

/** Room stores a List<CategoryAgnos.SubCategoryV2> as one JSON text column; null stays null. */
class SubcatConvertor {

    @TypeConverter
    fun fromCameraSettingList(value: List<CategoryAgnos.SubCategoryV2>?): String? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<CategoryAgnos.SubCategoryV2>>() {}.type
        return Gson().toJson(value, type)
    }

    @TypeConverter
    fun toCameraSettingList(value: String?): List<CategoryAgnos.SubCategoryV2>? {
        if (value == null) {
            return null
        }
        val type = object : TypeToken<List<CategoryAgnos.SubCategoryV2>>() {}.type
        return Gson().fromJson(value, type)
    }
}
