/*
 * Room access to the language_list table: reads all rows, and each insert replaces any row with a
 * clashing key.
 */
package com.valdanix.onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valdanix.sdk.LanguageList

@Dao
interface LanguageDao {

    @Query("select * from language_list")
    fun getAllLanguages() : List<LanguageList>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLanguages(languageList: LanguageList)
}
