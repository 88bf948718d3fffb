/*
 * Language list response where each entry holds a code, display name and mutable isSelected flag,
 * which defaults to false.
 */
package com.valdanix.onboarding.model

data class GetLanguagesResponse(
    val data: List<Data>
) {
    data class Data(
        val lang_code: String,
        val language: String,
        var isSelected: Boolean = false,
    )
}
