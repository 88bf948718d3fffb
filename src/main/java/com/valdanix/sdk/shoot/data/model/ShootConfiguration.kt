/*
 * Defines a Room table row that stores a shoot's background, number plate, frame count and
 * isOriginal settings, keyed by user and by whether the shoot is video.
 */
package com.valdanix.sdk.shoot.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows at most two rows per userId: one with isVideo true and one with isVideo
 * false.
 */
@Entity(tableName = "shoot_configuration", primaryKeys = ["userId", "isVideo"])
data class ShootConfiguration(
    @ColumnInfo(name = "userId") val userId: String,
    @ColumnInfo(name = "isVideo") val isVideo: Boolean,
    @ColumnInfo(name = "bgId") val bgId: String,
    @ColumnInfo(name = "bgURL") val bgURL: String,
    @ColumnInfo(name = "stdBgType") val stdBgType: String,
    @ColumnInfo(name = "aiBgType") val aiBgType: String,
    @ColumnInfo(name = "numberPlateId") var numberPlateId: String? = null,
    @ColumnInfo(name = "numberPlateURL") var numberPlateURL: String? = null,
    @ColumnInfo(name = "frames") val frames: Int,
    @ColumnInfo(name = "isOriginal", defaultValue = "0") var isOriginal: Boolean? = false // Use INTEGER affinity with default value
)
