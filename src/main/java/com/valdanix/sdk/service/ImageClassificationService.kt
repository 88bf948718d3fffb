/*
 * Runs image classification as a foreground data-sync service and reports its progress in one
 * notification. onCreate registers a connectivity receiver and a local request receiver, then goes
 * foreground. A START intent of the classification sync type hands the work to ImageClassifier
 * through resumeUpload, passing the service itself. The classifier's DataSyncListener callbacks
 * rewrite the notification, and onCompleted schedules stopService five seconds later on a
 * main-looper handler. Regaining connectivity re-queries the image database on an IO coroutine and
 * then either resumes classification or stops the service, while losing it sets the classifier's
 * connectionLost flag.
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
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.captureEvent
import com.valdanix.sdk.isInternetActive
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.posthog.Events
import com.valdanix.sdk.shoot.data.ImagesRepoV2
import com.valdanix.sdk.shoot.repository.model.image.Image

import com.google.gson.Gson

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ImageClassificationService : Service(), DataSyncListener {

    val notificationChannelId = "CLASSIFICATION SERVICE CHANNEL"
    val TAG = "ImageClassificationService"
    /**
     * Every notify and startForeground call uses this id, so each update replaces the single
     * service notification instead of adding another.
     */
    private var notificationId = 100
    private var receiver: InternetConnectionReceiver? = null

    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Guards the local receiver so it is registered at most once and only unregistered while
     * registered.
     */
    private var isReceiverRegistered = false
    /**
     * Parent of the connectivity coroutines; as a SupervisorJob, one failed child does not cancel
     * the others, and onDestroy cancels them all at once.
     */
    private val connectivityJobs = SupervisorJob()

    private var imageClassifier: ImageClassifier? = null
    lateinit var builder : Notification.Builder
    lateinit var channel: NotificationChannel
    var notificationManager: NotificationManager? = null
    /**
     * Created in onStartCommand on the main looper; until then onCompleted cannot schedule its
     * delayed stop.
     */
    var handler: Handler? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Taken from the START intent and forwarded unchanged to classifyParent on every resume.
     */
    var serviceStartedBy: String? = null

    /**
     * Answers a local request whose image extra is current_classifying_image by broadcasting
     * currentlyClassificationData from whichever classifier resumeUpload last stored.
     */
    private val currentClassificationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "REQUEST_CURRENT_CLASSIFYING_IMAGE") {
                val imageType = intent.getStringExtra("image")
                Log.d("ClassificationService", "Requested current image: $imageType")

                if (imageType == "current_classifying_image") {
                    val responseIntent = Intent("RECEIVE_CURRENT_CLASSIFYING_IMAGE")
                    val currentImage = imageClassifier?.currentlyClassificationData
                    // Send the current image
                    responseIntent.putExtra("data", currentImage)
                    LocalBroadcastManager.getInstance(BaseApplication.context).sendBroadcast(responseIntent)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both receivers and cancels pending connectivity coroutines so none of them
        // calls back into a destroyed service.
        unregisterBroadcastReceiver()
        receiver?.let { unregisterReceiver(it) }
        connectivityJobs.cancel()

    }

    override fun onCreate() {
        super.onCreate()
        // Marks the service started before any receiver is registered and can fire.
        setServiceState(this, ServiceState.STARTED)
        receiver = InternetConnectionReceiver()
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Connectivity changes reach InternetConnectionReceiver until onDestroy unregisters it.
        this.registerReceiver(receiver, filter)

        registerBroadcastReceiver()
        // Must be set before fetchDataAndStartService: every notification call goes through
        // notificationManager?., so a null manager would silently skip creating the channel and
        // posting the notification.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        fetchDataAndStartService()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The handler is bound to the main looper, so delayed stops run on the main thread.
        if(handler == null) { handler = Handler(Looper.getMainLooper()) }
        // Drops any stop that onCompleted scheduled, so a new command arriving within its five
        // seconds keeps the service alive.
        handler?.removeCallbacksAndMessages(null)

        // A sticky restart delivers a null intent; the service stays up but does no work until a
        // new START arrives.
        if (intent == null) {
            return START_STICKY
        }

        when (intent.action) {
            Actions.START.name -> {
                serviceStartedBy = intent.getStringExtra(AppConstants.SERVICE_STARTED_BY)
                val syncType = intent.getSerializableExtra(AppConstants.SYNC_TYPE)
                // Only the classification sync type starts work; a START with any other type
                // leaves the service idle.
                if (syncType == ServerSyncTypes.CLASSIFICATION) {
                    val map = HashMap<String,Any?>()
                    map["service_state"] = "Started"
                    map["medium"] = "Image Classification Service"
                    captureEvent(this@ImageClassificationService,Events.SERVICE_STARTED,map)
                    resumeUpload("onStartCommand")
                }
            }
            // STOP goes through stopService; an intent with any other action throws
            // IllegalStateException.
            Actions.STOP.name -> stopService()
            else -> throw IllegalStateException("No action in the received intent")
        }

        return START_STICKY
    }


    private fun fetchDataAndStartService() {
        createOngoingNotificaiton()
    }
    /**
     * Posts the notification and promotes the service to foreground, using the data-sync
     * foreground type on Android Q and later, where the three-argument startForeground exists.
     */
    private fun createOngoingNotificaiton() {
        val notificationTitle = getString(R.string.app_name)
        val notificationText = getString(R.string.image_classification_in_progess)
        val notification = createNotification(
            notificationTitle,
            notificationText, true
        )
        notificationManager?.notify(notificationId, notification)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationId, notification)
        }

    }
    /**
     * Builds a notification on the shared channel id; each call recreates the channel and
     * reassigns builder and channel. With isOngoing true it cannot be swiped away, while false
     * lets a tap clear it; setOnlyAlertOnce keeps repeated updates under the same id from alerting
     * again.
     */
    private fun createNotification(
        notificationTitle: String,
        notificationText: String,
        isOngoing: Boolean
    ): Notification {

        channel = NotificationChannel(
            notificationChannelId,
            "classify Images Service notifications channel", NotificationManager.IMPORTANCE_HIGH
        ).let {
            it.description = "classify Images Service channel"
            it.enableLights(true)
            it.lightColor = Color.RED
            it.enableVibration(false)
            it
        }
        notificationManager?.createNotificationChannel(channel)
        val pendingIntent: PendingIntent = Intent().let { notificationIntent ->
            PendingIntent.getActivity(
                this, 0, notificationIntent,

                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        builder = Notification.Builder(
            this,
            notificationChannelId
        )
        return builder
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentIntent(pendingIntent)
            .setOngoing(isOngoing)
            .setAutoCancel(!isOngoing)
            .setOnlyAlertOnce(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .apply {
                setSmallIcon(R.drawable.upload)
            }
            .build()
    }


    /**
     * Shows the caller's title with the connection label followed by the localized active or
     * disconnected word, and keeps the notification ongoing while work continues.
     */
    override fun inProgress(title: String, type: ServerSyncTypes) {
        val isInternetActive = if (isInternetActive()) {
            getString(R.string.active)
        } else {
            getString(R.string.disconnected)
        }
        val notificationText = getString(R.string.innter_connection_label) + isInternetActive
        val notification = createNotification(
            title,
            notificationText, true
        )
        notificationManager?.notify(notificationId, notification)
    }

    /**
     * Builds the same text as inProgress but as a dismissable notification, then after 5000 ms on
     * the main handler stops the service and cancels the notification; if onStartCommand never
     * ran, handler is null and no stop is scheduled.
     */
    override fun onCompleted(title: String, type: ServerSyncTypes) {
        val isInternetActive = if (isInternetActive()) {
            getString(R.string.active)
        } else {
            getString(R.string.disconnected)
        }
        val notificationText = getString(R.string.innter_connection_label) + isInternetActive
        val notification = createNotification(
            title,
            notificationText, false
        )
        notificationManager?.notify(notificationId, notification)
        try {
            if(handler != null) {
                handler?.postDelayed({
                    stopService()
                    notificationManager?.cancel(notificationId)
                }, 5000)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Logs an INTERNET_DISCONNECTED event, then refreshes the ongoing notification using a fresh
     * connectivity check, so the text can already read active.
     */
    override fun onConnectionLost(title: String, type: ServerSyncTypes) {
        val map = HashMap<String,Any?>()
        map ["medium"] = "Service"
        captureEvent(this, Events.INTERNET_DISCONNECTED,map)
        val isInternetActive =
            if (isInternetActive()) getString(R.string.active)
            else getString(R.string.disconnected)
        val notificationText = getString(R.string.innter_connection_label) + isInternetActive
        val notification = createNotification(
            title,
            notificationText, true
        )
        notificationManager?.notify(notificationId, notification)
    }
    override fun onImageUploaded(image: Image) {}

    /**
     * Forwards each classified image as a local broadcast with selection set to false.
     */
    override fun onImageClassified(image: Image) {
        val intent = Intent("com.example.action.CUSTOM")
        intent.putExtra("selection", false)
        intent.putExtra("image", image)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onImageSelected(image: Image) {

    }
    /**
     * Each connectivity broadcast is judged only by whether isInternetActive reports a connection
     * at that moment.
     */
    inner class InternetConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context?.isInternetActive() == true) {
                val map = HashMap<String,Any?>()
                map ["medium"] = "Service"
                captureEvent(this@ImageClassificationService, Events.INTERNET_CONNECTED, map)
                imageClassifier?.connectionLost = false
                // Database work runs on IO under connectivityJobs so onDestroy can cancel it;
                // resumeUpload and stopService are then called from that IO thread, not the main
                // thread.
                GlobalScope.launch(Dispatchers.IO + connectivityJobs) {

                    val imagesDB =
                        AppDatabase.getInstance(BaseApplication.context)
                    val uploadImagesRepo =
                        ImagesRepoV2(imagesDB.imageDao(), imagesDB.skuDao())
                    val data = HashMap<String,Any?>()
                    val images = uploadImagesRepo.getImageForClassification()
                    // Stops here if the service was destroyed while the query ran, so no event,
                    // resume or stop follows.
                    if (!isActive) return@launch
                    data["data"] = Gson().toJson(images)
                    captureEvent(this@ImageClassificationService, Events.CLASSIFICATION_IMAGE, data)
                    // A null result stops the service; any non-null result resumes classification.
                    if(images != null) {
                        resumeUpload("InternetConnectionReceiver")
                    } else {
                        data["data"] = Gson().toJson(images)
                        captureEvent(this@ImageClassificationService, "Service Stopped from reciver", data)
                        stopService()
                    }
                }
            } else {
                val map = HashMap<String,Any?>()
                map ["medium"] = "Service"
                captureEvent(this@ImageClassificationService, Events.INTERNET_DISCONNECTED,map)
                // Tells the running classifier the connection dropped; does nothing if
                // resumeUpload has not created one yet.
                imageClassifier?.connectionLost = true
            }
        }
    }

    /**
     * Releases a held wake lock, leaves foreground with the notification removed and stops itself;
     * failures are reported as a SERVICE_STOPPED_EXCEPTION event, and the state is set to STOPPED
     * either way.
     */
    fun stopService() {
        try {
			wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            val map = HashMap<String,Any?>()
            map["Stop Service Exception"] = e.javaClass.simpleName
            map["type"] = e.javaClass.simpleName
            map["error"] = e.message
            captureEvent(this,"SERVICE_STOPPED_EXCEPTION",map)
        }
        setServiceState(this, ServiceState.STOPPED)
    }

    /**
     * Gets the classifier through getInstance, passing the service as both Context and
     * DataSyncListener, and stores it for the request receiver and the connectionLost flag. It
     * then starts classifyParent with the caller tag and serviceStartedBy.
     */
    fun resumeUpload(type: String) {
        imageClassifier = ImageClassifier.getInstance(this, this)
        imageClassifier?.classifyParent(type,serviceStartedBy)
    }

    private fun registerBroadcastReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(currentClassificationBroadcastReceiver, IntentFilter("REQUEST_CURRENT_CLASSIFYING_IMAGE"))

            isReceiverRegistered = true
        }
    }

    private fun unregisterBroadcastReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(currentClassificationBroadcastReceiver)
            isReceiverRegistered = false
        }
    }
}
