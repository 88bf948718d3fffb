/*
 * Runs the image classification service against a StubBackend server on three one-colour photos.
 * It then checks the status, category and state each stored image ends with. setUp starts a new
 * server and points the SDK at it, registers a user, saves that user's token as the auth key and
 * makes the device look connected; tearDown stops the server. The test waits by idling the main
 * looper and polling the count of images left to classify, for up to 15 seconds.
 */
package com.valdanix.sdk.service

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.startClassificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ClassificationServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db by lazy { AppDatabase.getInstance(context) }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network info is set to the active network's own info, so a connectivity check
        // finds a connection.
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(cm.activeNetwork))
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** A plain JPEG of one colour, as the gallery would hand it over. */
    private fun photo(name: String, rgb: Int, side: Int = 96) = File(context.cacheDir, name).apply {
        // A side × side RGB image, filled pixel by pixel with one colour and written as JPEG into
        // the cache dir; side defaults to 96.
        val img = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until side) for (y in 0 until side) img.setRGB(x, y, rgb)
        ImageIO.write(img, "jpg", this)
    }

    /**
     * Each row starts CLASSIFICATION_PENDING in SKU "sku-1", with the same file as both its path
     * and its classification path.
     */
    private fun pending(uuid: String, file: File) = Image(uuid = uuid, name = file.name, path = file.path,
        classificationPath = file.path, imageState = ImageState.CLASSIFICATION_PENDING, skuId = "sku-1")

    @Test
    fun queuedImagesAreClassifiedAndTheResultsStoredThenQueuedForUpload() {
        db.imageDao().insertImages(listOf(pending("red", photo("red.jpg", 0xC03030)),
            pending("grey", photo("grey.jpg", 0x808080)), pending("dark", photo("dark.jpg", 0x050505))))

        // The classifier is one per process and keeps the backend it first met; each test has its own backend.
        ImageClassifier::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // This only asks for the service to be started; Robolectric records the intent, which is
        // then read back and run by hand.
        context.startClassificationService("test")
        val intent = shadowOf(context as android.app.Application).nextStartedService
        assertEquals(ImageClassificationService::class.java.name, intent.component!!.className)
        // create then startCommand with start id 1 runs the service as the system would for a
        // first start.
        val service = Robolectric.buildService(ImageClassificationService::class.java, intent).create().startCommand(0, 1)

        // The loop idles the main looper so posted work runs, sleeps 50 ms for background work,
        // and stops when nothing is left to classify or after 15 s; the asserts then show the
        // state reached.
        val end = System.currentTimeMillis() + 15_000
        while (db.imageDao().getTotalRemainingClassification() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        val red = db.imageDao().getImage("red")!!
        val grey = db.imageDao().getImage("grey")!!
        val dark = db.imageDao().getImage("dark")!!
        // The backend answers by colour: red passes as Exterior with a positive overlay id, grey
        // passes as Interior, and near-black fails as Others.
        assertEquals("passed" to "Exterior", red.classificationStatus to red.image_category)
        assertTrue(red.overlayId.toInt() > 0)
        assertEquals("passed" to "Interior", grey.classificationStatus to grey.image_category)
        assertEquals("failed" to "Others", dark.classificationStatus to dark.image_category)
        // Passed or failed, all three images move on to QUEUED.
        assertTrue(listOf(red, grey, dark).all { it.imageState == ImageState.QUEUED })
        service.destroy()
    }
}
