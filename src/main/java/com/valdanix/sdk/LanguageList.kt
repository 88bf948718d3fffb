/*
 * Room entity for the language_data table, holding serialized text keyed by id.
 */
package com.valdanix.sdk

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "language_data")
data class LanguageList(
    @PrimaryKey
    val id: Int,
    var list: String
)
