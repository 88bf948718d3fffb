package com.valdanix.sdk.shoot.data.model

/** Direction of a swipe over the shoot's preview. */
enum class Swipe {
    LEFT,
    RIGHT
}
