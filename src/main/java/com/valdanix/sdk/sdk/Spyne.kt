package com.valdanix.sdk.sdk

/**
 * The SDK's entry class, as far as the network layer and the video shoot read it (the fuller class, with
 * ShootBuilder and start/startVideoThreeSixty, belongs to the SDK entry work and replaces this one).
 */
class Spyne {
    companion object {
        @JvmStatic var apiKey: String? = null
        @JvmStatic var categoryId: String? = null
        @JvmStatic var latitude: Double? = null
        @JvmStatic var longitude: Double? = null
    }
}
