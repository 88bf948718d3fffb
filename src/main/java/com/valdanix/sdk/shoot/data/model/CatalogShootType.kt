/*
 * Names the three sections a catalog shoot is split into.
 */
package com.valdanix.sdk.shoot.data.model

enum class CatalogShootType {
    EXTERIOR,
    INTERIOR,
    MISCELLANOUS
}
