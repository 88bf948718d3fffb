package com.valdanix.sdk.shoot.data.model

import android.content.Context
import android.util.Log
import com.valdanix.sdk.base.room.AppDatabase

class ShootConfigurationRepository(context: Context) {
    private val shootConfigurationDao: ShootConfigurationDao = AppDatabase.getInstance(context).shootConfigurationDao()

    /**
     * Function to get or insert a shoot configuration.
     * If the configuration does not exist, inserts a new configuration and returns it.
     * If both number plate ID and URL are null or empty in the existing configuration, trust the incoming values regardless.
     * If the existing configuration has both number plate values and the incoming one has neither, the incoming empty values are taken.
     * Otherwise the existing number plate information is kept.
     */
    fun getOrInsertShootConfiguration(userShootConfig: ShootConfiguration): ShootConfiguration {
        // Only the number plate fields are merged. For an existing row, the stored background,
        // frames and isOriginal values are kept and written back, not the incoming ones.
        var shootConfiguration = shootConfigurationDao.getShootConfiguration(userShootConfig.userId, userShootConfig.isVideo)

        if (shootConfiguration != null) {
            // Trust number plate information from the new configuration if existing is empty
            if (shootConfiguration.numberPlateId.isNullOrEmpty() && shootConfiguration.numberPlateURL.isNullOrEmpty()) {
                // Applies when both stored values are null or empty. Incoming values are copied
                // even if they are themselves null or empty.
                shootConfiguration.numberPlateId = userShootConfig.numberPlateId
                shootConfiguration.numberPlateURL = userShootConfig.numberPlateURL
                Log.d("Spyne", "Number plate updated with incoming values for empty existing config: ID=${shootConfiguration.numberPlateId}, URL=${shootConfiguration.numberPlateURL}")
            }
            // If existing configuration has number plate info, but incoming configuration is empty, take the empty incoming values
            else if (!shootConfiguration.numberPlateId.isNullOrEmpty() && !shootConfiguration.numberPlateURL.isNullOrEmpty() &&
                userShootConfig.numberPlateId.isNullOrEmpty() && userShootConfig.numberPlateURL.isNullOrEmpty()) {
                // Reached only when both stored values are set and both incoming ones are null or
                // empty, so a cleared number plate clears the stored one.
                shootConfiguration.numberPlateId = userShootConfig.numberPlateId
                shootConfiguration.numberPlateURL = userShootConfig.numberPlateURL
                Log.d("Spyne", "Number plate updated with empty incoming values for non-empty existing config: ID=${shootConfiguration.numberPlateId}, URL=${shootConfiguration.numberPlateURL}")
            }
            // Otherwise keep the existing number plate info
            else {
                // Reached when exactly one stored value is set, or both are set and at least one
                // incoming value is set. The stored pair is then kept as is.
                Log.d("Spyne", "Number plate not updated as both existing and incoming values are non-empty: Existing ID=${shootConfiguration.numberPlateId}, URL=${shootConfiguration.numberPlateURL}")
            }

            // Insert or update the shoot configuration
            shootConfigurationDao.insertOrUpdate(shootConfiguration)
        } else {
            // Create a new shoot configuration with number plate information from the new configuration
            shootConfiguration = ShootConfiguration(
                userId = userShootConfig.userId,
                isVideo = userShootConfig.isVideo,
                bgId = userShootConfig.bgId,
                bgURL = userShootConfig.bgURL,
                stdBgType = userShootConfig.stdBgType,
                aiBgType = userShootConfig.aiBgType,
                numberPlateId = userShootConfig.numberPlateId,
                numberPlateURL = userShootConfig.numberPlateURL,
                frames = userShootConfig.frames,
                isOriginal = userShootConfig.isOriginal
            )

            // Insert the new configuration
            shootConfigurationDao.insertOrUpdate(shootConfiguration)
            Log.d("Spyne", "New configuration created with number plate: ID=${shootConfiguration.numberPlateId}, URL=${shootConfiguration.numberPlateURL}")
        }

        // Returns the row as written: the merged stored row, or a fresh copy of the incoming
        // values.
        return shootConfiguration
    }

    fun getShootConsfiguration(userId: String, isVideo: Boolean): ShootConfiguration? {
        return shootConfigurationDao.getShootConfiguration(userId, isVideo)
    }

    fun updateNumberPlateLogo(userId: String, isVideo: Boolean, numberPlateId: String, numberPlateURL: String) {
        // Writes only the number plate columns and leaves the rest of the row untouched. No row is
        // created if none exists.
        shootConfigurationDao.updateNumberPlateLogo(userId, isVideo, numberPlateId, numberPlateURL)
    }

    fun saveShootConfiguration(userId: String, isVideo: Boolean, bgId: String, bgURL: String, stdBgType: String, aiBgType: String, numberPlateId: String, numberPlateURL: String, frames: Int, isOriginal: Boolean) {

        val configuration = ShootConfiguration(
            userId = userId,
            isVideo = isVideo,
            bgId = bgId,
            bgURL = bgURL,
            stdBgType = stdBgType,
            aiBgType = aiBgType,
            numberPlateId = numberPlateId,
            numberPlateURL = numberPlateURL,
            frames = frames,
            isOriginal = isOriginal
        )
        shootConfigurationDao.saveShootConfiguration(configuration)
    }

    fun saveShootConfiguration(userShootConfig: ShootConfiguration) {
        shootConfigurationDao.saveShootConfiguration(userShootConfig)
    }

    fun deleteShootConfiguration(userId: String, isVideo: Boolean): Boolean {
        // Otherwise true means the delete removed a row; an absent configuration counts as
        // success.
        return if (shootConfigurationDao.doesUserExist(userId, isVideo)) {
            shootConfigurationDao.deleteShootConfiguration(userId, isVideo) > 0
        } else {
            true // Return true if the user doesn't exist, as there is nothing to delete
        }
    }
}
