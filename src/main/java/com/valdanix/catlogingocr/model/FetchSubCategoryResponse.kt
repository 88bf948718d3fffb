/*
 * Holds a sub-category fetch reply: status fields plus the sub-category id in data.
 */
package com.valdanix.catlogingocr.model

data class FetchSubCategoryResponse(
    val code: String,
    val `data`: Data,
    val details: Any,
    val error: Boolean,
    val message: String
) {
    data class Data(
        val sub_category_id: String
    )
}
