/*
 * Reads the locally stored category's data, or null when the repository returns no category.
 */
package com.valdanix.sdk.shoot.data

suspend fun ShootViewModel.sentSubcategoryResponse() =
    localRepository.getCategory()?.data
