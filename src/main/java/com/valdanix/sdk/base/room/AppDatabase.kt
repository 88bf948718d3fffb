/*
 * The shoot SDK's Room database, one instance per process: getInstance builds it lazily under a
 * lock, and callers reach its tables through the DAO getters.
 */
package com.valdanix.sdk.base.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valdanix.onboarding.LanguageDao
import com.valdanix.onboarding.LanguageDataDao
import com.valdanix.sdk.CreditsConverter
import com.valdanix.sdk.HashMapConverter
import com.valdanix.sdk.HotSpotDataConverter
import com.valdanix.sdk.ImageListConverter
import com.valdanix.sdk.InteriorHotspotDataConverter
import com.valdanix.sdk.JsonConvertor
import com.valdanix.sdk.StringListConvertor
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetailDao
import com.valdanix.sdk.shoot.data.model.ShootConfigurationDao
import com.valdanix.sdk.shoot.repository.db.ShootDao
import com.valdanix.sdk.shoot.repository.model.image.ImageDao
import com.valdanix.sdk.shoot.repository.model.sku.SkuDao
import com.valdanix.sdk.videoshoot.data.model.VideoDao

/** The shoot SDK's database; AppDatabase_Impl holds its schema (version 68). */
@Database(version = 68, exportSchema = false, entities = [])
@TypeConverters(
    StringListConvertor::class, JsonConvertor::class, HotSpotDataConverter::class,
    InteriorHotspotDataConverter::class, HashMapConverter::class, CreditsConverter::class,
    ImageListConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun shootDao(): ShootDao
    abstract fun skuDao(): SkuDao
    abstract fun imageDao(): ImageDao
    abstract fun videoDao(): VideoDao
    abstract fun languageDao(): LanguageDao
    abstract fun languageDataDao(): LanguageDataDao
    abstract fun ricohThetaDeviceDetailDao(): RicohThetaDeviceDetailDao
    abstract fun shootConfigurationDao(): ShootConfigurationDao

    companion object {
        /**
         * The database file's name; another name makes getInstance open a different, empty file.
         */
        private const val DB_NAME = "spyne-sdk-db"

        /**
         * Volatile so the unlocked first read in getInstance sees an instance another thread
         * stored.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * JvmStatic lets Java callers write AppDatabase.getInstance(context) without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Rechecked inside the lock so two threads that both saw null build only one
                // database; the application context keeps no activity alive, a version change
                // without a migration drops all stored data, and DAO calls may run on the main
                // thread.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
