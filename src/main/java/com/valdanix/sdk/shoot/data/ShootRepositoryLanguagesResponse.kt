/*
 * Returns clipperApi's raw language JSON directly, without safeApiCall, so failures propagate.
 */
package com.valdanix.sdk.shoot.data

import com.google.gson.JsonElement

suspend fun ShootRepository.fetchLanguagesData(langCode: String): JsonElement {
    return clipperApi.getLanguagesData(langCode)
}
