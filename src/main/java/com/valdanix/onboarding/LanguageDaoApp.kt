/*
 * Room access to language_list_app: reads the full table, and inserts one LanguageListApp at a
 * time, replacing clashing rows.
 */
package com.valdanix.onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageDaoApp {

    @Query("select * from language_list_app")
    fun getAllLanguages(): List<LanguageListApp>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLanguages(languageListApp: LanguageListApp)

}
