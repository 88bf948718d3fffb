package com.valdanix.sdk

/** The languages the backend offers, in the form of the app's GetLanguagesResponse. */
data class GetLanguagesResponse(
    val data: List<Data>
) {
    data class Data(
        val lang_code: String,
        val language: String,
        var isSelected: Boolean = false,
    )
}
