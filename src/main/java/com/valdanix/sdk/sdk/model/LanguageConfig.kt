/*
 * Holds a language code, English by default, with optional translations text.
 */
package com.valdanix.sdk.sdk.model

data class LanguageConfig(
    val languageCode:String = "en",
    val translations: String? = null
)
