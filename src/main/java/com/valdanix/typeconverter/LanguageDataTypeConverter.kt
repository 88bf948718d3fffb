/*
 * Moves language data between a LanguageListApp, whose list property holds JSON text, and an
 * ArrayList of response items; toLanguageData builds the object that fromLanguageData later
 * parses, and both share one Gson instance.
 */
package com.valdanix.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdanix.onboarding.LanguageListApp
import com.valdanix.onboarding.model.GetLanguagesResponse
import java.lang.reflect.Type

class LanguageDataTypeConverter {

    private val gson = Gson()

    fun fromLanguageData(languageListApp: LanguageListApp): ArrayList<GetLanguagesResponse.Data?> {
        val listType: Type =
            object : TypeToken<ArrayList<GetLanguagesResponse.Data?>?>() {}.type
        return gson.fromJson(languageListApp.list, listType)
    }

    fun toLanguageData(dataList: ArrayList<GetLanguagesResponse.Data?>): LanguageListApp {
        return LanguageListApp(0, gson.toJson(dataList)!!)
    }
}
