package com.valdanix.sdk.draft.data

/**
 * Data class representing image size categories
 */
data class ImagesSize(
    var exterior: Int,
    var interior: Int,
    var misc: Int
)
