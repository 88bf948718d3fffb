/*
 * Enumerates image states, from pending classification through queued, uploading and uploaded, to
 * processed.
 */
package com.valdanix.sdk.outputdetail.model

enum class ImageState {
    //Still Uploading
    CLASSIFICATION_PENDING,
    QUEUED,
    UPLOADING,
    UPLOADED,

    PROCESSED,
}
