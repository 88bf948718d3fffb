/*
 * Pairs a mutable category id with its home data string.
 */
package com.valdanix.dashboardV2.data.model

data class HomeCategoryData (
    var categoryId: String,
    val homeData: String
)
