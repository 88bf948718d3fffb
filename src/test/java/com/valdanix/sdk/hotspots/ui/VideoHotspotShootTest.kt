package com.valdanix.sdk.hotspots.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.camera.video.finishedRecording
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.getVideoShootIntent
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.ui.dialogs.VideoPreviewDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 360 video hotspot shoot, opened the way the SDK opens it, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class VideoHotspotShootTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val created = mutableListOf<String>()
    private val listener = object : Spyne.SkuListener {
        override fun onSkuCreated(skuId: String) { created += skuId }
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
    }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val e = StubBackend.Enterprise("ent-1", "Cars", "key-1", "Automobile", AppConstants.CARS_CATEGORY_ID)
        StubBackend.enterprises[e.id] = e
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, e.id, "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(app, AppConstants.AUTH_KEY, user.token)
        shadowOf(app).grantPermissions(*PermissionManager.videoPermissions.toTypedArray())
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The SDK's 360 entry, then the video screen it hands on to with the SKU it keeps locally. */
    private fun open(): VideoHotSpotActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", listener).uniqueShootId("CAR-1").build().startVideoThreeSixty()
        assertTrue(shadowOf(host).nextStartedActivity.getBooleanExtra(AppConstants.IS_VIDEO_SHOOT, false))
        AppDatabase.getInstance(app).skuDao().insertSku(Sku(uuid = "local-1", skuName = "CAR-1"))
        val intent = host.getVideoShootIntent().putExtra(AppConstants.SKU_UUID, "local-1")
        return Robolectric.buildActivity(VideoHotSpotActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun the360ShootOpensTheCameraAndTheSectionsOfTheStoredSku() {
        val activity = open()
        val fragments = activity.supportFragmentManager.fragments
        assertNotNull(fragments.filterIsInstance<HotspotCameraFragment>().firstOrNull())
        assertNotNull(fragments.filterIsInstance<HotspotSectionsFragment>().firstOrNull())
        assertEquals(0, fragments.filterIsInstance<HotspotCreateProjectFragment>().size)
        assertEquals("local-1", activity.shootViewModel.sku?.uuid)
    }

    @Test
    fun aRecordedVideoConfirmedInThePreviewCreatesTheProjectAndSkuOnTheBackend() {
        val activity = open()
        val camera = activity.supportFragmentManager.fragments.filterIsInstance<HotspotCameraFragment>().first()
        val video = File(app.filesDir, "exterior.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // CameraX hands the finished recording to the callback the screen started it with.
        camera.onVideoRecordEvent(finishedRecording(video, 40), video)
        idle()
        val preview = activity.supportFragmentManager.fragments.filterIsInstance<VideoPreviewDialog>().single()
        preview.binding.btConfirmVideo.performClick()
        val end = System.currentTimeMillis() + 15_000
        while (created.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }

        val skuId = created.single()
        assertEquals(skuId, activity.shootViewModel.sku?.skuId)
        assertTrue(StubBackend.skus.containsKey(skuId))
    }
}
