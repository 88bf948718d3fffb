package com.valdanix.sdk.upload

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.ShootType
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.service.ImageClassificationService
import com.valdanix.sdk.service.ImageClassifier
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.startClassificationService
import com.valdanix.sdk.upload.data.SelectedUploadItem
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

/** The gallery upload's data path: picked images are queued, classified by the service and sorted into the result lists. */
@RunWith(RobolectricTestRunner::class)
class GalleryUploadTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sub = "${AppConstants.CARS_CATEGORY_ID}-sub1"

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(cm.activeNetwork))
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    private fun photo(name: String, rgb: Int) = File(context.cacheDir, name).apply {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 96) img.setRGB(x, y, rgb)
        ImageIO.write(img, "jpg", this)
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertTrue(what())
    }

    @Test
    fun threePickedImagesAreClassifiedAndTheRejectedOneLandsInOthers() {
        Spyne.ShootBuilder(context, "u1", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }, 8).subcategoryId(sub).shootType(ShootType.UPLOAD).build().start()
        val red = photo("red.jpg", 0xC03030); val blue = photo("blue.jpg", 0x3040C0); val dark = photo("dark.jpg", 0x050505)
        val vm = ShootViewModel()
        listOf(red, blue, dark).forEach { vm.selectedImagePathList.add(SelectedUploadItem(it.path)) }

        vm.queueImagesForClassification(vm.addImageOverlayId)
        waitFor { vm.skuImagesCount.value == 3 }
        assertTrue(StubBackend.skus.containsKey(vm.sku!!.skuId))

        // The classifier is one per process and keeps the backend it first met; each test has its own backend.
        ImageClassifier::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        context.startClassificationService("test")
        val intent = shadowOf(context as android.app.Application).nextStartedService
        val service = Robolectric.buildService(ImageClassificationService::class.java, intent).create().startCommand(0, 1)
        waitFor { vm.imageRepositoryV2.totalvalidationCompletedCount(vm.sku!!.uuid) == 3 }

        vm.getPreviewImages(8, sub)
        waitFor { vm.exteriorPreviewList.value != null && vm.othersPreviewList.value != null }
        val exterior = vm.exteriorPreviewList.value!!
        assertEquals(8, exterior.size)
        assertEquals(listOf(red.path to "passed"), exterior.filter { it.imagePath != null }.map { it.imagePath to it.classificationStatus })
        assertTrue(vm.othersPreviewList.value!!.any { it.path == dark.path && it.classificationStatus == "failed" })
        service.destroy()
    }

    @Test
    fun anImageAddedLaterIsQueuedAloneAndCountsAsNotYetValidated() {
        val vm = ShootViewModel()
        vm.selectedImagePathList.add(SelectedUploadItem(photo("a.jpg", 0xC03030).path))
        vm.queueImagesForClassification("")
        waitFor { vm.skuImagesCount.value == 1 }

        vm.selectedImagePathList.add(SelectedUploadItem(photo("b.jpg", 0xC03030).path))
        vm.queueImagesForClassification("1234")
        waitFor { vm.skuImagesCount.value == 2 }
        assertEquals(2, vm.getValidationRemaningCount(vm.sku!!.skuId!!))
        assertEquals(listOf("", "1234"), vm.getImagesbySkuId(vm.sku!!.uuid).map { it.overlayId })
    }
}
