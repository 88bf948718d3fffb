package com.valdanix.sdk.hotspots.data

/** Whether a section of the video shoot is done. */
enum class SectionStatus {
    PENDING,
    COMPLETED
}
