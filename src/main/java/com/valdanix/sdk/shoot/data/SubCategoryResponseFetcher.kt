/*
 * Returns the stored category's data string, read exactly as fetchCategoryResponse reads it, or
 * null.
 */
package com.valdanix.sdk.shoot.data

suspend fun ShootViewModel.fetchSubCategoryResponse(): String? {
    val category = localRepository.getCategory()
    return category?.data
}
