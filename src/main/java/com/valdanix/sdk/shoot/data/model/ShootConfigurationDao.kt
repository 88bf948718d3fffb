/*
 * Room access interface that reads, writes and deletes shoot_configuration rows by their userId
 * and isVideo pair. Saving goes through a REPLACE insert, which overwrites the whole stored row,
 * while the number plate update changes only two columns.
 */
package com.valdanix.sdk.shoot.data.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShootConfigurationDao {
    @Query("SELECT EXISTS(SELECT 1 FROM shoot_configuration WHERE userId = :userId AND isVideo = :isVideo)")
    fun doesUserExist(userId: String, isVideo: Boolean): Boolean

    @Query("SELECT * FROM shoot_configuration WHERE userId = :userId AND isVideo = :isVideo")
    fun getShootConfiguration(userId: String, isVideo: Boolean): ShootConfiguration?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(shootConfiguration: ShootConfiguration)

    fun saveShootConfiguration(shootConfiguration: ShootConfiguration) {
        if (doesUserExist(shootConfiguration.userId, shootConfiguration.isVideo)) {
            insertOrUpdate(shootConfiguration)
        } else {
            insertOrUpdate(shootConfiguration)
        }
    }

    /**
     * Returns how many rows were removed: 0 when no row matches, and never more than 1 because of
     * the composite key.
     */
    @Query("DELETE FROM shoot_configuration WHERE userId = :userId AND isVideo = :isVideo")
    fun deleteShootConfiguration(userId: String, isVideo: Boolean): Int

    /**
     * A null numberPlateURL clears that column, and nothing changes when no row matches the pair.
     */
    @Query("UPDATE shoot_configuration SET numberPlateId = :numberPlateId, numberPlateURL = :numberPlateURL WHERE userId = :userId AND isVideo = :isVideo ")
    fun updateNumberPlateLogo(userId: String, isVideo: Boolean, numberPlateId: String, numberPlateURL: String?)

}
