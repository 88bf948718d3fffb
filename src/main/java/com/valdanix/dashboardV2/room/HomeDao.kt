/*
 * Caches each category's home data as a stored string. An insert replaces a stored row with the
 * same primary key, getHomeData returns null when nothing matches, and deleteNewHomeData clears
 * every row.
 */
package com.valdanix.dashboardV2.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valdanix.dashboardV2.data.model.HomeCategoryData

@Dao
interface HomeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHomeData(homeData: HomeCategoryData)

    @Query("DELETE FROM HomeCategoryData")
    fun deleteNewHomeData()

    @Query("SELECT homeData FROM HomeCategoryData where categoryId =:categoryId")
    suspend fun getHomeData(categoryId: String): String?
}
