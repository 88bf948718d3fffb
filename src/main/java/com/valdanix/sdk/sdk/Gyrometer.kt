package com.valdanix.sdk.sdk

/**
 * A three-level setting, OFF, NON_RESTRICTIVE or RESTRICTIVE, with ordinals 0 to 2.
 */
enum class Gyrometer {
    OFF,
    NON_RESTRICTIVE,
    RESTRICTIVE
}
