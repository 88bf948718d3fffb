/*
 * Carries the enterprise, team and VIN sent to fetch a sub-category.
 */
package com.valdanix.catlogingocr.model

data class FetchSubCategoryRequest(
    val enterpriseId: String,
    val teamId: String,
    val vin: String
)
