package com.valdanix.sdk.shoot.repository.model

/** Where a SKU's files stand on their way to the server. */
enum class UploadState {
    QUEUED,
    UPLOADING,
    UPLOADED
}
