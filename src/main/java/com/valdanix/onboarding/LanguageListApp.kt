/*
 * Holds an id with a reassignable string named list.
 */
package com.valdanix.onboarding

data class LanguageListApp(
    val id: Int,
    var list: String
)
