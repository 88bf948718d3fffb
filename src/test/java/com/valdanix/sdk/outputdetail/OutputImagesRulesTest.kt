/*
 * Checks, under Robolectric, how the processed and output-detail view models load a SKU's images,
 * and how the output view model counts, lists and deletes frames. Before each test the setup signs
 * in a new account and points the SDK base URL at a stub backend. Each test then seeds the Room
 * database, either directly or through ProcessedProject.make. It calls a view model and polls its
 * imagesOfSkuResV2 value with waitUntil until that value reaches Success or Failure.
 */
package com.valdanix.sdk.outputdetail

import com.valdanix.dashboardV2.HomeSession
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ProcessedProject
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.outputdetail.data.OutputDetailViewModel
import com.valdanix.sdk.processedimages.data.ProcessedViewModel
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the SDK's output screens read their images by: server copy, local fallback, delete and upload counts. */
@RunWith(RobolectricTestRunner::class)
class OutputImagesRulesTest {

    /**
     * Declared with get(), so getInstance runs on every access instead of once when the test
     * object is built.
     */
    private val db get() = AppDatabase.getInstance(BaseApplication.context)
    private lateinit var token: String

    @Before
    fun signIn() {
        // nanoTime makes both the email and the company name unique, so repeated runs never sign
        // in to an existing account; the token comes from the response's base64Token field.
        token = HomeSession.signIn("sdkout${System.nanoTime()}@home.example", "Sdk Motors ${System.nanoTime()}").getString("base64Token")
        // The base URL is set before any test body runs, so every view model call in the tests
        // reaches the stub.
        AppConstants.SPYNE_BASE_URL = backend.StubBackend.start()
    }

    @Test
    fun serverImagesAreStoredUnderTheLocalSkuWithItsName() {
        val skuId = ProcessedProject.make(token, "Grey car", listOf("front.jpg" to "Exterior", "left.jpg" to "Exterior"))
        val viewModel = ProcessedViewModel()
        // The server SKU id comes first, then the device UUID and the name that the stored images
        // must carry.
        viewModel.getImagesV2(skuId, "local-grey", "Grey car")
        waitUntil(30000) { viewModel.imagesOfSkuResV2.value is Resource.Success }

        val shown = (viewModel.imagesOfSkuResV2.value as Resource.Success).value.imageList
        assertEquals(listOf("front.jpg", "left.jpg"), shown.map { it.name })
        assertTrue(shown.all { it.skuName == "Grey car" && it.skuUuid == "local-grey" && it.output_image_lres_url.isNotEmpty() })
        assertEquals(2, db.imageDao().getImagesBySkuId("local-grey").size)
    }

    @Test
    fun aSkuTheServerDoesNotKnowIsShownFromTheDeviceByTheOutputButFailsTheProcessedScreen() {
        db.imageDao().insertImages(listOf(Image(uuid = "a1", skuUuid = "local-only", imageId = "a1", name = "a.jpg", sequence = 1),
            Image(uuid = "a2", skuUuid = "local-only", imageId = "a2", name = "b.jpg", sequence = 2)))
        // Hiding a2 leaves a.jpg as the only visible local image, which is all the output screen
        // is expected to show.
        db.imageDao().hideImagesInDB(listOf("a2"))

        val output = OutputDetailViewModel()
        // The server does not know sku-unknown, so the output view model is expected to fall back
        // to the device rows under local-only.
        output.getImagesV2("sku-unknown", "local-only", null)
        waitUntil(30000) { output.imagesOfSkuResV2.value is Resource.Success }
        assertEquals(listOf("a.jpg"), (output.imagesOfSkuResV2.value as Resource.Success).value.imageList.map { it.name })

        val processed = ProcessedViewModel()
        processed.getImagesV2("sku-unknown", "local-only", null)
        // The processed screen has no such fallback and surfaces the server's 404 as a Failure.
        waitUntil(30000) { processed.imagesOfSkuResV2.value is Resource.Failure }
        assertEquals(404, (processed.imagesOfSkuResV2.value as Resource.Failure).errorCode)
    }

    @Test
    fun uploadCountsAndDeletesFollowTheSkuOnTheDevice() {
        db.skuDao().insertSku(Sku(uuid = "u-blue", skuName = "Blue").apply { skuId = "s-blue"; totalFrames = 8 })
        db.imageDao().insertImages(listOf(
            Image(uuid = "b1", skuId = "s-blue", name = "one", isUploaded = true, createdAt = 1),
            Image(uuid = "b2", skuId = "s-blue", name = "two", createdAt = 3),
            Image(uuid = "b3", skuId = "s-other", name = "three", createdAt = 2)))
        val viewModel = OutputDetailViewModel()

        // Only b1 is both uploaded and under s-blue, because b3 belongs to s-other. The expected
        // unuploaded order puts three (createdAt 2) before two (createdAt 3).
        assertEquals(1, viewModel.getUploadedImageCount("s-blue"))
        // The database is shared with other tests: only this test's SKUs are looked at.
        assertEquals(listOf("three", "two"), viewModel.getUnUploadedImage().filter { it.skuId in listOf("s-blue", "s-other") }.map { it.name })
        assertEquals("one", viewModel.getFirstUploadedImage("s-blue")!!.name)
        // With totalFrames 8, deleting 3 frames leaves 5, as checked below. The call itself is
        // expected to return 1.
        assertEquals(1, viewModel.updateSkuTotalFrameAfterDelete("s-blue", 3))
        assertEquals(5, db.skuDao().getSkuBySkuId("s-blue")!!.totalFrames)
    }
}
