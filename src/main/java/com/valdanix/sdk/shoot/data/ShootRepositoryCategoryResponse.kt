/*
 * Returns clipperApi's raw category JSON directly, without safeApiCall, so failures propagate.
 */
package com.valdanix.sdk.shoot.data

import com.google.gson.JsonElement

suspend fun ShootRepository.fetchCategoryData(categoryId: String): JsonElement {
    return clipperApi.getCategoryData(categoryId)
}
