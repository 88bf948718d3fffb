/*
 * Sync kinds passed to the DataSyncListener callbacks and read from the SYNC_TYPE start extra;
 * ImageUploadingService acts only on UPLOAD.
 */
package com.valdanix.sdk.service

enum class ServerSyncTypes {
    UPLOAD,
    CLASSIFICATION
}
