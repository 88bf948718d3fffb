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
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.onboarding.LanguageData
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valdanix.sdk.R
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.hotspots.data.VideoShootType
import com.valdanix.sdk.hotspots.model.VideoShootState
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.hotspots.model.HotspotCoordinate
import com.valdanix.sdk.videoshoot.ui.dialogs.ConfirmHotspotImageDialog
import android.widget.TextView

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

    /** CameraX hands the finished recording to the callback the screen started it with; the preview confirms it. */
    private fun recordAndConfirm(activity: VideoHotSpotActivity) {
        val camera = activity.supportFragmentManager.fragments.filterIsInstance<HotspotCameraFragment>().first()
        val video = File(app.filesDir, "exterior.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        camera.onVideoRecordEvent(finishedRecording(video, 40), video)
        idle()
        activity.supportFragmentManager.fragments.filterIsInstance<VideoPreviewDialog>().single().binding.btConfirmVideo.performClick()
        OnboardingRun.waitUntil { created.isNotEmpty() }
    }

    /** The four frames the angle detector keeps from the recording (front, right, back, left); the front one shows a dark mark. */
    private fun storeFrames(skuId: String) = listOf(0, 90, 180, 270).forEachIndexed { i, angle ->
        val frame = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
        frame.createGraphics().apply { color = java.awt.Color(180, 120, 60); fillRect(0, 0, 320, 180)
            if (i == 0) { color = java.awt.Color.BLACK; fillRect(100, 60, 41, 31) } }
        val file = File(app.filesDir, "frame-$angle.png").also { ImageIO.write(frame, "png", it) }
        AppDatabase.getInstance(app).imageDao().insertImages(listOf(Image("frame-$angle", null, skuId, AppConstants.HOTSPOT_FRAME,
            "CAR-1", "CAR-1_${skuId}${AppConstants.HOTSPOT_FRAME}_${i + 1}.jpg", i + 1, angle, "$angle", false, file.path, 30 * i)))
    }

    private inline fun <reified T> VideoHotSpotActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** A shoot recorded and confirmed, its frames uploaded, then the state dialog's tagging row up to the tagging screen. */
    private fun openTagging(): Pair<VideoHotSpotActivity, String> {
        Utilities.saveBool(app, AppConstants.HOTSPOT_ENABLED, true) // as the SDK's video config leaves it
        val db = AppDatabase.getInstance(app).apply { clearAllTables() }
        // The category's feature and damage names the tagging offers.
        kotlinx.coroutines.runBlocking { db.shootDao().saveCategory(com.valdanix.sdk.sdk.model.Category(Spyne.categoryId.toString(),
            """{"video_shoot": {"exterior_feature_list": ["Alloy wheels"], "exterior_damage_list": ["Dent"]}}""")) }
        val activity = open()
        // The words the SDK's sign-up leaves stored; with a language stored, a label falls back to its key.
        kotlinx.coroutines.runBlocking { db.languageDataDao().insertLanguageData(LanguageData("en", """{"App": {"commonApp": {}, "screens": {}},
            "global": {"StatusInfoCompleted": "Completed", "cancelButton": "Cancel", "submitButton": "Submit"}}""")) }
        storeFrames("local-1")
        recordAndConfirm(activity)
        val skuId = created.single()
        // The upload service the preview started gives each frame its server id.
        var started: android.content.Intent? = null
        OnboardingRun.waitUntil { started = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == ImageUploadingService::class.java.name }; started != null }
        Robolectric.buildService(ImageUploadingService::class.java, started).create().startCommand(0, 1)
        OnboardingRun.waitUntil(30_000) { db.imageDao().getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME).all { it.imageId != null } }

        // The state dialog opens the angle check, whose proceed opens the tagging screen.
        OnboardingRun.waitUntil { activity.shown<VideoShootStateDialog>() != null }
        val state = activity.shown<VideoShootStateDialog>()!!
        OnboardingRun.waitUntil { (state.binding.rvShootState.adapter?.itemCount ?: 0) > 0 }
        val rows = (state.binding.rvShootState.adapter as GenericAdapter<*>).listItems
        val tagging = rows.indexOfFirst { (it as VideoShootState).type == VideoShootType.EXTERIOR_TAGGING }
        state.onItemClick(state.binding.rvShootState, tagging, rows[tagging]) // what the tagging row's tap hands on
        state.binding.btnYes.performClick()
        OnboardingRun.waitUntil { activity.shown<HotspotAnglesDialog>()?.binding?.btnProceed?.isEnabled == true }
        activity.shown<HotspotAnglesDialog>()!!.binding.btnProceed.performClick()
        OnboardingRun.waitUntil { activity.shown<TagHotspotDialog>() != null }
        return activity to skuId
    }

    @Test
    fun theShootsHotspotFramesAreTaggedAutomaticallyFromWhatTheDetectionRouteFindsInTheFrame() {
        val (activity, skuId) = openTagging()
        val db = AppDatabase.getInstance(app)
        // Detection runs on the selected frame; the screen selects the first once the frames are in.
        OnboardingRun.waitUntil { activity.shootViewModel.exteriorHotspotFrameList.any { it.isSelected == true } }
        activity.shown<TagHotspotDialog>()!!.binding.tvGenerateAIHotspot.performClick()

        val frames = { db.imageDao().getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME) }
        OnboardingRun.waitUntil(30_000) { frames().any { !it.hotspotDataList.isNullOrEmpty() } }
        val tagged = frames().single { !it.hotspotDataList.isNullOrEmpty() }
        val ai = tagged.hotspotDataList!!.single()
        assertEquals(0, tagged.angle)
        assertTrue(ai.isThisAIHotspot)
        listOf(100.0, 140.0, 60.0, 90.0).zip(listOf(ai.x1, ai.x2, ai.y1, ai.y2)).forEach { (want, got) -> assertEquals(want, got, 2.0) }
        assertNotNull(StubBackend.images[ai.focusImageId])
    }

    /** The newest of a kind of dialog still up (a replaced one lingers a moment before it closes). */
    private inline fun <reified T : androidx.fragment.app.Fragment> VideoHotSpotActivity.latest(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { !it.isRemoving }

    @Test
    fun twoHotspotsWithFocusPhotosOneAFeatureTagAreSentWithTheSkuWhenTheShootIsCompleted() {
        val (activity, skuId) = openTagging()
        val camera = activity.shown<HotspotCameraFragment>()!!
        val frames = { AppDatabase.getInstance(app).imageDao().getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME) }
        listOf("hotspot", "tag").forEachIndexed { i, type ->
            OnboardingRun.waitUntil { activity.latest<TagHotspotDialog>() != null }
            activity.latest<TagHotspotDialog>()!!.onItemClick(View(app), 0, HotspotCoordinate(60.0 + 120 * i, 50.0, 180, 320)) // a tap on the frame
            OnboardingRun.waitUntil { activity.latest<HotspotDetailDialog>() != null }
            activity.latest<HotspotDetailDialog>()!!.binding.llAddImage.performClick()
            // The shutter now takes a picture; CameraX hands the saved JPEG to the callback the fragment gave it.
            activity.shown<HotspotSectionsFragment>()!!.binding.cameraCaptureButton.performClick()
            val jpeg = File(app.filesDir, "focus-$i.jpg").also { ImageIO.write(BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            camera.onImageSaved(jpeg)
            idle()
            activity.latest<ConfirmHotspotImageDialog>()!!.binding.btnConfirm.performClick()
            OnboardingRun.waitUntil { activity.latest<HotspotDetailDialog>()?.filePath == jpeg.path }
            val detail = activity.latest<HotspotDetailDialog>()!!
            OnboardingRun.waitUntil { detail.binding.flexboxLayout.childCount > 0 }
            if (type == "tag") detail.binding.llFeatureTag.performClick()
            OnboardingRun.waitUntil { (detail.binding.flexboxLayout.getChildAt(0) as? TextView)?.text == if (type == "tag") "Alloy wheels" else "Dent" }
            detail.binding.flexboxLayout.getChildAt(0).performClick()
            detail.binding.btnAdd.performClick()
            OnboardingRun.waitUntil(30_000) { frames().sumOf { it.hotspotDataList?.size ?: 0 } == i + 1 }
        }

        // Save goes back to the state dialog, whose Complete Shoot sends the SKU to process with its inspection.
        OnboardingRun.waitUntil { activity.latest<TagHotspotDialog>() != null }
        activity.latest<TagHotspotDialog>()!!.binding.btnSave.performClick()
        OnboardingRun.waitUntil { activity.latest<VideoShootStateDialog>()?.let { (it.binding.rvShootState.adapter?.itemCount ?: 0) > 0 } == true }
        val state = activity.latest<VideoShootStateDialog>()!!.binding
        listOf(state.btnNo, state.btnYes).first { it.isShown && it.text == "Complete Shoot" }.performClick()
        OnboardingRun.waitUntil(30_000) { StubBackend.skus.getValue(skuId)["inspection"] != null }
        val sent = (StubBackend.skus.getValue(skuId)["inspection"] as Map<*, *>)["exterior_annotation_data"] as List<*>
        val dents = sent.flatMap { (it as Map<*, *>)["dent_coordinates"] as List<*> }.map { it as Map<*, *> }
        assertEquals(listOf("hotspot" to listOf("Dent"), "tag" to listOf("Alloy wheels")), dents.map { it["type"] to it["reasons"] })
        dents.forEach { assertTrue(StubBackend.files.containsKey(StubBackend.images.getValue(it["focus_image_id"] as String)["key"])) } // each focus photo uploaded
    }

    @Test
    fun aRecordedVideoConfirmedInThePreviewCreatesTheProjectAndSkuOnTheBackend() {
        val activity = open()
        recordAndConfirm(activity)

        val skuId = created.single()
        assertEquals(skuId, activity.shootViewModel.sku?.skuId)
        assertTrue(StubBackend.skus.containsKey(skuId))
    }

    @Test
    fun theWaitingDialogFollowsTheVideoUploadOfItsSkuThenTheFramesUntilTaggingCanStart() {
        AppDatabase.getInstance(app).clearAllTables()
        val activity = open()
        val vm = activity.shootViewModel
        vm.sku!!.skuId = "server-1"
        // The row as the video upload service leaves it once done; the dialog learns of it from the broadcast.
        val video = VideoDetails(uuid = "video-1", skuUuid = "local-1", categoryName = "Automobile", subCategory = "sub-1",
            type = "360", isUploaded = true, isMarkedDone = true)
        AppDatabase.getInstance(app).videoDao().insert(video)
        vm.videoDetails = video
        WaitingDialog().show(activity.supportFragmentManager, "WaitingDialog")
        idle()
        val dialog = activity.shown<WaitingDialog>()!!
        val broadcasts = LocalBroadcastManager.getInstance(app)

        // Progress of another SKU's upload is not shown; this SKU's is.
        broadcasts.sendBroadcastSync(Intent(AppConstants.ACTION_VIDEO_UPLOAD_PROGRESS).putExtra("skuId", "other").putExtra("VideoUploadProgress", 10))
        assertEquals(View.GONE, dialog.binding.videoProgressBar.visibility)
        broadcasts.sendBroadcastSync(Intent(AppConstants.ACTION_VIDEO_UPLOAD_PROGRESS).putExtra("skuId", "server-1").putExtra("VideoUploadProgress", 40))
        assertEquals("Uploading video 40 %", dialog.binding.tvUploadText.text.toString())
        assertEquals(app.getString(R.string.save_as_draft), dialog.binding.btnContinue.text)

        // Once uploaded, the dialog polls for the hotspot frames and offers to go on when all four are in.
        broadcasts.sendBroadcastSync(Intent("ACTION_VIDEO_UPLOADED").putExtra("skuId", "server-1"))
        storeFrames("server-1")
        OnboardingRun.waitUntil { dialog.binding.ltWaiting.visibility == View.INVISIBLE }
        assertEquals(app.getString(R.string.continues), dialog.binding.btnContinue.text)
        assertEquals(4, vm.exteriorHotspotFrameList.size)
    }

    @Test
    fun aVideoTheCheckFindsNoCarInIsLoggedAsFailedWithItsReasonWithoutTheS3Upload() {
        Utilities.saveBool(app, AppConstants.VALIDATE_VIDEO, true)
        val activity = open()
        val camera = activity.shown<HotspotCameraFragment>()!!
        val video = File(app.filesDir, "walkaround.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        camera.onVideoRecordEvent(finishedRecording(video, 40), video)
        idle()
        assertNotNull(activity.shown<VideoShootValidationDialog>())

        // No frame of the recording showed a car; with no network the video's S3 upload is skipped.
        OnboardingRun.waitUntil { StubBackend.validationLogs.containsKey("local-1") }
        val log = StubBackend.validationLogs.getValue("local-1")
        assertEquals(false, log["passed"])
        assertTrue(log["body"].toString().contains("Object Not Detected"))
    }

    // Nothing in the tree opens the video classifier; shown over the shoot, it sends the recording and reads the verdict.
    @Test
    fun theVideoClassifierSendsTheRecordingAndShowsTheBackendsVerdict() {
        // FileProvider keeps the roots of the first test's data folder; each test here has its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        fun verdict(bytes: Int): String {
            val activity = open() // a shoot of its own: the verdict stays in the shoot's view model
            val file = File(app.filesDir, "classify-$bytes.mp4").apply { writeBytes(ByteArray(bytes)) }
            activity.shootViewModel.videoDetails = VideoDetails(uuid = "v-$bytes", skuUuid = "local-1", categoryName = "Automobile",
                subCategory = "sub-1", type = "360", projectId = "prj-1", skuId = "sku-1", videoPath = file.path)
            val dialog = VideoClassifierDialog().also { it.show(activity.supportFragmentManager, "VideoClassifierDialog") }
            OnboardingRun.waitUntil { dialog.isAdded && dialog.binding.clClassifierStatus.visibility == View.VISIBLE }
            return dialog.binding.tvResultTitle.text.toString().also { dialog.dismiss() }
        }
        assertEquals("Assessing Quality Passed", verdict(4096))
        assertEquals("Assessing Angles Failed", verdict(100))
    }
}
