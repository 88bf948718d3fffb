/*
 * Holds language data: a global string and an App holding commonApp and screens strings.
 */
package com.valdanix.onboarding.model

data class GetLanguagesDataResponse(
    val app: App,
    val global: String
) {
    data class App(
        val commonApp: String,
        val screens: String
    )
}
