/*
 * Room row recording, for each SKU id, whether it was 360 and whether it has been rated.
 */
package com.valdanix.feedbackdialog

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ShootRating(
    @PrimaryKey
    val skuId: String,
    val isThreeSixty: Boolean = false,
    val isRated: Boolean = false
)
