/*
 * A single shared uploader, got through getInstance, drains the Room image queue on a background
 * coroutine. uploadParent allows one drain at a time, and uploadQueue pulls images until none is
 * left or the connection drops. uploadImage takes each image through presign, PUT and mark steps,
 * storing its progress locally after each step. Every stage is reported to one DataSyncListener,
 * which a later getInstance call replaces.
 */
package com.valdanix.sdk.service

import android.content.Context

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.repository.model.image.Image

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads the queued images one at a time, oldest first: a presigned URL from the backend, a PUT
 * of the file to it, then mark done. The image's state is kept in Room, so an upload cut off by a
 * lost connection starts again from the step it reached.
 */
class ImageUploader private constructor(
    val context: Context,
    var listener: DataSyncListener
) {
    /** Set by the service's connectivity receiver; the queue stops while it is true. */
    @Volatile
    var connectionLost = false
    /**
     * The image in progress. It is cleared when the queue empties, but stays set when the run
     * stops for a lost connection.
     */
    var currentlyUploadingData: Image? = null
    @Volatile
    private var isUploading = false

    /**
     * Built on first use from the application's database, not from the context passed in.
     */
    private val localRepository by lazy {
        val database = AppDatabase.getInstance(BaseApplication.context)
        ImagesRepoV2(database.imageDao(), database.skuDao())
    }

    fun uploadParent(type: String, startedBy: String?) {
        // The check and the set share one lock, so two callers can't both start a drain. The
        // finally clears the flag even if the coroutine throws, so a later call can start again.
        synchronized(this) {
            if (isUploading) return
            isUploading = true
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                uploadQueue()
            } finally {
                isUploading = false
            }
        }
    }

    private suspend fun uploadQueue() {
        val title = context.getString(R.string.image_uploading_in_progess)
        val repository = ShootRepository()
        // The flag is read once per image, so setting it from outside takes effect only after the
        // current image finishes.
        while (!connectionLost) {
            val image = localRepository.getOldestImage() ?: break
            currentlyUploadingData = image
            listener.onImageSelected(image)
            listener.inProgress(title, ServerSyncTypes.UPLOAD)
            if (!uploadImage(repository, image)) {
                // When offline, the image goes back to queued and the run ends; later images stay
                // untouched for the next start.
                if (connectionLost || !isInternetActive(context)) {
                    connectionLost = true
                    localRepository.markStatusQueued(image.uuid)
                    listener.onConnectionLost(title, ServerSyncTypes.UPLOAD)
                    return
                }
                // A failure the server answered: the image waits and the next one goes first.
                localRepository.markStatusQueued(image.uuid)
                // The wait grows with the retry count: with RETRY_DELAY at 30,000 ms and
                // retryCount 2, the image is skipped for 60,000 ms.
                localRepository.skipImage(image.uuid, System.currentTimeMillis() + RETRY_DELAY * image.retryCount)
            }
        }
        currentlyUploadingData = null
        if (!connectionLost) listener.onCompleted(title, ServerSyncTypes.UPLOAD)
    }

    private suspend fun uploadImage(repository: ShootRepository, image: Image): Boolean {
        localRepository.markUploading(image.uuid)
        // The URL and server image id are fetched only when missing and are stored at once, so a
        // retry after a failed PUT reuses them.
        if (image.preSignedUrl.isEmpty() || image.imageId == null) {
            val res = repository.getPreSignedUrl(UPLOAD_TYPE, image) as? Resource.Success ?: return false
            image.preSignedUrl = res.value.data.presignedUrl
            image.imageId = res.value.data.imageId
            localRepository.addPreSignedUrl(image)
        }
        val file = File(image.path)
        // A missing file counts as a failure; with the network up, it is requeued and delayed like
        // a server error.
        if (!file.exists()) return false
        if (repository.uploadImageToGcp(image.preSignedUrl, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                !is Resource.Success) return false
        // Local marks follow only after the server accepts the mark, so an image whose mark failed
        // is sent again on a later pass.
        if (repository.markUploaded(image.imageId!!) !is Resource.Success) return false
        localRepository.markUploaded(image.uuid)
        localRepository.markDone(image.uuid)
        localRepository.markStatusUploaded(image.uuid)
        image.isUploaded = true
        image.isMarkedDone = true
        image.imageState = ImageState.UPLOADED
        listener.onImageUploaded(image)
        return true
    }

    companion object {
        private const val UPLOAD_TYPE = "Direct"
        private const val RETRY_DELAY = 30_000L

        @Volatile
        private var instance: ImageUploader? = null

        /**
         * The first caller's application context is kept; each later call only swaps in its
         * listener.
         */
        fun getInstance(context: Context, listener: DataSyncListener): ImageUploader =
            synchronized(this) {
                instance?.also { it.listener = listener }
                    ?: ImageUploader(context.applicationContext, listener).also { instance = it }
            }
    }
}
