package com.valdanix.needs

/**
 * The smallest set of the app's constants that the network layer reads (the fuller file belongs
 * to the constants work). BASE_URL is a var: SplashActivity points it elsewhere from a preference.
 */
object AppConstants {
    var BASE_URL = "https://www.app.example/"
    var SPYNE_BASE_URL = "https://api.service.example/"

    const val OS = "OS"
    const val TYPE = "TYPE"
    const val APP_VERSION_CODE = "APP_VERSION_CODE"
    const val AUTH_KEY = "AUTH_KEY"
    const val ENCODED_BASE_64 = "ENCODED_BASE_64"
}
