/*
 * Keeps image uploading running as a foreground service. onCreate registers a connectivity
 * receiver and a local request receiver, then shows an ongoing notification and enters the
 * foreground. A "START" intent with the UPLOAD sync type hands the work to ImageUploader through
 * resumeUpload. ImageUploader reports back through the DataSyncListener methods, which rewrite the
 * same notification and relay image events as local broadcasts. Connectivity changes set the
 * uploader's connectionLost flag; when the network returns, uploading resumes if an oldest image
 * exists and the service stops if none does. stopService leaves the foreground and records
 * STOPPED, and onDestroy unregisters both receivers and cancels the receiver's coroutines.
 */
package com.valdanix.sdk.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.allDataSynced
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.repository.model.image.Image

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Implements DataSyncListener so ImageUploader can push progress, completion, connection loss and
 * per-image events back into this service.
 */
class ImageUploadingService : Service(),DataSyncListener {
    private val binder by lazy { MyBinder() }
    private var callback: UploadServiceCallback? = null
    /**
     * One id serves every notify, startForeground and cancel call, so each update replaces the
     * single notification instead of adding another.
     */
    private var notificationId = 100
    var notificationManager: NotificationManager? = null
    lateinit var channel: NotificationChannel
    val notificationChannelId = "PROCESSING SERVICE CHANNEL"
    lateinit var builder: Notification.Builder
    var handler: Handler? = null
    /**
     * Assigned only in resumeUpload; until then the safe calls in the receivers and callbacks do
     * nothing.
     */
    private var imageUploader: ImageUploader? = null
    /**
     * Taken from the START intent and forwarded to uploadParent; it stays null when the receiver
     * resumes uploading before any START arrives.
     */
    var serviceStartedBy: String? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Parent of every coroutine the connectivity receiver launches, so cancelling it in onDestroy
     * stops pending database lookups; as a SupervisorJob, one failing child does not cancel the
     * others.
     */
    private val connectivityJobs = SupervisorJob()
    val TAG = "ImageUploader"

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG,"onDestroy called")
        // Guarded by isReceiverRegistered, so this is a no-op if registration never happened.
        unregisterBroadcastReceiver()
        receiver?.let { unregisterReceiver(it) }
        connectivityJobs.cancel()
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG,"onCreate called")
        setServiceState(this, ServiceState.STARTED)

        // Registered at runtime and kept for the service's whole life; onDestroy undoes it through
        // the receiver field.
        receiver = InternetConnectionReceiver()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(receiver, filter)

        registerBroadcastReceiver() // Registered in onCreate

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Runs in onCreate so startForeground is called soon after the service is started in the
        // foreground, as Android requires.
        fetchDataAndStartService()

    }


    private var receiver: InternetConnectionReceiver? = null

    /**
     * Binder handing bound clients this service instance.
     */
    inner class MyBinder : Binder() {
        val service: ImageUploadingService
            get() = this@ImageUploadingService
    }

    override fun onBind(intent: Intent): IBinder {
        Log.d(TAG,"onBind called with intent: $intent")
        return binder
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        Log.d(TAG,"onStartCommand called with intent: $intent, flags: $flags, startId: $startId")
        // Main-thread handler used for delayed work; pending callbacks are dropped on every start
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Drops the delayed stop that onCompleted may have posted, so a new start within its 5 s
        // window is not undone.
        handler?.removeCallbacksAndMessages(null)

        // A sticky restart can deliver a null intent; the service then stays in the foreground but
        // starts no upload.
        if (intent == null) return START_STICKY
        val action = intent.action
        Log.d(TAG,"onStartCommand action: $action")
        when (action) {
            "START" -> {
                serviceStartedBy = intent.getStringExtra(AppConstants.SERVICE_STARTED_BY)
                Log.d(TAG,"Service started by: $serviceStartedBy")
                // Only UPLOAD starts work; CLASSIFICATION or a missing extra records
                // serviceStartedBy and does nothing else.
                when(intent.getSerializableExtra(AppConstants.SYNC_TYPE)) {
                    ServerSyncTypes.UPLOAD -> {
                        val properties = HashMap<String, Any?>()
                        properties.put("service_state", "Started")
                        properties.put("medium", "Image Uploading Service")
                        captureEvent(
                            this,
                            Events.SERVICE_STARTED,
                            properties
                        )
                        resumeUpload("onStartCommand")

                    }
                }
            }
            "STOP" -> {
                Log.d(TAG,"Stopping service")
                stopService()
            }
            else -> {
                Log.e(TAG,"No action in the received intent")
                // Any other action, including a missing one, throws out of onStartCommand.
                throw IllegalStateException("No action in the received intent")
            }
        }
        return START_STICKY


    }

    private fun fetchDataAndStartService() {
        Log.d(TAG,"Fetching data and starting service")


        createOngoingNotification()

    }

    private fun createOngoingNotification() {
        val notificationTitle = getString(R.string.app_name)
        val notificationText = getString(R.string.image_uploading_in_progess)

        val notification =
            createNotification(notificationTitle, notificationText,true)

        notificationManager?.notify(
            notificationId,
            notification
        )

        // The typed startForeground overload exists from API 29, so older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            startForeground(
                notificationId,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
        else {
            startForeground(notificationId, notification)
        }
    }


    private fun createNotification(
        notificationTitle: String,
        notificationText: String,
        isPersistent:Boolean
    ): Notification {

        // The channel is rebuilt on every notification; registering an existing channel id again
        // does not change the importance the system already holds.
        channel = NotificationChannel(
            notificationChannelId,
            "Process Images Service notifications channel",
            NotificationManager.IMPORTANCE_HIGH
        ).let {
            it.description = "Process Images Service channel"
            it.enableLights(true)
            it.lightColor = Color.RED
            it.enableVibration(false)
            it
        }

        notificationManager?.createNotificationChannel(channel)
        // The empty Intent gives a content intent that opens nothing specific; FLAG_IMMUTABLE is
        // mandatory for pending intents on newer Android versions.
        val pendingIntent =
            Intent().let { notificationIntent ->
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        checkNotNull(pendingIntent)

        builder = Notification.Builder(
            this,
            notificationChannelId
        )

        // Persistent notifications (progress, connection loss) are ongoing and stay put when
        // tapped; the completion one (isPersistent false) can be dismissed and auto-cancels.
        // setOnlyAlertOnce keeps repeated updates on the same id from alerting again.
        builder
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentIntent(pendingIntent)
            .setOngoing(isPersistent)
            .setAutoCancel(!isPersistent)
            .setOnlyAlertOnce(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.upload)

        return builder.build()
    }


    /**
     * Called from the STOP action, the delayed stop in onCompleted and the connectivity coroutine.
     */
    internal fun stopService() {
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }

            // true also removes the notification shown with startForeground.
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            Log.e(TAG,"Error stopping service: ${e.message}",e)
            val properties =
                HashMap<String, Any?>()
            properties["Stop Service Exception"] = e.javaClass.simpleName
            properties["type"] = e.javaClass.simpleName
            properties["error"] = e.message
            captureEvent(
                this,
                "SERVICE_STOPPED_EXCEPTION",
                properties
            )
        }
        // Runs even when stopping threw, so the recorded state is STOPPED in both cases.
        setServiceState(this, ServiceState.STOPPED)
    }

    override fun inProgress(title: String, type: ServerSyncTypes) {
        // The text is the connection label followed by "active" or "disconnected", read at the
        // moment of the update.
        val status = getString(if (isInternetActive(this)) R.string.active else R.string.disconnected)

        val notification =
            createNotification(title, getString(R.string.innter_connection_label) + status,true)
        Log.d(TAG,"InProgress: $title")
        notificationManager?.notify(
            notificationId,
            notification
        )
    }

    override fun onCompleted(title: String, type: ServerSyncTypes) {
        val status = getString(if (isInternetActive(this)) R.string.active else R.string.disconnected)

        val notification =
            createNotification(title, getString(R.string.innter_connection_label) + status,false)
        Log.d(TAG,"Upload completed: $title")
        notificationManager?.notify(
            notificationId, notification
        )
        try {
            // Stops only once everything is synced. The stop is delayed 5000 ms on the main
            // handler, which a new start can still cancel. If onStartCommand never ran, handler is
            // null and no stop is scheduled.
            if (allDataSynced(this)) {
                handler?.postDelayed({
                    stopService()
                    // Cancels the completion notification, which may still be posted under the
                    // same id after stopForeground.
                    notificationManager?.cancel(notificationId)
                }, 5000)
            }
        } catch (e: Exception) {
            Log.e(TAG,"Error in onCompleted: ${e.message}",e)
        }

    }

    override fun onConnectionLost(title: String, type: ServerSyncTypes) {
        Log.w(TAG,"Connection lost: $title")
        captureEvent(this, Events.INTERNET_DISCONNECTED, hashMapOf("medium" to "Service"))
        val status = getString(if (isInternetActive(this)) R.string.active else R.string.disconnected)

        val notification =
            createNotification(title, getString(R.string.innter_connection_label) + status,true)

        notificationManager?.notify(
            notificationId,
            notification
        )
    }

    fun setCallback(callback: UploadServiceCallback) {
        this.callback = callback
    }

    interface UploadServiceCallback {

        fun onImageUploaded(data: Image)
        fun onImageSelected(data: Image)
    }

    override fun onImageSelected(image: Image) {
        // Selected and uploaded events share this action; receivers tell them apart by the
        // "selection" extra (true here, false for uploads).
        val customIntent = Intent("com.example.action.CUSTOM")
        customIntent.putExtra("selection", true)
        customIntent.putExtra("image",image)
        Log.d(TAG,"Image selected: ${image.name}")
        LocalBroadcastManager.getInstance(this).sendBroadcast(customIntent)
    }

    override fun onImageUploaded(image: Image) {
        val customIntent = Intent("com.example.action.CUSTOM")
        customIntent.putExtra("selection", false)
        customIntent.putExtra("image",image)
        Log.d(TAG,"Image uploaded: ${image.name}")
        LocalBroadcastManager.getInstance(this).sendBroadcast(customIntent)
    }

    /**
     * Classification events are logged only and not broadcast.
     */
    override fun onImageClassified(image: Image) {
        Log.d(TAG,"Image classified: ${image.name}")
    }

    inner class InternetConnectionReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG,"InternetConnectionReceiver: onReceive called")
            // A null context is treated as offline.
            if (context?.let { isInternetActive(it) } == true) {
                captureEvent(this@ImageUploadingService, Events.INTERNET_CONNECTED, hashMapOf("medium" to "Service"))
                // Cleared at once, before the asynchronous lookup, so the uploader sees the
                // restored connection right away.
                imageUploader?.connectionLost = false
                GlobalScope.launch(Dispatchers.IO + connectivityJobs) {
                    val database = AppDatabase.getInstance(BaseApplication.context)
                    val imageRepo = ImagesRepoV2(database.imageDao(), database.skuDao())

                    val properties = HashMap<String,Any?>()
                    val oldestImage = imageRepo.getOldestImage()
                    // Skips the rest if onDestroy cancelled the job while the database read was
                    // running.
                    if (!isActive) return@launch

                    properties["data"] = Gson().toJson(oldestImage)
                    captureEvent(this@ImageUploadingService, Events.OLDEST_IMAGE, properties)

                    // A stored oldest image means work is left; none means nothing is pending, so
                    // the service stops itself from this IO coroutine.
                    if (oldestImage != null) {
                        resumeUpload("InternetConnectionReceiver")
                    } else {
                        properties["data"] = Gson().toJson(oldestImage)
                        captureEvent(this@ImageUploadingService, "Service Stopped from receiver", properties)
                        stopService()
                    }
                }
            } else {
                captureEvent(this@ImageUploadingService, Events.INTERNET_DISCONNECTED, hashMapOf("medium" to "Service"))
                // Only marks the uploader; the service keeps running while offline.
                imageUploader?.connectionLost = true
            }
        }
    }

    internal fun resumeUpload(type: String) {
        Log.d(TAG,"Resume upload called with type: $type")
        // Fetched again on each resume, passing this service as both the context and the listener
        // that receives progress callbacks.
        imageUploader = ImageUploader.getInstance(
            this@ImageUploadingService,
            this@ImageUploadingService
        )
        imageUploader?.uploadParent(type,serviceStartedBy)
    }
    /**
     * Keeps the local receiver from being registered or unregistered twice.
     */
    private var isReceiverRegistered = false // Flag to track receiver registration

    private fun registerBroadcastReceiver() {
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter("REQUEST_CURRENT_UPLOADING_IMAGE")
            LocalBroadcastManager.getInstance(this).registerReceiver(currentUploadingBroadcastReceiver, intentFilter)
            Log.d(TAG,"BroadcastReceiver registered")
            isReceiverRegistered = true
        }
    }

    private fun unregisterBroadcastReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(currentUploadingBroadcastReceiver)
            Log.d(TAG,"BroadcastReceiver unregistered")
            isReceiverRegistered = false
        }
    }

    private val currentUploadingBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Answers on the local broadcast manager: a "REQUEST_CURRENT_UPLOADING_IMAGE"
            // broadcast whose "image" extra equals "current_uploading_image" gets a
            // "RECEIVE_CURRENT_UPLOADING_IMAGE" reply.
            if (intent?.action == "REQUEST_CURRENT_UPLOADING_IMAGE") {
                val imageName = intent.getStringExtra("image")
                Log.d("ImageUploaderService", "Requested current image: $imageName")
                if (imageName == "current_uploading_image") {
                    // Reply with the data of the image currently being uploaded
                    val responseIntent = Intent("RECEIVE_CURRENT_UPLOADING_IMAGE")
                    // Null when no uploader has been created yet, so the reply then carries no
                    // data.
                    responseIntent.putExtra("data",imageUploader?.currentlyUploadingData)
                    LocalBroadcastManager.getInstance(BaseApplication.context).sendBroadcast(responseIntent)
                }
            }
        }
    }
}
