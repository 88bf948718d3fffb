/*
 * Returns the data string of the local repository's category record, or null.
 */
package com.valdanix.sdk.draft.data

suspend fun fetchBackgrounds(model: DraftViewModel): String? {
    val backgrounds = model.localRepository.getCategory();
    return backgrounds?.data;
}
