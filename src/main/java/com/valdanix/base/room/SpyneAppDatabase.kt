/*
 * Opens the app's single Room database file and hands out its five DAOs; getInstance builds it
 * once, and every later call returns the same object.
 */
package com.valdanix.base.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valdanix.dashboard.repository.model.CategoryDataAppDao
import com.valdanix.dashboardV2.room.HomeDao
import com.valdanix.feedbackdialog.ShootRatingDao
import com.valdanix.onboarding.LanguageDaoApp
import com.valdanix.onboarding.LanguageDataDaoApp

/** The app's database; SpyneAppDatabase_Impl holds its schema (version 85). */
@Database(version = 85, exportSchema = false, entities = [])
abstract class SpyneAppDatabase : RoomDatabase() {
    abstract fun categoryDataDao(): CategoryDataAppDao
    abstract fun homeDao(): HomeDao
    abstract fun shootRating(): ShootRatingDao
    abstract fun languageDao(): LanguageDaoApp
    abstract fun languageDataDao(): LanguageDataDaoApp

    companion object {
        private const val DB_NAME = "spyne-app-db"

        /**
         * Volatile, so a thread reading outside the lock sees an instance another thread has just
         * built.
         */
        @Volatile
        private var INSTANCE: SpyneAppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): SpyneAppDatabase =
            INSTANCE ?: synchronized(this) {
                // Rechecked inside the lock, so callers racing past the first null check still
                // build only one database; the application context keeps the singleton from
                // holding an activity. A schema version with no migration wipes the tables, and
                // blocking DAO calls may run on the main thread.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, SpyneAppDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
