/*
 * Reads and writes the cached category data in Room. Inserts replace any row with the same primary
 * key. The two combined saves, one blocking and one suspending, write categories before
 * subcategories inside one transaction, so either both lists land or neither does. deleteCatData
 * clears seven tables under one transaction too.
 */
package com.valdanix.dashboard.repository.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos.SubCategoryV2

@Dao
interface CategoryDataAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(list: List<CategoryAgnos>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCategories(list: List<SubCategoryV2>): List<Long>

    @Transaction
    fun saveCatAgnosData(catAgnosList: List<CategoryAgnos>, subCatList: List<SubCategoryV2>) {
        insertCategories(catAgnosList)
        insertSubCategories(subCatList)
    }

    /**
     * Suspending form of saveCatAgnosData, for callers in coroutines; the same two inserts run in
     * the same order.
     */
    @Transaction
    suspend fun insertCatAgnosticData(catAgnosList: List<CategoryAgnos>, subCatList: List<SubCategoryV2>) {
        insertCategories(catAgnosList)
        insertSubCategories(subCatList)
    }

    /** Empties every cached category table, so the next start fetches them again. */
    @Transaction
    fun deleteCatData() {
        // Inside the transaction, a failure on any of the seven deletes leaves all the tables as
        // they were.
        deleteCategoryData()
        deleteCategoryAgnosData()
        deleteSubCategoryV2()
        deleteOverlays()
        deleteSubcategory()
        deleteInterior()
        deleteMiscellaneous()
    }

    @Query("DELETE FROM categorylistdata")
    fun deleteCategoryData()

    @Query("DELETE FROM categoryagnos")
    fun deleteCategoryAgnosData()

    @Query("DELETE FROM SubCategoryV2")
    fun deleteSubCategoryV2()

    @Query("DELETE FROM overlayslistdata")
    fun deleteOverlays()

    @Query("DELETE FROM subcategories")
    fun deleteSubcategory()

    @Query("DELETE FROM interiorlistdata")
    fun deleteInterior()

    @Query("DELETE FROM miscellaneouslistdata")
    fun deleteMiscellaneous()

    /**
     * Blocking twin of getCategoryAgnosticById; both return null when no category has the id.
     */
    @Query("select * from CategoryAgnos where categoryId = :id ")
    fun getCategoryById(id: String): CategoryAgnos?

    @Query("select * from CategoryAgnos where categoryId = :id ")
    suspend fun getCategoryAgnosticById(id: String): CategoryAgnos?

    @Query("select dislikeSkuReasons360 from CategoryAgnos ")
    fun getRatingDislikeReason360(): List<String>?

    @Query("select isVisibleCross from categoryagnos")
    fun isCrossVisible(): Boolean?

    @Query("select feedbackPopupVisibility from categoryagnos")
    fun isPopupVisible(): Boolean?
}
