/*
 * Runs the image download service on URLs of a processed project's images from the stub backend
 * and checks what lands in the public Pictures folder. The service is started once with matching
 * names, one of which points outside Pictures, and is then expected to stop itself, leave a
 * dismissible completion notice and write only the file that stays inside the folder. A second
 * start with fewer names than URLs must stop without fetching anything.
 */
package com.valdanix.projectoutput

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import backend.StubBackend
import com.valdanix.app.BaseApplication
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.needs.AppConstants
import com.valdanix.onboarding.OnboardingRun.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The download service saves the output images to Pictures under their names, and nothing outside it. */
@RunWith(RobolectricTestRunner::class)
class ImageDownloadServiceTest {

    /**
     * The service reads the URLs and names from two parallel lists, matched by position.
     */
    private fun intent(urls: List<String>, names: List<String>) = Intent(BaseApplication.context, ImageDownloadService::class.java)
        .putStringArrayListExtra(AppConstants.LIST_HD_QUALITY, ArrayList(urls))
        .putStringArrayListExtra(AppConstants.LIST_IMAGE_NAME, ArrayList(names))

    @Test
    fun imagesAreSavedUnderTheirNamesAndAPathOutsidePicturesIsRefused() {
        val app = HomeSession.signIn("saver${System.nanoTime()}@home.example", "Save Motors ${System.nanoTime()}")
        val skuId = ProcessedProject.make(app.getString("base64Token"), "Green car", listOf("front_view.jpg" to "Exterior", "rear_view.jpg" to "Exterior"))
        // Sorting by name puts front_view.jpg before rear_view.jpg, so images[0] is the front
        // image that becomes Front.jpg.
        val images = StubBackend.images.values.filter { it["skuId"] == skuId }.sortedBy { it["name"] as String }
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }

        val urls = images.map { it["input_image_hres_url"] as String }
        // "../Rear.jpg" would resolve to the folder above Pictures.
        val service = Robolectric.buildService(ImageDownloadService::class.java, intent(urls, listOf("Front.jpg", "../Rear.jpg"))).create()
        service.startCommand(0, 1)
        waitUntil(30000) { File(pictures, "Front.jpg").exists() && File(pictures, "Front.jpg").length() > 0 }
        // Once every image is tried, the service ends and leaves its completion notice, which can be dismissed.
        waitUntil(30000) { shadowOf(service.get()).isStoppedBySelf }
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        val notice = shadowOf(service.get().getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Download Complete", notice.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(0, notice.flags and Notification.FLAG_ONGOING_EVENT)
        // The saved file must hold exactly the bytes the backend stores under that image's key.
        assertArrayEquals(StubBackend.files[images[0]["key"]], File(pictures, "Front.jpg").readBytes())
        assertFalse(File(pictures.parentFile, "Rear.jpg").exists())

        // Names that don't match the URLs one to one: nothing is fetched.
        val uneven = Robolectric.buildService(ImageDownloadService::class.java, intent(urls, listOf("Only.jpg"))).create()
        uneven.startCommand(0, 2)
        // The stop is checked at once with no wait, so the mismatch is caught as soon as the
        // command is handled.
        assertTrue(shadowOf(uneven.get()).isStoppedBySelf)
    }
}
