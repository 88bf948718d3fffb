/*
 * Each start command posts the foreground notification. It then either ends everything for a STOP
 * action or launches one upload coroutine if none is running. That coroutine drains the Room video
 * queue and stops the service when the queue is empty or the network is gone. STARTED and STOPPED
 * are written to the shared service-state preference.
 */
package com.valdanix.sdk.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.model.UpdateVideoUrlBody
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.videoshoot.VideoRequestBody
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import com.valdanix.sdk.videoshoot.data.model.VideoLocalRepository

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Foreground service that uploads the recorded videos one at a time, oldest first: a presigned
 * URL from the backend, a PUT of the file to it, mark done and the SKU's video URL update.
 * Progress and completion go out as local broadcasts carrying the SKU id.
 */
class VideoUploadService : Service() {
    private val notificationId = 101
    private val channelId = "VIDEO UPLOAD SERVICE CHANNEL"
    /**
     * The running drain, kept so a STOP can cancel it and a repeated start can tell it is still
     * active.
     */
    private var job: Job? = null

    private val localRepository by lazy {
        val database = AppDatabase.getInstance(BaseApplication.context)
        VideoLocalRepository(database.videoDao(), database.skuDao())
    }
    private val repository by lazy { VideoShootRepository() }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * The notification is posted before the action is read, so even a stop request posts it first.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startInForeground()
        // START_NOT_STICKY keeps the system from recreating a service that was told to stop.
        if (intent?.action == Actions.STOP.name) {
            job?.cancel()
            stopService()
            return START_NOT_STICKY
        }
        setServiceState(this, ServiceState.STARTED)
        // A null or finished job starts a new drain; a start during a run only reposts the
        // notification and the state.
        if (job?.isActive != true) {
            job = GlobalScope.launch(Dispatchers.IO) {
                uploadQueue()
                stopService()
            }
        }
        // START_STICKY lets the system recreate the service with a null intent, which the action
        // check sends down the upload path.
        return START_STICKY
    }

    private fun startInForeground() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(channelId, "Video upload", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, channelId)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.uploading_video))
            .setSmallIcon(R.drawable.upload)
            .setOngoing(true)
            .build()
        // The data-sync foreground type argument exists only from Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationId, notification)
        }
    }

    /**
     * The loop ends when getOldestVideo returns null, or when an upload fails with no internet;
     * with the network up, the failed video is pushed back and the next one is tried.
     */
    private suspend fun uploadQueue() {
        while (true) {
            val video = (localRepository.getOldestVideo() as VideoDetails?) ?: break
            if (!uploadVideo(video)) {
                // Tried again later; a lost connection ends the run and the pending sync restarts it.
                localRepository.skipVideo(video.uuid, System.currentTimeMillis() + RETRY_DELAY)
                if (!isInternetActive(this)) break
            }
        }
    }

    private suspend fun uploadVideo(video: VideoDetails): Boolean {
        // A video with no SKU, no path or no file fails like a network error and is pushed back by
        // RETRY_DELAY.
        val skuId = video.skuId ?: return false
        // The compressed file is preferred; the original path is used only when no compressed one
        // is stored.
        val file = File(video.compressedVideoPath ?: video.videoPath ?: return false)
        if (!file.exists()) return false
        // Presign data is requested only when missing and is written back through updateVideo, so
        // a retry reuses it.
        if (video.preSignedUrl.isNullOrEmpty() || video.videoId == null) {
            val map = HashMap<String, Any>()
            map["sku_id"] = skuId
            video.projectId?.let { map["project_id"] = it }
            map["category"] = video.categoryName
            map["sub_category"] = video.subCategory
            map["video_name"] = file.name
            map["frames"] = video.frames
            val res = repository.getVideoPreSignedUrl(map) as? Resource.Success ?: return false
            video.preSignedUrl = res.value.data.presignedUrl
            video.videoId = res.value.data.videoId
            localRepository.updateVideo(video)
        }
        val body = VideoRequestBody(skuId, file, "video/mp4".toMediaTypeOrNull(),
            object : VideoRequestBody.ProgressListener {
                // Each progress report is written to the video's row and broadcast with the SKU
                // id.
                override fun onProgress(progress: Int, skuId: String) {
                    localRepository.updateVideoProgress(progress.toDouble(), skuId)
                    broadcast(Intent(AppConstants.ACTION_VIDEO_UPLOAD_PROGRESS)
                        .putExtra("VideoUploadProgress", progress).putExtra("skuId", skuId))
                }
            })
        // The three server calls run in order, and any failure ends this attempt; because the URL
        // is stored, a later attempt repeats the PUT.
        if (repository.uploadVideoToGcp(video.preSignedUrl!!, body) !is Resource.Success) return false
        if (repository.setStatusUploaded(video.videoId!!) !is Resource.Success) return false
        if (repository.updateVideoUrl(UpdateVideoUrlBody(skuId, video.projectId.orEmpty(), video.categoryName,
                video.subCategory, file.name, video.preSignedUrl!!)) !is Resource.Success) return false
        // Local rows are marked only after every server step succeeds, then the uploaded broadcast
        // goes out.
        localRepository.updateVideoUploadStatus(true, true, video.uuid)
        localRepository.updateUploadStatue(skuId)
        broadcast(Intent(AppConstants.ACTION_VIDEO_UPLOADED).putExtra("skuId", skuId))
        return true
    }

    private fun broadcast(intent: Intent) = LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

    private fun stopService() {
        // It removes the notification, stops the service and records STOPPED, both for a STOP
        // action and when a drain ends.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        setServiceState(this, ServiceState.STOPPED)
    }

    companion object {
        /**
         * A fixed 30 s pause, the same for every failed attempt.
         */
        private const val RETRY_DELAY = 30_000L
    }
}
