package com.valdanix.sdk.hotspots.data

/** The sections a video shoot goes through. */
enum class SectionType {
    VIDEO,
    HOTSPOT,
    UPLOAD
}
