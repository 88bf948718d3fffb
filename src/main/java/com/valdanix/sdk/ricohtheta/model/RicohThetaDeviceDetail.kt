/*
 * A Room entity with one row per deviceNetworkId, which is the primary key, plus an optional name,
 * lastUsed time and password.
 */
package com.valdanix.sdk.ricohtheta.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RicohThetaDeviceDetail")
data class RicohThetaDeviceDetail(
    @PrimaryKey
    var deviceNetworkId: String,
    var deviceName: String? = null,
    var lastUsed: Long? = null,
    var password: String? = null
)
