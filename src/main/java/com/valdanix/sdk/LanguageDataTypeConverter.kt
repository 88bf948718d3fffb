/*
 * Lets Room store a list of GetLanguagesResponse.Data as a LanguageList row by converting it to
 * and from a Gson JSON string.
 */
package com.valdanix.sdk

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LanguageDataTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromLanguageData(languageListApp: LanguageList): ArrayList<GetLanguagesResponse.Data> {
        // The TypeToken keeps the generic element type, so Gson builds Data objects rather than
        // plain maps.
        val listType: Type = object : TypeToken<ArrayList<GetLanguagesResponse.Data>>() {}.type
        return  gson.fromJson(languageListApp.list,listType)
    }

    @TypeConverter
    fun toLanguageData(dataList : ArrayList<GetLanguagesResponse.Data>): LanguageList {
        return  LanguageList(0,gson.toJson(dataList))
    }
}
