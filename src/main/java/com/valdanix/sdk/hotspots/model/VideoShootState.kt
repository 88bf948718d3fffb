/*
 * Tracks one video shoot type's status, selection and progress as clicked versus total image
 * counts, starting pending with zero counts.
 */
package com.valdanix.sdk.hotspots.model

import com.valdanix.sdk.hotspots.data.SectionStatus
import com.valdanix.sdk.hotspots.data.VideoShootType

data class VideoShootState(
    var type: VideoShootType,
    var description: String ?= null,
    var state: SectionStatus = SectionStatus.PENDING,
    var isSelected: Boolean = false,
    var clickedImages: Int = 0,
    var totalImages : Int = 0
)
