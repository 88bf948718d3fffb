/*
 * Drives the video-to-catalog flow under Robolectric against the in-process StubBackend. setUp
 * points the SDK at a fresh server, registers a user, clears the Room database and prepares a
 * ShootViewModel that holds one SKU and four exterior overlays. framesDetected feeds solid-colour
 * bitmaps to a VideoToCatalogFrameManager, waits until the frames are judged and stored, then
 * opens ExteriorFramesDetectedDialog over them. Each test starts from that dialog and takes one
 * way out of it: accept and upload, shoot a missing angle, or reshoot. tearDown stops the server,
 * wipes its state and deletes the frame folder, so every test starts from empty.
 */
package com.valdanix.sdk.videoToCatalog

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.shoot.data.model.CategoryDetails
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.dialogs.ExteriorFramesDetectedDialog
import com.valdanix.sdk.videoshoot.data.VideoShootRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** Video to catalog: frames of a catalog video matched to the exterior angles, shown for reclick or reshoot, then the SKU made and the frames uploaded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class VideoToCatalogTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database is first opened on its first use, which is clearAllTables in setUp.
     */
    private val db by lazy { AppDatabase.getInstance(context) }
    private lateinit var host: AppCompatActivity
    private lateinit var viewModel: ShootViewModel
    /**
     * The subcategory id follows the stub's "<category>-sub<n>" pattern, so it names the first
     * body type in the stub's category data.
     */
    private val sku = Sku("local-v2c", skuName = "CAR-9", categoryId = Spyne.categoryId, subcategoryId = "${Spyne.categoryId}-sub1")
    /**
     * The file holds 2048 zero bytes and is written on first use; the dialog gets its path, and
     * the reshoot test expects it to be deleted.
     */
    private val video by lazy { File(context.cacheDir, "catalog.mp4").apply { writeBytes(ByteArray(2048)) } }

    @Before
    fun setUp() {
        // Every test starts a new server on a free port; the returned base URL ends with a slash.
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        // The stub finds a request's user by matching its token against this map, so the AUTH_KEY
        // saved below signs calls in as this user.
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        Utilities.saveBool(context, AppConstants.SHOW_VIDEO_CATALOG_HINT, true)
        // Removing earlier rows makes the image counts waited on later start from zero.
        db.clearAllTables()
        // the native graphics runtime looks its JNI classes up once, and only the test's main thread can (the compressor decodes on IO)
        File(context.cacheDir, "warm.jpg").also { f -> f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            .let { android.graphics.BitmapFactory.decodeFile(it.path) }
        // setup() brings the activity to resumed, so the dialog can be shown on its fragment
        // manager.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The callbacks are left empty; the tests read outcomes from the view model and the stub
        // instead.
        SdkHolder.spyne = Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }).uniqueShootId("CAR-9").build()
        // The view model is scoped to host, so code that asks the same activity's provider shares
        // this instance and its state.
        viewModel = ViewModelProvider(host)[ShootViewModel::class.java]
        viewModel.categoryDetails.value = CategoryDetails().apply { categoryId = Spyne.categoryId; categoryName = "Automobile" }
        viewModel.sku = sku
        viewModel.localRepository.insertSku(sku)
        // Overlays at 0, 90, 180 and 270 degrees get ids 500 to 503 and sequence numbers 1 to 4;
        // frameAngle holds the degree as text.
        viewModel.overlays = listOf(0, 90, 180, 270).mapIndexed { i, angle ->
            Subcategory.Overlay(id = 500 + i, display_name = "Angle $angle", frameAngle = "$angle").apply { sequenceNumber = i + 1 }
        }
    }

    @After
    fun tearDown() {
        // Stops the server and clears every user, SKU, image and file the stub stored.
        StubBackend.shutdown()
        // The frame manager writes to the device path the code names; on this host it is a real folder.
        File(AppConstants.CATALOG_VIDEO_DIRECTORY_PATH).deleteRecursively()
    }

    /** Frames of the video go to the angle detector; red, yellow-green and cyan read as 0, 90 and 180 degrees, the dark one is no car. */
    private fun framesDetected(): ExteriorFramesDetectedDialog {
        // Keyed by the overlay's angle in whole degrees, parsed back from frameAngle: "90" becomes
        // 90.
        val manager = VideoToCatalogFrameManager(viewModel.viewModelScope, VideoShootRepository(), viewModel.localRepository,
            HashMap(viewModel.overlays.associateBy { it.frameAngle.toInt() }))
        viewModel.setVideoToCatalogFrameManager(manager)
        // The index is the frame's second. By the stub's look(), rgb(120,200,40) has hue
        // 60*((40-120)/160+2) = 90, and rgb(10,10,10) has mean brightness 10, below BRIGHT_MIN 40,
        // so it fails; every frame is 200x120, above MIN_SIDE 64.
        listOf(Color.rgb(200, 60, 60), Color.rgb(120, 200, 40), Color.rgb(60, 180, 180), Color.rgb(10, 10, 10)).forEachIndexed { second, c ->
            manager.angleDetector(Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }, sku, second)
        }
        // Waits up to 30 s until all four frames are counted and validated but only three are
        // stored as images, because the dark frame matches no angle.
        waitUntil(30_000) { manager.totalFrameCount == 4 && manager.totalFrameValidated == 4 && db.imageDao().getImagesBySkuId(sku.uuid).size == 3 }
        val dialog = ExteriorFramesDetectedDialog().apply { arguments = Bundle().apply { putString("video_path", video.path) } }
        dialog.show(host.supportFragmentManager, "ExteriorFramesDetectedDialog")
        // The action button turning enabled is taken as the dialog having bound its frames.
        waitUntil { dialog.view != null && dialog.binding.btnAction.isEnabled }
        return dialog
    }

    @Test
    fun framesOfThreeAnglesMakeTheSkuAndAreUploaded() {
        val dialog = framesDetected()
        // imageClicked follows overlay order: the 0, 90 and 180 degree overlays are filled, and
        // 270 is not.
        assertEquals(listOf(true, true, true, false), viewModel.overlays.map { it.imageClicked })
        // The warning shows because one of the four angles has no frame.
        assertEquals(View.VISIBLE, dialog.binding.llAngleWarning.visibility)

        dialog.binding.btnAction.performClick()
        // loadShootType becoming "Exterior" follows the SKU's creation on the server, which fills
        // sku.skuId.
        waitUntil { viewModel.loadShootType.value == "Exterior" }
        val skuId = viewModel.sku!!.skuId!!
        // The server's SKU carries the local uuid, which ties it to the local row.
        assertEquals(sku.uuid, StubBackend.skus[skuId]!!["uuid"])
        assertEquals(3, viewModel.shootList.value!!.size)

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network a Wi-Fi transport before the upload service runs.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // Robolectric records startService calls without running the service, so the queued intent
        // is taken here and the service is driven by hand.
        val intent = shadowOf(context as Application).nextStartedService
        Robolectric.buildService(ImageUploadingService::class.java, intent).create().startCommand(0, 1)
        // The stub sets isMarkedDone only once the image's file has been PUT, so a count of 3
        // means every stored frame was uploaded and marked done.
        waitUntil(30_000) { StubBackend.images.values.count { it["skuId"] == skuId && it["isMarkedDone"] == true } == 3 }
    }

    @Test
    fun aMissingAngleIsShotByTouchingItsTile() {
        val dialog = framesDetected()
        // The left angle was not found: a finger on its tile's hint makes the SKU and turns to the camera.
        val left = dialog.binding.rvOverlays.findViewHolderForAdapterPosition(3)!!.itemView
        // Adapter position 3 is the 270-degree overlay, the only angle without a frame.
        OnboardingRun.tap(left.findViewById(R.id.txtShootWarning))
        // Both must hold: the SKU exists on the server and the screen has switched to the camera.
        waitUntil { viewModel.currentSwitchMode.value == "camera" && viewModel.sku?.skuId != null }
    }

    @Test
    fun reshootDropsTheVideoAndItsFramesAndGoesBackToTheVideoCamera() {
        val dialog = framesDetected()
        val frames = File(AppConstants.CATALOG_VIDEO_DIRECTORY_PATH)
        // Detection wrote frame files into the catalog video folder, and the reshoot must empty
        // it.
        assertTrue(frames.listFiles()!!.isNotEmpty())
        dialog.binding.btReshoot.performClick()
        // Waits for all three: the SKU's image rows are gone, the folder is empty and the dialog
        // is dismissed.
        waitUntil { db.imageDao().getImagesBySkuId(sku.uuid).isEmpty() && frames.listFiles()!!.isEmpty() && !dialog.isAdded }
        assertFalse(video.exists())
        // The "video" mode means the video camera is shown again.
        assertEquals("video", viewModel.currentSwitchMode.value)
    }
}
