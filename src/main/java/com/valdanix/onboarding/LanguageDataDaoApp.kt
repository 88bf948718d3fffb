/*
 * Suspending Room access to language_data_app, where rows are looked up and overwritten by
 * langCode.
 */
package com.valdanix.onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageDataDaoApp {

    /**
     * Returns null when no row matches, so callers must handle a missing language.
     */
    @Query("select * from language_data_app WHERE langCode=:langCode")
    suspend fun getLanguageData(langCode: String): LanguageDataApp?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanguageData(languageDataApp: LanguageDataApp)

}
