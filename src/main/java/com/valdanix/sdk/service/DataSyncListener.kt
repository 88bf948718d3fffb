/*
 * Callbacks a sync job reports through: progress, completion and lost connection per sync type,
 * plus per-image upload, classification and selection events.
 */
package com.valdanix.sdk.service

import com.valdanix.sdk.shoot.repository.model.image.Image

interface DataSyncListener {
    fun inProgress(title: String, type: ServerSyncTypes)
    fun onCompleted(title: String, type: ServerSyncTypes)
    fun onConnectionLost(title: String, type: ServerSyncTypes)
    fun onImageUploaded(image: Image)
    fun onImageClassified(image: Image)
    fun onImageSelected(image: Image)
}
