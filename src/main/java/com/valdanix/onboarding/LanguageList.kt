/*
 * Pairs an integer id with a mutable string named list.
 */
package com.valdanix.onboarding

data class LanguageList(
    val id: Int,
    var list: String
)
