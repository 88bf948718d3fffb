/*
 * Downloads a batch of image URLs in the background, saves each into the shared Pictures directory
 * and shows progress in a foreground notification. onStartCommand reads two parallel string lists
 * from the intent extras and starts work only when they are non-empty and equal in length.
 * downloadImages fetches the URLs one by one on an IO coroutine, names each file with
 * processImageName, writes it with saveImageToStorage and refreshes notification id 1. After the
 * loop it posts a completion notice on the same id, detaches from the foreground and stops itself.
 */
package com.valdanix.projectoutput

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.valdanix.R
import com.valdanix.dashboardV2.ui.activity.MainV2Activity
import com.valdanix.needs.AppConstants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageDownloadService : Service() {

    /**
     * Each download batch is launched into this scope on the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * One client is reused for every request in a batch.
     */
    val client = OkHttpClient()

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Missing extras become empty lists, which fail the check below and stop the service.
        val imageUrls = intent.getStringArrayListExtra(AppConstants.LIST_HD_QUALITY) ?: emptyList()
        val imageNames = intent.getStringArrayListExtra(AppConstants.LIST_IMAGE_NAME) ?: emptyList()

        // Names are paired with URLs by index, so the sizes must match; for example, 3 URLs with 2
        // names stops the service without downloading anything.
        if (imageUrls.isNotEmpty() && imageUrls.size == imageNames.size) {
            // Progress and completion notices share id 1, so each update replaces the one before;
            // the bar starts at 0 of the total.
            startForeground(1, createNotification(0, imageUrls.size).build())
            downloadImages(imageUrls, imageNames)
        } else {
            stopSelf()
        }

        // If the process is killed, the system does not recreate the service to resume the batch.
        return START_NOT_STICKY
    }

    private fun downloadImages(urls: List<String>, names: List<String>) {
        coroutineScope.launch {
            // A failure on one index is caught and printed, and the loop goes on to the next URL.
            urls.forEachIndexed { index, url ->
                try {

                    val request = Request.Builder()
                        .url(url)
                        .build()

                    val response = client.newCall(request).execute()
                    // Unsuccessful responses and empty bodies are skipped
                    if (response.isSuccessful) {
                        response.body?.byteStream()?.let { inputStream ->
                            val fileName = processImageName(names[index],url)
                            saveImageToStorage(this@ImageDownloadService, inputStream, fileName)
                            // The count is index + 1, so saving the second of three URLs shows "2
                            // of 3" even if the first one failed.
                            updateNotification(index + 1, urls.size)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            updateNotificationCompletion(urls.size)
            // The completion notification stays, and the service ends.
            stopForeground(STOP_FOREGROUND_DETACH)
            stopSelf()
        }
    }

    /**
     * Copies the stream into a file under the public Pictures directory, then asks the media
     * scanner to index it. A name that resolves outside that directory, such as "../x.jpg", makes
     * it close the input and throw before any file is opened.
     */
    suspend fun saveImageToStorage(context: Context, inputStream: InputStream, fileName: String) {
        withContext(Dispatchers.IO) {
            val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(baseDir, fileName)
            // The trailing separator stops a sibling such as "Pictures2/a.jpg" from passing the
            // prefix check, and it also rejects a name that resolves to the directory itself.
            if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                inputStream.close()
                throw IOException("Invalid file name: $fileName")
            }

            val outputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 at end of stream; each chunk of up to 4096 bytes is written as
                // it is read.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
                inputStream.close()
                // Because this is in finally, the scan is requested even when the copy throws
                // partway.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.toString()),
                    null
                ) { path, uri ->
                    println("File scanned: $path")
                }
            }
        }
    }

    /**
     * Drops the last four characters of the name and appends an extension taken from the URL's
     * last four. For example, "cat_01.png" with a URL ending ".png" stays "cat_01.png", and with a
     * URL ending ".webp" it becomes "cat_01.jpg".
     */
    fun processImageName(imageName: String, imageUrl: String): String {
        return when {
            imageUrl.takeLast(4) == ".png" -> imageName.dropLast(4) + ".png"
            imageUrl.takeLast(4) == ".jpg" -> imageName.dropLast(4) + ".jpg"
            else -> imageName.dropLast(4) + ".jpg"
        }
    }

    /**
     * Registers the channel on each call and returns an ongoing builder, which the user cannot
     * swipe away while the downloads run.
     */
    private fun createNotification(progress: Int, total: Int): NotificationCompat.Builder {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "download_channel", "Download Service", NotificationManager.IMPORTANCE_LOW
            )
        )

        val activityIntent = Intent(this, MainV2Activity::class.java)

        val pendingIntent = PendingIntent.getActivity(
            this, 0, activityIntent, if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.FLAG_IMMUTABLE
            }else{
                0
            })

        return NotificationCompat.Builder(this, "download_channel")
            .setContentTitle("Downloading images")
            .setContentText("Downloading $progress of $total images")
            .setSmallIcon(R.drawable.ic_download)
            .setContentIntent(pendingIntent)
            .setProgress(total, progress, false)
            .setOngoing(true)
    }

    fun updateNotification(progress: Int, total: Int) {
        val notification = createNotification(progress, total).build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1, notification)
    }

    /**
     * Posted before stopForeground(STOP_FOREGROUND_DETACH), so it stays on screen without a
     * progress bar and, being not ongoing, can be dismissed.
     */
    fun updateNotificationCompletion(total: Int) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val activityIntent = Intent(this, MainV2Activity::class.java)

        val pendingIntent = PendingIntent.getActivity(
            this, 0, activityIntent, if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.FLAG_IMMUTABLE
            }else{
                0
            })

        val notification = NotificationCompat.Builder(this, "download_channel")
            .setContentTitle("Download Complete")
            .setContentText("Downloaded all $total images")
            .setSmallIcon(R.drawable.ic_download)
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .build()
        notificationManager.notify(1, notification)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Only started use is supported; binding returns no interface.
        return null
    }

}
