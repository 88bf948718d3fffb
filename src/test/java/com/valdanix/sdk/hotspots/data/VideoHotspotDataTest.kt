/*
 * Tests VideoHotspotViewModel and ShootLocalRepository against StubBackend and the shared
 * AppDatabase. setUp starts the stub server and registers an enterprise with CARS_CATEGORY_ID and
 * a user whose token is saved as AUTH_KEY. Repository tests write rows and read them straight
 * back. View-model tests call an asynchronous method, poll with waitUntil while the main looper is
 * idled so that posted LiveData values land, and then check the view model and the records the
 * stub keeps. createProjectAndSku must come first in any test that needs a server SKU id; those
 * tests then copy the ids from the stub record back into vm.sku.
 */
package com.valdanix.sdk.hotspots.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.base.network.Resource
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.hotspots.model.VideoFrames
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.shoot.data.ShootLocalRepository
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.videoshoot.data.model.VideoDetails
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The rules the video hotspot shoot's view model and the shoot's local repository carry. */
@RunWith(RobolectricTestRunner::class)
class VideoHotspotDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db by lazy { AppDatabase.getInstance(context) }
    /**
     * Built over the same database's DAOs, so it sees rows the view model writes, and the reverse.
     */
    private val repo by lazy {
        ShootLocalRepository(db.shootDao(), db.skuDao(), db.imageDao(), db.languageDao(), db.languageDataDao(),
            db.ricohThetaDeviceDetailDao())
    }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // The enterprise carries CARS_CATEGORY_ID, the same category the test SKUs use.
        val e = StubBackend.Enterprise("ent-1", "Cars", "key-1", "Automobile", AppConstants.CARS_CATEGORY_ID)
        StubBackend.enterprises[e.id] = e
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, e.id, "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /**
     * Checks done every 20 ms for up to 15 seconds, idling the main looper on each pass so that
     * main-thread posts and viewModelScope work can run; on timeout it fails with the text of
     * state().
     */
    private fun waitUntil(state: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out: ${state()}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds a hotspot frame tied to the SKU's local uuid; for example, angle 90 at index 2 gives
     * imageName "CAR_2.jpg", reclick "90" and isVideo 60.
     */
    private fun hotspotFrame(sku: Sku, angle: Int, index: Int) = Image(
        id = "frame-$angle", projectId = null, skuId = sku.uuid, view = AppConstants.HOTSPOT_FRAME, name = sku.skuName,
        imageName = "${sku.skuName}_$index.jpg", imageIndex = index, angle = angle, reclick = angle.toString(),
        isDetails = false, local_image_path = "/frames/$angle.jpg", isVideo = 30 * index
    )

    @Test
    fun hotspotFramesFollowTheSkuToItsServerIdAndAnglesAreMatchedWithinTheirRange() {
        val sku = Sku(uuid = "local-1", skuName = "CAR")
        repo.insertSku(sku)
        listOf(0, 90, 180, 270).forEachIndexed { i, angle -> repo.insertHotspotFrame(hotspotFrame(sku, angle, i + 1)) }

        // Frames kept before the SKU was created reach the server's SKU id.
        repo.updateImageSkuId("local-1", "server-1")
        // After the id update, all four frames are found under "server-1" in angle order.
        assertEquals(listOf(0, 90, 180, 270), repo.getImagesWithCategory("server-1", AppConstants.HOTSPOT_FRAME).map { it.angle })
        // 90 lies inside 94 ± 5 (89 to 99), while none of 0, 90, 180 or 270 lies inside 100 ± 5
        // (95 to 105); the lookup still works by the local uuid after the id moved.
        assertTrue(repo.imageExistsForAngleRange("local-1", 94, 5))
        assertFalse(repo.imageExistsForAngleRange("local-1", 100, 5))

        listOf(0, 82, 95, 120).forEach { repo.insertVideoFrame(VideoFrames("v$it", "local-1", null, "/v/$it.jpg", it, it)) }
        // Around 90, the frames at 82 (8 below) and 95 (5 above) are returned, while those at 0
        // and 120 fall outside the range.
        assertEquals(listOf(82, 95), repo.getVideoFramesInRange("local-1", 90).map { it.angle })

        repo.insertHotspotFrame(Image(uuid = "in-1", skuUuid = "local-1", skuId = "server-1", image_category = "Interior"))
        // The interior check goes by the server SKU id, while the count goes by the local uuid.
        assertTrue(repo.isInteriorImageAdded("server-1"))
        assertEquals(1, repo.getInteriorImageCount("local-1"))

        repo.deleteVideoFrames()
        repo.deleteImagesWithSkuUuid("local-1")
        // After both deletes, neither the video frames nor the interior image are found.
        assertTrue(repo.getVideoFramesInRange("local-1", 90).isEmpty())
        assertFalse(repo.isInteriorImageAdded("server-1"))
    }

    @Test
    fun theVideoSkuIsCreatedOnTheServerAsAThreeSixtyProject() {
        val vm = VideoHotspotViewModel()
        vm.sku = Sku(uuid = "local-2", skuName = "KA01", categoryId = AppConstants.CARS_CATEGORY_ID, subcategoryId = "sub-1")

        vm.createProjectAndSku()
        // createProjectRes is nullable, so the wait also covers the moment before the request has
        // been made.
        waitUntil { vm.createProjectRes?.value is Resource.Success }

        // The new SKU is found in the stub by the local uuid it was sent with.
        val created = StubBackend.skus.values.single { it["uuid"] == "local-2" }
        assertEquals("KA01", created["skuName"])
        assertEquals(true, created["isThreeSixty"])
    }

    @Test
    fun inspectionDataKeepsManualHotspotsInImageProportionsAndGoesOutWithTheProcessRequest() {
        val vm = VideoHotspotViewModel()
        vm.sku = Sku(uuid = "local-3", skuName = "KA02", categoryId = AppConstants.CARS_CATEGORY_ID, subcategoryId = "sub-1")
        vm.createProjectAndSku()
        waitUntil { vm.createProjectRes?.value is Resource.Success }
        val created = StubBackend.skus.values.single { it["uuid"] == "local-3" }
        // Later calls in this test read the server SKU id and project id from vm.sku.
        vm.sku!!.skuId = created["skuId"] as String
        vm.sku!!.projectId = created["projectId"] as String

        // In image proportions the dent becomes x 100/400 = 0.25 to 300/400 = 0.75 and y 50/200 =
        // 0.25 to 150/200 = 0.75.
        val manual = HotSpotData(1, 100.0, 300.0, 50.0, 150.0, "Dent", "f-1", imageWidth = 400, imageHeight = 200)
        // The AI copy is expected to be left out, because only one dent coordinate is produced.
        val automatic = manual.copy(hotspotId = 2, isThisAIHotspot = true)
        val frame = Image(uuid = "f-1", imageId = "img-1", skuUuid = "local-3", image_category = AppConstants.HOTSPOT_FRAME,
            preSignedUrl = "http://host/img-1.jpg?sig=1", angle = 90, hotspotDataList = listOf(manual, automatic))
        repo.insertHotspotFrame(frame)
        // createInspectionData reads its frames from exteriorHotspotFrameList.
        vm.exteriorHotspotFrameList.add(frame)

        vm.createInspectionData()
        waitUntil { vm.isInspectionDataCreated().value == true }
        val inspection = vm.inspectionDataList.value!!.single()
        // The input URL is the pre-signed URL with its query string removed.
        assertEquals("http://host/img-1.jpg", inspection.inputImageUrl)
        val dent = inspection.dentCoordinates.single()
        assertEquals(listOf(0.25f, 0.75f, 0.25f, 0.75f), listOf(dent.x1, dent.x2, dent.y1, dent.y2))

        vm.processSku()
        waitUntil { vm.processSkuRes.value is Resource.Success }
        // created is the stub's own map, so it shows the status change that processSku caused.
        assertEquals("Ongoing", created["status"])
    }

    @Test
    fun theValidationLogTellsWhyTheVideoFailedAndLaterCarriesTheSkuId() {
        val vm = VideoHotspotViewModel()
        vm.sku = Sku(uuid = "session-1", skuName = "KA03", categoryId = AppConstants.CARS_CATEGORY_ID, subcategoryId = "sub-1")
        // With these flags set, the log is still judged failed, and its body gives the reason
        // "Cropped".
        vm.isClassifierApiError = false
        vm.isCarDetected = true
        vm.isFramesCropped = true
        vm.is360Complete = true
        // A 2048-byte file so that the path handed to the upload exists.
        val video = File(context.cacheDir, "walkaround.mp4").apply { writeBytes(ByteArray(2048)) }

        // No network here: the log goes to the backend, the S3 upload of the video is skipped.
        vm.viewModelScope.launch { vm.uploadValidationLogVideo(video.path) }
        // The SKU has no server id yet, so the log is stored under its local uuid.
        waitUntil { StubBackend.validationLogs.containsKey("session-1") }
        val log = StubBackend.validationLogs.getValue("session-1")
        assertEquals(false, log["passed"])
        assertTrue(log["body"].toString().contains("\"reason\":\"Cropped\""))

        vm.createProjectAndSku()
        waitUntil { vm.createProjectRes?.value is Resource.Success }
        vm.sku!!.skuId = StubBackend.skus.values.single { it["uuid"] == "session-1" }["skuId"] as String
        vm.updateSkuIdValidationLog()
        // The log map is the stub's own map, so the wait sees sku_id arrive once the update
        // request has run.
        waitUntil { log["sku_id"] == vm.sku!!.skuId }
    }

    /** A new recording's analysis waits for that recording's frames, not the finished analysis of the one before. */
    @Test
    fun eachRecordingsAnalysisFollowsItsOwnFrames() {
        val vm = VideoHotspotViewModel()
        vm.sku = Sku(uuid = "local-6", skuName = "KA06")
        val seen = mutableListOf<Pair<Boolean, Int>>()
        vm.analysisState.observeForever { seen += it } // the last recording's analysis, with nothing left to judge
        waitUntil { seen.isNotEmpty() }
        // The first delivery holds true to 100.
        assertEquals(true to 100, seen.last())

        vm.resetDataOfAngleDetectorManager()
        // A blank 96 by 96 bitmap stands for a single frame of the new recording.
        vm.detectAngleAndValidateVideoForHotspot(android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888), "00:01")
        var next: Pair<Boolean, Int>? = null
        // observeForever delivers the value held at registration, and this observer keeps only
        // that first one; so the reset and the single detection must already have replaced true to
        // 100 with false to 0.
        vm.analysisState.observeForever { if (next == null) next = it }
        waitUntil { next != null }
        assertEquals(false to 0, next)
    }

    @Test
    fun theShootSummaryCompletesTheVideoOnceRecordedAndClassifiedAndCountsOnlyManualHotspots() {
        Utilities.saveBool(context, AppConstants.HOTSPOT_ENABLED, true)
        val vm = VideoHotspotViewModel()
        val sku = Sku(uuid = "local-4", skuId = "server-4", skuName = "KA04")
        vm.sku = sku
        // The video shares the SKU's uuid, has a path and has passed the classifier, which makes
        // it count as recorded and classified.
        val video = VideoDetails(uuid = "local-4", skuUuid = "local-4", categoryName = "Automobile", subCategory = "sub-1",
            type = "360", videoPath = "/videos/walkaround.mp4", isClassifierPassed = true)
        db.videoDao().insert(video)
        vm.videoDetails = video
        val dent = HotSpotData(1, 1.0, 2.0, 1.0, 2.0, "Dent", "frame-90", imageWidth = 10, imageHeight = 10)
        listOf(0, 90, 180, 270).forEachIndexed { i, angle ->
            repo.insertHotspotFrame(hotspotFrame(sku, angle, i + 1).apply {
                skuId = "server-4"
                // Only the 90 degree frame carries hotspots: one placed by hand and one AI copy.
                if (angle == 90) hotspotDataList = listOf(dent, dent.copy(hotspotId = 2, isThisAIHotspot = true))
            })
        }

        var summary: List<VideoShootFlowStatus>? = null
        // getVideoShootFlowStatus suspends, so it runs in viewModelScope, which waitUntil drives
        // by idling the main looper.
        vm.viewModelScope.launch { summary = vm.getVideoShootFlowStatus() }
        waitUntil { summary != null }

        assertEquals(VideoShootFlowStatus("Exterior 360 Video", "Completed"), summary!![0])
        // Of the two hotspots on the 90 degree frame, one is AI, and the expected row holds 1 and
        // 0.
        assertEquals(VideoShootFlowStatus("Exterior Tagging", "Completed", false, 1, 0), summary!![1])
        assertTrue(vm.isVideoRecorded)
    }

    @Test
    fun aFocusPhotoGoesUpUnderTheSkuIdAndItsUrlAndIdReachTheActiveHotspot() {
        val vm = VideoHotspotViewModel()
        vm.sku = Sku(uuid = "local-5", skuName = "KA05", categoryId = AppConstants.CARS_CATEGORY_ID, subcategoryId = "sub-1")
        vm.createProjectAndSku()
        waitUntil { vm.createProjectRes?.value is Resource.Success }
        val serverSku = StubBackend.skus.values.single { it["uuid"] == "local-5" }["skuId"] as String
        val photo = File(context.cacheDir, "focus.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, 2, 3, -1, -39)) }
        // The stored name carries the local uuid and a trailing "_extra".
        repo.insertHotspotFrame(Image(uuid = "focus-1", skuUuid = "local-5", skuId = serverSku, path = photo.path,
            name = "KA05_local-5_focus_1_extra", image_category = AppConstants.EXTERIOR_FOCUSED_CATEGORY))
        vm.lastImageUuid = "focus-1"
        vm.activeHotSpot = HotSpotData(1, 1.0, 2.0, 1.0, 2.0, "Dent", "frame-90", imageWidth = 10, imageHeight = 10)

        vm.getPreSignedImage()
        waitUntil { vm._focusPreSignedRes.value is Resource.Success }
        val stored = repo.getImageByUuid("focus-1")!!
        // The pre-sign step renamed the image: "KA05_local-5_focus_1_extra" becomes "KA05_<server
        // id>_focus_1", with the uuid replaced by the server id and the tail dropped.
        assertEquals("KA05_${serverSku}_focus_1", stored.name)

        vm.uploadFocusImage()
        waitUntil { vm.dismissFocusShootDialog.value == true }
        // The active hotspot takes the stored image's id and its pre-signed URL without the query
        // string.
        assertEquals(stored.imageId, vm.activeHotSpot!!.focusImageId)
        assertEquals(stored.preSignedUrl.substringBefore("?"), vm.activeHotSpot!!.focusShoot)
        // The photo's exact bytes must reach the stub's stored files.
        assertTrue(StubBackend.files.values.any { it.contentEquals(photo.readBytes()) })
    }

    @Test
    fun theSectionsPutTheCustomInteriorItemBeforeTheServerOverlaysAndSelectThePendingVideo() = runBlocking {
        // The category's JSON has two interior overlays, Dashboard (id 11) and Boot (id 12),
        // stored under the SDK's category id.
        db.shootDao().saveCategory(Category(Spyne.categoryId!!, """{"interior": [
            {"id": 11, "display_name": "Dashboard", "display_thumbnail": "", "prod_cat_id": "c", "prod_sub_cat_id": "s", "tag_id": "t", "imageName": "dash"},
            {"id": 12, "display_name": "Boot", "display_thumbnail": "", "prod_cat_id": "c", "prod_sub_cat_id": "s", "tag_id": "t", "imageName": "boot"}]}"""))
        val vm = VideoHotspotViewModel()

        vm.addSections()
        waitUntil { vm.videoSectionList.value != null }

        val sections = vm.videoSectionList.value!!
        // The three sections come in this order, and the first one, Exterior, starts selected.
        assertEquals(listOf("Exterior", "Interior", "Hotspot"), sections.map { it.name })
        assertTrue(sections[0].isSelected)
        // Interior counts three items: the custom item plus the two overlays from the JSON.
        assertEquals(3, sections[1].totalImages)
        // The custom item comes first with sequence number 0, ahead of the two server overlays
        // numbered 2 and 3.
        assertEquals(listOf(AppConstants.CUSTOM to 0, "Dashboard" to 2, "Boot" to 3),
            vm.interiorList.map { it.display_name to it.sequenceNumber })
    }
}
