/*
 * Returns the locally stored category's data, or null when none is stored.
 */
package com.valdanix.sdk.shoot.data

internal class CategoryDataLoader(
    private val model: ShootViewModel
) {
    suspend fun load(): String? =
        model.localRepository.getCategory()?.data
}
