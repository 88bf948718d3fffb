/*
 * Room access to ShootRating rows, keyed by skuId.
 */
package com.valdanix.feedbackdialog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ShootRatingDao {

    /**
     * Returns the greatest skuId in string order, or null if none match; by default it looks at
     * unrated rows.
     */
    @Query("SELECT * FROM ShootRating WHERE isRated = :isRated ORDER BY skuId DESC LIMIT 1")
    fun getRatingWhereFalse(isRated: Boolean = false): ShootRating?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(shootRating: ShootRating) : Long

    /**
     * Returns the number of rows changed: 0 for an unknown skuId, otherwise 1.
     */
    @Query("UPDATE ShootRating SET isRated = :isRated WHERE skuId = :skuId")
    fun update(skuId: String, isRated: Boolean = true) : Int
}
