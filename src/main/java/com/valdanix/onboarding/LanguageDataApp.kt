/*
 * Room row in language_data_app: one required data string per langCode.
 */
package com.valdanix.onboarding

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "language_data_app")
data class LanguageDataApp(

    @PrimaryKey
    val langCode: String,

    val data:String
)
