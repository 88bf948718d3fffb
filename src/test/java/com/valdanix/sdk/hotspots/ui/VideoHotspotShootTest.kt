package com.valdanix.sdk.hotspots.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.video.finishedRecording
import androidx.camera.video.startedRecording
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.sdk.LanguageDataParsing
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.GenericAdapter
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.hotspots.data.VideoShootType
import com.valdanix.sdk.hotspots.holder.TaggingFramesHolder
import com.valdanix.sdk.hotspots.model.HotspotCoordinate
import com.valdanix.sdk.hotspots.model.VideoShootState
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.ricohtheta.activity.ScanThetaActivity
import com.valdanix.sdk.ricohtheta.dialogs.Additional360ViewDialog
import com.valdanix.sdk.ricohtheta.dialogs.Interior360ConfirmationDialog
import com.valdanix.sdk.ricohtheta.dialogs.StartInterior360Dialog
import com.valdanix.sdk.sdk.SignupSDKActivity
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.service.VideoUploadService
import com.valdanix.sdk.videoshoot.ui.dialogs.ConfirmHotspotImageDialog
import com.valdanix.sdk.videoshoot.ui.dialogs.VideoPreviewDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

/** The 360 video hotspot shoot as a host starts it (a fresh shoot), against the stub backend. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class VideoHotspotShootTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db by lazy { AppDatabase.getInstance(app) }
    private val created = mutableListOf<String>()
    private val completed = mutableListOf<String>()
    private val listener = object : Spyne.SkuListener {
        override fun onSkuCreated(skuId: String) { created += skuId }
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) { if (isThreeSixty) completed += skuId }
    }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        db.clearAllTables()
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Dealer", Spyne.apiKey!!, "Automobile", Spyne.categoryId!!)
        StubBackend.teams["team-1"] = StubBackend.Team("team-1", "Default", "ent-1", true)
        shadowOf(app).grantPermissions(*PermissionManager.videoPermissions.toTypedArray())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // FileProvider keeps the roots of the first test's data folder; each test here has its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        OnboardingRun.startProviders()
        // The native graphics runtime looks its classes up once, and only the test's main thread can (frames decode on IO).
        android.graphics.BitmapFactory.decodeFile(File(app.cacheDir, "warm.jpg").apply { writeBytes(jpeg(walkaround()[1])) }.path)
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** A host's 360 shoot: the SDK signs the user up, then opens the video screen on a fresh shoot. */
    private fun open(): VideoHotSpotActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", listener).uniqueShootId("CAR-1").build().startVideoThreeSixty()
        val shoot = OnboardingRun.runUntilNextStart(SignupSDKActivity::class.java, shadowOf(host).nextStartedActivity).second
        assertEquals(VideoHotSpotActivity::class.java.name, shoot.component!!.className)
        val activity = Robolectric.buildActivity(VideoHotSpotActivity::class.java, shoot).setup().get()
        waitUntil { activity.shootViewModel.sku != null && activity.shown<HotspotCreateProjectFragment>() == null }
        return activity
    }

    private inline fun <reified T : Fragment> VideoHotSpotActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The newest of a kind of dialog still up (a replaced one lingers a moment before it closes). */
    private inline fun <reified T : Fragment> VideoHotSpotActivity.latest(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { !it.isRemoving }

    private inline fun <reified T : Fragment> VideoHotSpotActivity.await(): T {
        waitUntil { latest<T>()?.isResumed == true }
        return latest<T>()!!
    }

    private fun jpeg(picture: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()

    /** A frame as the camera hands it to the analyser (here a JPEG); closed once the app lets it go. */
    private inner class CameraFrame(picture: BufferedImage) : ImageProxy {
        private val bytes = jpeg(picture)
        private val size = Rect(0, 0, picture.width, picture.height)
        @Volatile var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = size
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.JPEG
        override fun getWidth() = size.width()
        override fun getHeight() = size.height()
        override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        })
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
        override fun getImage(): android.media.Image? = null
    }

    /** A walk around the car: front (with a dark dent), right, back and left, each a colour the angle detector reads as its angle. */
    private fun walkaround(dark: Boolean = false) = listOf(Color(255, 0, 0), Color(127, 255, 0), Color(0, 255, 255), Color(127, 0, 255))
        .mapIndexed { i, c -> BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply {
            color = if (dark) Color(10, 10, 10) else c; fillRect(0, 0, 320, 180)
            if (i == 0) { color = Color.BLACK; fillRect(100, 60, 41, 31) } } } }

    /** CameraX starts the recording, hands the camera's frames to the analyser one by one, then reports the recording finished. */
    private fun record(activity: VideoHotSpotActivity, pictures: List<BufferedImage>) {
        val camera = activity.shown<HotspotCameraFragment>()!!
        val video = File(app.filesDir, "walkaround.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        camera.onVideoRecordEvent(startedRecording(video), video)
        // The analyser takes a frame once it has handed on the one before; the camera's frame at the stop may be cut off.
        (pictures + pictures.last()).forEach { picture -> val frame = CameraFrame(picture); camera.onFrame(frame); waitUntil { frame.closed } }
        camera.onVideoRecordEvent(finishedRecording(video, 40), video)
    }

    /** The front, right, back and left frames the angle detector kept for hotspots. */
    private fun hotspotFrames(skuId: String) = db.imageDao().getImagesWithCategory(skuId, AppConstants.HOTSPOT_FRAME)

    /** The upload services the shoot started, run as Android runs them, until the frames and the video are on the server. */
    private fun runUploads(skuId: String) {
        val services = listOf(ImageUploadingService::class.java, VideoUploadService::class.java)
        val started = mutableMapOf<String, Intent>()
        waitUntil { generateSequence { shadowOf(app).nextStartedService }.forEach { started.putIfAbsent(it.component!!.className, it) }
            services.all { started.containsKey(it.name) } }
        services.forEach { Robolectric.buildService(it, started[it.name]).create().startCommand(0, 1) }
        waitUntil(30_000) { hotspotFrames(skuId).let { f -> f.size == 4 && f.all { it.imageId != null } } &&
            StubBackend.videos.values.any { it["skuId"] == skuId && it["uploaded"] == true } }
    }

    private fun word(key: String, screen: String) = LanguageDataParsing.getValueForAppScreenKey(key, screen)

    /** Shown whole inside its window (the activity's or a dialog's). */
    private fun View.insideWindow() = isShown && IntArray(2).also { getLocationInWindow(it) }.let { it[1] >= 0 && it[1] + height <= rootView.height }

    /** The state dialog, once it lists the shoot's sections. */
    private fun VideoHotSpotActivity.state(): VideoShootStateDialog {
        waitUntil { latest<VideoShootStateDialog>()?.let { (it.binding.rvShootState.adapter?.itemCount ?: 0) > 0 } == true }
        return latest<VideoShootStateDialog>()!!
    }

    /** The state dialog's Complete Shoot sends the SKU to process; the host hears the shoot is done. */
    private fun complete(activity: VideoHotSpotActivity, skuId: String) {
        val state = activity.state().binding
        listOf(state.btnNo, state.btnYes).first { it.isShown && it.text == word("Complete Shoot", "CompleteVehicleShoot") }.performClick()
        waitUntil(30_000) { completed.isNotEmpty() }
        assertEquals(listOf(skuId), completed)
    }

    @Test
    fun aHostsFresh360ShootMakesItsSkuAndOpensTheCamera() {
        val activity = open()
        assertNotNull(activity.shown<HotspotCameraFragment>())
        assertNotNull(activity.shown<HotspotSectionsFragment>())
        // The shutter and the configuration controls show in the window; no layout placeholder stands for the SKU, angle or reshoot hint.
        val screen = activity.shown<HotspotSectionsFragment>()!!.binding
        assertTrue(listOf(screen.cameraCaptureButton, screen.ivBackgroundSelection, screen.ivNumberPlateSelection).all { it.insideWindow() })
        assertTrue(listOf(screen.tvSkuName, screen.tvAngleName, screen.tvReshootInstruction).none { it.isShown && it.text.toString() in setOf("Sku name", "Angle name", "Reshoot instruction") })
        // The shutter says Record over its shape; the recording's timer shows only while it records.
        assertTrue(screen.cameraCaptureButton.drawable is android.graphics.drawable.LayerDrawable && !activity.shown<HotspotCameraFragment>()!!.binding.tvTimer.isShown)
        // A new user is walked through background, number plate and angles: each card opens inside the window with its title, and its button goes on.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val cards = listOf("change_background_overlay" to "defaultBackground", "change_number_plate_overlay" to "numberPlate", "change_number_of_angles_overlay" to "numberOfAngles")
        cards.forEach { (tag, title) ->
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
            val card = content.findViewWithTag<View>(tag)
            assertTrue(card.insideWindow() && IntArray(2).also { card.getLocationInWindow(it) }[0] + card.width <= card.rootView.width)
            assertTrue(word(title, "catalogConfigScreen") in OnboardingRun.shownTexts(card))
            card.findViewById<View>(com.valdanix.sdk.R.id.nextBtn).performClick()
        }
        assertTrue(cards.none { content.findViewWithTag<View>(it.first) != null })
        val sku = db.skuDao().getSkuByUuid(activity.shootViewModel.sku!!.uuid)
        assertEquals("CAR-1", sku?.skuName)
        // A recording that ends after its camera has gone is dropped: no video is handed on.
        val camera = activity.shown<HotspotCameraFragment>()!!
        val video = File(app.filesDir, "abandoned.mp4").apply { writeBytes(ByteArray(4096)) }
        camera.onVideoRecordEvent(startedRecording(video), video)
        activity.supportFragmentManager.beginTransaction().remove(camera).commitNow()
        camera.onVideoRecordEvent(finishedRecording(video, 40), video)
        assertTrue(activity.shootViewModel.videoDetails == null && activity.shootViewModel.showPreviewDialog.value != true)
    }

    /**
     * With validation off: a first take is refused in the preview, the next one is confirmed and uploaded, two
     * hotspots are placed by hand and one found by the AI (all kept), one is deleted, and the shoot is completed.
     */
    @Test
    fun aFresh360ShootIsRecordedUploadedTaggedByHandAndByAiAndCompleted() {
        StubBackend.enterprises["ent-1"]!!.validateVideo = false
        val activity = open()
        val localId = activity.shootViewModel.sku!!.uuid
        // A take refused in the preview leaves no frame rows behind; the next take's own frames are stored, uploaded and tagged.
        record(activity, walkaround())
        waitUntil(30_000) { hotspotFrames(localId).size == 4 }
        activity.await<VideoPreviewDialog>().binding.btReshoot.performClick()
        waitUntil { hotspotFrames(localId).isEmpty() }
        record(activity, walkaround())
        waitUntil(30_000) { hotspotFrames(localId).size == 4 }
        activity.await<VideoPreviewDialog>().binding.btConfirmVideo.performClick()
        waitUntil { created.isNotEmpty() }
        val skuId = created.single()
        assertEquals(skuId, activity.shootViewModel.sku?.skuId)
        assertEquals("CAR-1", StubBackend.skus.getValue(skuId)["skuName"])
        runUploads(skuId)
        val frames = { hotspotFrames(skuId) }
        assertEquals(listOf(0, 90, 180, 270), frames().map { it.angle })

        // The state dialog's Back asks whether to leave the shoot; its Close keeps the shoot.
        val state = activity.state()
        OnboardingRun.tap(state.binding.ivBack)
        OnboardingRun.tap(activity.await<ExitFromShootDialog>().binding.dismissBtn)
        waitUntil { activity.latest<ExitFromShootDialog>() == null }

        // The state dialog's tagging row, then the angle check, open the tagging screen.
        val rows = (state.binding.rvShootState.adapter as GenericAdapter<*>).listItems
        val tagging = rows.indexOfFirst { (it as VideoShootState).type == VideoShootType.EXTERIOR_TAGGING }
        state.onItemClick(state.binding.rvShootState, tagging, rows[tagging]) // what the tagging row's tap hands on
        state.binding.btnYes.performClick()
        var angles = activity.await<HotspotAnglesDialog>().binding
        waitUntil { angles.btnProceed.isEnabled }
        // An angle's place is touched where its picture shows: the frame chooser opens; its Back brings the angles back.
        OnboardingRun.tap(angles.ivFront)
        OnboardingRun.tap(activity.await<SelectAngleForHotspotDialog>().binding.ivBack)
        angles = activity.await<HotspotAnglesDialog>().binding
        waitUntil { angles.btnProceed.isEnabled }
        OnboardingRun.tap(angles.btnProceed)

        // Two hotspots by hand on the front frame, each with its focus photo, one a feature tag.
        val camera = activity.shown<HotspotCameraFragment>()!!
        listOf("hotspot", "tag").forEachIndexed { i, type ->
            // The last hotspot's dialogs close a moment after the tagging screen comes back.
            waitUntil { activity.latest<HotspotDetailDialog>() == null && activity.latest<ConfirmHotspotImageDialog>() == null }
            activity.await<TagHotspotDialog>().onItemClick(View(app), 0, HotspotCoordinate(60.0 + 120 * i, 50.0, 180, 320)) // a tap on the frame
            OnboardingRun.tap(activity.await<HotspotDetailDialog>().binding.tvAddImage)
            // The shutter now takes a picture; CameraX hands the saved JPEG to the callback the fragment gave it.
            activity.shown<HotspotSectionsFragment>()!!.binding.cameraCaptureButton.performClick()
            val photo = File(app.filesDir, "focus-$i.jpg").also { it.writeBytes(jpeg(BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB))) }
            camera.onImageSaved(photo)
            OnboardingRun.tap(activity.await<ConfirmHotspotImageDialog>().binding.btnConfirm) // Submit, where it is drawn, keeps the photo
            waitUntil { activity.latest<HotspotDetailDialog>()?.filePath == photo.path }
            val detail = activity.latest<HotspotDetailDialog>()!!
            waitUntil { detail.binding.flexboxLayout.childCount > 0 }
            if (type == "tag") OnboardingRun.tap(detail.binding.tvFeatureTag)
            waitUntil { (detail.binding.flexboxLayout.getChildAt(0) as? TextView)?.text == if (type == "tag") "Alloy wheels" else "Dent" }
            OnboardingRun.tap(detail.binding.flexboxLayout.getChildAt(0))
            OnboardingRun.tap(detail.binding.btnAdd)
            waitUntil(30_000) { frames().sumOf { it.hotspotDataList?.size ?: 0 } == i + 1 }
        }

        // The AI finds the dent on the selected (front) frame; the hand-placed hotspots stay.
        waitUntil { activity.latest<HotspotDetailDialog>() == null && activity.latest<TagHotspotDialog>()?.let { it.isResumed && activity.shootViewModel.exteriorHotspotFrameList.any { f -> f.isSelected } } == true }
        activity.latest<TagHotspotDialog>()!!.binding.let { assertTrue(it.tvSubHeading.insideWindow() && it.tvGenerateAIHotspot.insideWindow()) } // below the frames, not pushed out
        activity.latest<TagHotspotDialog>()!!.binding.tvGenerateAIHotspot.performClick()
        val front = { frames().single { it.angle == 0 }.hotspotDataList.orEmpty() }
        val tag = activity.latest<TagHotspotDialog>()!!
        waitUntil(30_000) { tag.binding.tvAIHotspotCount.text.endsWith(" 1") } // the screen counts the AI's hotspot once it is stored
        assertEquals(listOf("hotspot" to false, "tag" to false, "tag" to true), front().map { it.type to it.isThisAIHotspot })
        val ai = front().last()
        listOf(100.0, 140.0, 60.0, 90.0).zip(listOf(ai.x1, ai.x2, ai.y1, ai.y2)).forEach { (want, got) -> assertEquals(want, got, 3.0) }
        // Its marker stands on the dent's corner in the picture, which the frame draws fitCenter with bands beside it.
        val front0 = activity.shootViewModel.exteriorHotspotFrameList.indexOfFirst { it.angle == 0 }
        val frame = { (tag.binding.rvFrames.findViewHolderForAdapterPosition(front0) as TaggingFramesHolder).binding }
        waitUntil { frame().flHotSpotContainer.childCount == 3 }
        val shown = frame()
        val scale = minOf(shown.ivFrame.width / 320f, shown.ivFrame.height / 180f)
        assertEquals((shown.ivFrame.width - 320 * scale) / 2 + 100 * scale, shown.flHotSpotContainer.getChildAt(2).translationX, 3f)
        assertEquals((shown.ivFrame.height - 180 * scale) / 2 + 60 * scale, shown.flHotSpotContainer.getChildAt(2).translationY, 3f)
        // The AI switch off hides the AI's marker and leaves the hand-placed ones; on again, it is back.
        OnboardingRun.tap(tag.binding.switchAIHotspot)
        waitUntil { frame().flHotSpotContainer.childCount == 2 }
        assertEquals(listOf("Dent", "Alloy wheels"), OnboardingRun.shownTexts(frame().flHotSpotContainer))
        OnboardingRun.tap(tag.binding.switchAIHotspot)
        waitUntil { frame().flHotSpotContainer.childCount == 3 }

        // The first hotspot tapped, then the second: the delete takes the one tapped last; the tagging screen reopens
        // without placing the AI's box again.
        val hand = activity.shootViewModel.exteriorHotspotFrameList.first { it.angle == 0 }.hotspotDataList!!
        tag.onItemClick(View(app), 0, hand[0])
        tag.onItemClick(View(app), 1, hand[1])
        tag.binding.ivDeleteHotspot.performClick()
        activity.await<DeleteHotspotDialog>().binding.btDelete.performClick()
        waitUntil { front().size == 2 && activity.latest<TagHotspotDialog>().let { it != null && it !== tag && it.isResumed } }
        activity.latest<TagHotspotDialog>()!!.binding.btnSave.performClick()

        complete(activity, skuId)
        assertEquals(listOf(false to listOf("Dent"), true to listOf("damage")), front().map { it.isThisAIHotspot to it.subType })
        val sent = (StubBackend.skus.getValue(skuId)["inspection"] as Map<*, *>)["exterior_annotation_data"] as List<*>
        val dents = sent.flatMap { (it as Map<*, *>)["dent_coordinates"] as List<*> }.map { it as Map<*, *> }
        assertEquals(listOf(listOf("Dent"), listOf("damage")), dents.map { it["reasons"] })
        dents.forEach { assertTrue(StubBackend.files.containsKey(StubBackend.images.getValue(it["focus_image_id"] as String)["key"])) } // each focus photo uploaded
    }

    /**
     * With validation on: a recording in which no frame shows a car is logged as failed and shot again; the next
     * recording is judged on its own frames, confirmed, uploaded, its log gets the SKU id, an interior picture is
     * taken, and the shoot is completed.
     */
    @Test
    fun aValidatedShootIsReshotWhenNoCarIsSeenThenConfirmedUploadedAndCompleted() {
        val activity = open()
        val localId = activity.shootViewModel.sku!!.uuid
        record(activity, walkaround(dark = true))
        var check = activity.await<VideoShootValidationDialog>()
        waitUntil { check.binding.clAnalyzer.visibility == View.GONE }
        assertEquals(word("Unabletodetectvehicle", "videoValidationPlayer"), check.binding.tvMainHeading.text)
        assertTrue(check.binding.tvMainHeading.insideWindow() && check.binding.btConfirmVideo.insideWindow()) // the verdict shows in the dialog's window
        waitUntil { StubBackend.validationLogs.containsKey(localId) }
        assertEquals(false, StubBackend.validationLogs.getValue(localId)["passed"])
        assertTrue(StubBackend.validationLogs.getValue(localId)["body"].toString().contains("Object Not Detected"))
        check.binding.btConfirmVideo.performClick() // it reads Reshoot
        waitUntil { !check.isAdded }

        record(activity, walkaround())
        check = activity.await<VideoShootValidationDialog>()
        waitUntil(30_000) { check.binding.clAnalyzer.visibility == View.GONE }
        assertEquals(word("Complete360notcaptured", "videoValidationPlayer"), check.binding.tvMainHeading.text)
        // The analyser counted this take's frames only: the log names just the angles its walk around missed.
        waitUntil { StubBackend.validationLogs.getValue(localId)["body"].toString().contains("Angles Missing") }
        val missed = JSONObject(StubBackend.validationLogs.getValue(localId)["body"].toString()).getJSONObject("failure_details").getJSONObject("data").getJSONArray("angle_missing")
        assertEquals((0 until 360 step 10).filter { a -> listOf(0, 90, 180, 270).none { it in a - 10..a + 10 } }, List(missed.length()) { missed.getInt(it) })
        assertEquals(word("Confirm", "videoValidationPlayer"), check.binding.btConfirmVideo.text)
        check.binding.btConfirmVideo.performClick()
        waitUntil { created.isNotEmpty() }
        val skuId = created.single()
        waitUntil { StubBackend.validationLogs.getValue(localId)["sku_id"] == skuId }
        assertEquals(File(app.filesDir, "walkaround.mp4").path, db.videoDao().getVideo(activity.shootViewModel.videoDetails!!.uuid).videoPath)

        // Nothing in the tree opens the waiting dialog; shown over the shoot, it follows the video's upload, then the frames.
        WaitingDialog().show(activity.supportFragmentManager, "WaitingDialog")
        waitUntil { activity.shown<WaitingDialog>()?.isResumed == true }
        val waiting = activity.shown<WaitingDialog>()!!
        assertEquals(app.getString(com.valdanix.sdk.R.string.save_as_draft), waiting.binding.btnContinue.text)
        runUploads(skuId)
        waitUntil { waiting.binding.ltWaiting.visibility == View.INVISIBLE }
        assertEquals(app.getString(com.valdanix.sdk.R.string.continues), waiting.binding.btnContinue.text)
        waiting.dismiss()

        // An interior picture: the miscellaneous row opens the interior overlays, the picked one's picture is confirmed, stored and uploaded.
        val state = activity.state()
        val rows = (state.binding.rvShootState.adapter as GenericAdapter<*>).listItems
        val misc = rows.indexOfFirst { (it as VideoShootState).type == VideoShootType.MISCELLANEOUS_IMAGES }
        state.onItemClick(state.binding.rvShootState, misc, rows[misc])
        state.binding.btnYes.performClick()
        val sections = activity.shown<HotspotSectionsFragment>()!!
        waitUntil { sections.binding.llOverlays.isShown }
        val overlay = activity.shootViewModel.interiorList[1]
        sections.onItemClick(View(app), 1, overlay) // what the overlay's tap hands on
        sections.binding.cameraCaptureButton.performClick()
        activity.shown<HotspotCameraFragment>()!!.onImageSaved(File(app.filesDir, "dashboard.jpg").also { it.writeBytes(jpeg(walkaround()[2])) })
        activity.await<VideoImagesConfirmReshootDialog>().binding.btConfirmInterior.performClick()
        waitUntil { db.imageDao().getImagesWithCategory(skuId, "Interior").size == 1 }
        assertEquals(overlay.overlayId.toString(), db.imageDao().getImagesWithCategory(skuId, "Interior").single().overlayId)
        waitUntil { shadowOf(app).peekNextStartedService()?.component?.className == ImageUploadingService::class.java.name }
        Robolectric.buildService(ImageUploadingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil(30_000) { StubBackend.images.values.any { it["image_category"] == "Interior" && StubBackend.files.containsKey(it["key"]) } }
        assertEquals(overlay.overlayId.toString(), StubBackend.images.values.single { it["image_category"] == "Interior" }["overlayId"])
        sections.binding.ivBackInterior.performClick()

        complete(activity, skuId)
    }

    /**
     * A fresh shoot's interior 360 picture, picked on the camera's screen, tagged by hand: the hotspot's focus photo is
     * kept by a touch on Submit, and Add closes the hotspot's details and reopens the interior tagging with it.
     */
    @Test
    fun aFresh360ShootsInterior360PictureIsTaggedByHand() {
        StubBackend.enterprises["ent-1"]!!.validateVideo = false
        val activity = open()
        record(activity, walkaround())
        activity.await<VideoPreviewDialog>().binding.btConfirmVideo.performClick()
        waitUntil { created.isNotEmpty() }
        fun startSection(type: VideoShootType) {
            val state = activity.state()
            val rows = (state.binding.rvShootState.adapter as GenericAdapter<*>).listItems
            val row = rows.indexOfFirst { (it as VideoShootState).type == type }
            state.onItemClick(state.binding.rvShootState, row, rows[row]) // what the row's tap hands on
            OnboardingRun.tap(state.binding.btnYes)
        }

        // The 360 views row, a view's picture, the shoot choice: the picture picked on the camera's screen is confirmed and saved.
        startSection(VideoShootType.INTERIOR_360_IMAGE)
        val views = activity.await<Additional360ViewDialog>().binding.rvInterior360
        waitUntil { views.findViewHolderForAdapterPosition(0) != null }
        OnboardingRun.tap(views.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.valdanix.sdk.R.id.ivImage))
        OnboardingRun.tap(activity.await<StartInterior360Dialog>().binding.tvCaptureTitle)
        var asked: Intent? = null // the camera's screen, asked for its result
        waitUntil { asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.component?.className == ScanThetaActivity::class.java.name } ?: asked; asked != null }
        val picked = File(app.cacheDir, "cabin360.jpg").apply { writeBytes(jpeg(BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB))) }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("PICKED_360_IMAGE_PATH", picked.path))
        OnboardingRun.tap(activity.await<Interior360ConfirmationDialog>().binding.btConfirm)
        waitUntil { activity.latest<Additional360ViewDialog>()?.let { it.isResumed && it.binding.btnSave.isEnabled } == true }
        OnboardingRun.tap(activity.latest<Additional360ViewDialog>()!!.binding.btnSave)

        // The interior tagging row opens the tagging on the 360 picture; a tap on the picture opens the hotspot's details.
        startSection(VideoShootType.INTERIOR_TAGGING)
        val tagging = activity.await<InteriorTaggingDialog>()
        (shadowOf(tagging.binding.webView).getJavascriptInterface("AndroidInterface") as WebAppInterface).sendYawPitch(30f, 10f) // what the panorama's tap hands on
        OnboardingRun.tap(activity.await<InteriorHotspotDetailDialog>().binding.tvAddImage)
        activity.shown<HotspotSectionsFragment>()!!.binding.cameraCaptureButton.performClick()
        val photo = File(app.filesDir, "seat.jpg").also { it.writeBytes(jpeg(BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB))) }
        activity.shown<HotspotCameraFragment>()!!.onImageSaved(photo)
        OnboardingRun.tap(activity.await<ConfirmHotspotImageDialog>().binding.btnConfirm)
        waitUntil { activity.latest<InteriorHotspotDetailDialog>()?.let { it.isResumed && it.filePath == photo.path && it.binding.flexboxLayoutTags.childCount > 0 } == true }
        val detail = activity.latest<InteriorHotspotDetailDialog>()!!
        OnboardingRun.tap(detail.binding.flexboxLayoutTags.getChildAt(0))
        OnboardingRun.tap(detail.binding.btnAddHotspot)

        // Add stores the hotspot on the 360 picture, closes the details and reopens the tagging, which counts it.
        waitUntil(30_000) { activity.latest<InteriorTaggingDialog>().let { it != null && it !== tagging && it.isResumed } }
        waitUntil { activity.supportFragmentManager.fragments.none { it is InteriorHotspotDetailDialog } }
        val frame = db.imageDao().getImagesWithCategory(created.single(), "360int").single()
        assertEquals(listOf(30f to 10f), frame.interiorHotspotDataList.orEmpty().map { it.yaw to it.pitch })
        assertTrue(activity.latest<InteriorTaggingDialog>()!!.binding.tvManualHotspotCount.let { it.isShown && it.text.endsWith(" 1") })
    }

    // Nothing in the tree opens the video classifier; shown over the shoot, it sends each recording and shows that recording's verdict.
    @Test
    fun theVideoClassifierShowsEachRecordingsOwnVerdict() {
        StubBackend.enterprises["ent-1"]!!.validateVideo = false
        val activity = open()
        record(activity, walkaround())
        activity.await<VideoPreviewDialog>().binding.btConfirmVideo.performClick()
        activity.state() // the confirmed recording's state
        fun verdict(bytes: Int): String {
            File(activity.shootViewModel.videoDetails!!.videoPath!!).writeBytes(ByteArray(bytes))
            val dialog = VideoClassifierDialog().also { it.show(activity.supportFragmentManager, "VideoClassifierDialog") }
            waitUntil { dialog.isAdded && dialog.binding.clClassifierStatus.visibility == View.VISIBLE }
            return dialog.binding.tvResultTitle.text.toString().also { dialog.dismiss() }
        }
        assertEquals("Assessing Quality Passed", verdict(4096))
        assertEquals("Assessing Angles Failed", verdict(100))
    }
}
