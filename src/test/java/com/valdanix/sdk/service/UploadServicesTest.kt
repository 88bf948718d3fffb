/*
 * Drives the image and video upload services against a StubBackend server and checks what the
 * server stores. setOnline switches the shadow connectivity manager between a Wi-Fi connection and
 * none. runStartedService reads the next service intent the app recorded and runs it through
 * create and startCommand. The reconnect test stops the server and goes offline, then calls setUp
 * again for a new server and connection. It then broadcasts the connectivity change that lets the
 * upload resume.
 */
package com.valdanix.sdk.service

import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.startUploadingService
import com.valdanix.sdk.startVideoUploadService
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UploadServicesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db by lazy { AppDatabase.getInstance(context) }
    private val cm by lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    /**
     * Lazy, and first read by setOnline(true) in setUp, so a later setOnline(true) restores the
     * same network after the info was cleared.
     */
    private val network by lazy { cm.activeNetwork }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        setOnline(true)
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    private fun setOnline(online: Boolean) {
        if (online) {
            // Online means three settings: default network active, active network info present,
            // and a Wi-Fi transport in the capabilities.
            shadowOf(cm).setDefaultNetworkActive(true)
            shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(network))
            shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            })
        } else {
            // Offline only clears the active network info; the default-network flag and
            // capabilities set earlier stay as they were.
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /**
     * Writes the given bytes, or the default bytes, into a cache file; the server's copy is later
     * compared with it byte for byte.
     */
    private fun jpeg(name: String, bytes: ByteArray = byteArrayOf(-1, -40, 1, 2, 3, -1, -39)) =
        File(context.cacheDir, name).apply { writeBytes(bytes) }

    /** Runs the service the app asked for, as the system would. */
    private fun <T : Service> runStartedService(type: Class<T>): T {
        val intent: Intent = shadowOf(context as android.app.Application).nextStartedService
        // Fails the test if the app started some other service first.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }


    @Test
    fun imagesReachTheServerAndAreMarkedDone() {
        val files = listOf(jpeg("front.jpg"), jpeg("back.jpg", byteArrayOf(-1, -40, 9, -1, -39)))
        // Uuids img-0 and img-1 follow the file order, which the checks below use to pair each row
        // with its file.
        db.imageDao().insertImages(files.mapIndexed { i, f ->
            Image(uuid = "img-$i", name = f.name, path = f.path, image_category = "Exterior")
        })

        context.startUploadingService("test")
        runStartedService(ImageUploadingService::class.java)

        // The wait ends only when both rows are marked done; each server record is then found by
        // the imageId the upload stored locally.
        waitUntil { files.indices.all { db.imageDao().getImage("img-$it")?.isMarkedDone == true } }
        files.indices.forEach { i ->
            val image = db.imageDao().getImage("img-$i")!!
            val stored = StubBackend.images[image.imageId]!!
            assertEquals(true, stored["isMarkedDone"])
            // The server keeps uploaded bytes under the record's "key", and they must equal the
            // file on disk.
            assertArrayEquals(files[i].readBytes(), StubBackend.files[stored["key"]])
        }
    }

    @Test
    fun anUploadCutOffByALostConnectionResumesWhenItReturns() {
        val file = jpeg("side.jpg")
        db.imageDao().insertImages(listOf(Image(uuid = "img-s", name = file.name, path = file.path)))
        setOnline(false)
        // With no connection and no server, the one-second sleep and idle give the service time to
        // try and fail.
        StubBackend.shutdown()
        context.startUploadingService("test")
        runStartedService(ImageUploadingService::class.java)
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(db.imageDao().getImage("img-s")!!.isUploaded)
        assertTrue(StubBackend.files.isEmpty())

        // setUp starts a new server, repoints the base URL, restores the connection and
        // re-registers the user before the broadcast.
        setUp()
        // After this broadcast exactly one file must arrive and the image must end marked done.
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        waitUntil { db.imageDao().getImage("img-s")!!.isMarkedDone }
        assertEquals(1, StubBackend.files.size)
    }

    @Test
    fun aVideoReachesTheServerAndItsSkuGetsTheUrl() {
        // The server must already hold the SKU, so the video's URL can be written onto it.
        StubBackend.skus["sku-1"] = mutableMapOf("skuId" to "sku-1", "projectId" to "prj-1")
        // 4096 bytes counting 0 to 255 over and over give a file whose copy can be checked
        // exactly.
        val video = File(context.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        db.videoDao().insert(VideoDetails(uuid = "vid-1", skuUuid = "s-1", skuId = "sku-1", projectId = "prj-1",
            categoryName = "Automobiles", subCategory = "Sedan", type = "360", videoPath = video.path,
            isClassifierPassed = true, toProcessAT = 0))

        startVideoUploadService(context)
        runStartedService(VideoUploadService::class.java)

        // getVideo is read without a null check, so the row must still exist while the wait polls
        // it.
        waitUntil { db.videoDao().getVideo("vid-1").isMarkedDone }
        val videoId = db.videoDao().getVideo("vid-1").videoId!!
        assertEquals(true, StubBackend.videos[videoId]!!["uploaded"])
        assertArrayEquals(video.readBytes(), StubBackend.files["video/$videoId"])
        // The SKU's videoUrl is the base URL, then "upload/video/", then the video's server id.
        assertEquals("${AppConstants.SPYNE_BASE_URL}upload/video/$videoId", StubBackend.skus["sku-1"]!!["videoUrl"])
    }
}
