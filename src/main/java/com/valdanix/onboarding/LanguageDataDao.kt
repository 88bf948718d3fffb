/*
 * Suspending Room access to language_data, keyed by langCode.
 */
package com.valdanix.onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageDataDao {

    /**
     * Returns null when no row has that code, and an insert with an existing code overwrites that
     * row.
     */
    @Query("select * from language_data WHERE langCode=:langCode")
    suspend fun getLanguageData(langCode:String):LanguageData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanguageData(languageData: LanguageData)
}
