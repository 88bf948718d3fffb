/*
 * Room row in language_data: one optional data string per langCode, which defaults to en.
 */
package com.valdanix.onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "language_data")
data class LanguageData(
    @PrimaryKey
    val langCode: String = "en",
    val data: String? = null
)
