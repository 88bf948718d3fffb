/*
 * Immutable value pairing an image path with an overlay id and sequence number; equality compares
 * all three fields.
 */
package com.valdanix.sdk.draft.data

data class DraftImage(
    val overlayId: String,
    val path: String,
    val sequenceNumber: Int
)
