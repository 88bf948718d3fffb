/*
 * Returns the stored category's data string, or null when no category is stored.
 */
package com.valdanix.sdk.shoot.data

suspend fun ShootViewModel.fetchCategoryResponse(): String? {
    val category = localRepository.getCategory()
    return category?.data
}
