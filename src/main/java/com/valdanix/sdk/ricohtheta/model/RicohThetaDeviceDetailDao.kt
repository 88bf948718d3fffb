/*
 * Room access to the device table: insert a device, update its lastUsed time, delete it by network
 * id, and read all rows or a single row.
 */
package com.valdanix.sdk.ricohtheta.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RicohThetaDeviceDetailDao {

    /**
     * Uses Room's default ABORT conflict rule, so inserting an existing deviceNetworkId throws;
     * otherwise it returns the new row id.
     */
    @Insert
    fun insertThetaDevice(obj: RicohThetaDeviceDetail): Long

    /**
     * Returns the count of changed rows, which is 0 when no row has that network id.
     */
    @Query("UPDATE RicohThetaDeviceDetail SET lastUsed=:lastUsedDate WHERE deviceNetworkId=:deviceNetworkId")
    fun updateDeviceLastUsed(deviceNetworkId: String, lastUsedDate: String): Int

    /**
     * Returns how many rows were removed, which is 0 if the id is absent.
     */
    @Query("DELETE FROM RicohThetaDeviceDetail WHERE deviceNetworkId=:networkId")
    fun deleteDeviceFromDb(networkId: String): Int

    @Query("SELECT * FROM RicohThetaDeviceDetail")
    suspend fun getRicohDeviceList(): List<RicohThetaDeviceDetail>

    /**
     * Returns null when no row matches, since the return type is nullable.
     */
    @Query("SELECT * FROM RicohThetaDeviceDetail WHERE deviceNetworkId=:networkId")
    suspend fun getThetaDevice(networkId: String): RicohThetaDeviceDetail?
}
