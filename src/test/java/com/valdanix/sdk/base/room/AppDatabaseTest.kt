/*
 * Exercises AppDatabase through a fresh in-memory Room instance for each test: SKU and image rows,
 * the image upload queue read through ImagesRepoV2, and the video queue. Rows are often written
 * through one DAO and read back through another (skuDao, shootDao, imageDao), so the assertions
 * also show that these DAOs share the same tables. open runs before each test and close after it,
 * so no rows carry over from one test to the next.
 */
package com.valdanix.sdk.base.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valdanix.sdk.outputdetail.model.ImageState
import com.valdanix.sdk.shoot.data.model.CreditItem
import com.valdanix.sdk.shoot.data.model.Credits
import com.valdanix.sdk.shoot.repository.model.UploadState
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the application context Room needs when the tests run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // DAO calls here run synchronously on the test thread, which Room would otherwise reject
        // as main-thread database access.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun skuIsStoredReadAndUpdatedWithItsConvertedColumns() {
        // The list, map, Credits and enum fields all need converting to be stored, and the reads
        // below check that each one survives the round trip.
        val sku = Sku(uuid = "local-1", skuName = "car", threeSixtyList = listOf("a", "b"),
            processDataMap = hashMapOf("bg" to "white"), credits = Credits(CreditItem(5, 3)), uploadState = UploadState.UPLOADING)
        db.skuDao().insertSku(sku)

        val read = db.shootDao().getSku("local-1")!!
        assertEquals(listOf("a", "b"), read.threeSixtyList)
        assertEquals("white", read.processDataMap!!["bg"])
        assertEquals(UploadState.UPLOADING, read.uploadState)
        assertEquals(Credits(CreditItem(5, 3)), read.credits)

        read.skuName = "renamed"
        // updateSku returns the number of rows it changed, so 1 means the read row was found again
        // and rewritten.
        assertEquals(1, db.shootDao().updateSku(read))
        assertEquals("renamed", db.skuDao().getThreeSixtyList("local-1")!!.skuName)

        // The server's ids reach the SKU and its images together.
        db.shootDao().saveImage(Image(uuid = "img-1", skuUuid = "local-1", sequence = 1, path = "/p/1.jpg"))
        // The arguments are the project id, the local uuid and the server SKU id; afterwards the
        // SKU is found by "server-7", is marked created, counts its one image and takes that
        // image's path as its thumbnail.
        db.shootDao().updateSkuAndImageIds("project-9", "local-1", "server-7")
        val created = db.skuDao().getSkuBySkuId("server-7")!!
        assertEquals("project-9", created.projectId)
        assertTrue(created.isCreated)
        assertEquals(1, created.imagesCount)
        assertEquals("/p/1.jpg", created.thumbnail)
        assertEquals("server-7", db.imageDao().getImage("img-1")!!.skuId)
    }

    @Test
    fun serverSkusKeepTheLocalUuidOfASkuAlreadyHeld() {
        db.skuDao().insertSku(Sku(uuid = "local-1", skuId = "s-1", skuName = "old"))
        // Both server SKUs arrive with empty uuids: the one with skuId "s-1" lands on the existing
        // row and keeps uuid "local-1" while taking the new name, and "s-2" is added as a new row.
        db.skuDao().insertSkuWithCheck(listOf(Sku(uuid = "", skuId = "s-1", skuName = "new"), Sku(uuid = "", skuId = "s-2")), "")

        assertEquals("new", db.shootDao().getSku("local-1")!!.skuName)
        assertEquals("s-2", db.shootDao().getSku("s-2")!!.skuId)
        assertEquals("new", db.shootDao().getSkuFromSku("s-1")!!.skuName)
    }

    @Test
    fun imagesAreStoredUpdatedHiddenAndReplacedByImageId() {
        db.imageDao().insertImages(listOf(
            Image(uuid = "u1", skuUuid = "sku", imageId = "i1", sequence = 2, imageState = ImageState.UPLOADED),
            Image(uuid = "u2", skuUuid = "sku", imageId = "i2", sequence = 1)
        ))
        // The images come back in sequence order (u2 has sequence 1, u1 has sequence 2), and the
        // "sku" argument matches their skuUuid.
        assertEquals(listOf("u2", "u1"), db.imageDao().getImagesBySkuId("sku").map { it.uuid })

        val first = db.imageDao().getImage("u1")!!
        assertEquals(ImageState.UPLOADED, first.imageState)
        first.output_image_hres_url = "http://out/1"
        assertEquals(1, db.imageDao().updateImage(first))

        // The server's copy of i1 replaces the local row instead of adding a second one.
        db.imageDao().insertImagesWithCheck(listOf(Image(uuid = "", imageId = "i1", sequence = 2, name = "server")), "sku")
        // The row keeps uuid "u1" but takes the server's name, and the count of two shows that no
        // second row was added.
        assertEquals("server", db.imageDao().getImage("u1")!!.name)
        assertEquals(2, db.imageDao().getImagesBySkuUuid("sku").size)

        // hideImagesInDB takes image ids; hiding "i2" removes u2 from getImagesBySkuId.
        db.imageDao().hideImagesInDB(listOf("i2"))
        assertEquals(listOf("u1"), db.imageDao().getImagesBySkuId("sku").map { it.uuid })
        assertNull(db.imageDao().getImage("missing"))
    }

    @Test
    fun uploadQueueTakesTheOldestClassifiedImageAndSkipsLaterOnes() {
        // The repository is built over this database's DAOs, so it sees the rows inserted through
        // imageDao.
        val repo = com.valdanix.sdk.shoot.data.ImagesRepoV2(db.imageDao(), db.skuDao())
        db.imageDao().insertImages(listOf(
            Image(uuid = "pending", skuUuid = "sku", toProcessAT = 1, imageState = ImageState.CLASSIFICATION_PENDING),
            Image(uuid = "old", skuUuid = "sku", toProcessAT = 2),
            Image(uuid = "new", skuUuid = "sku", toProcessAT = 3)
        ))
        // Only "pending" is in CLASSIFICATION_PENDING, so it is both the image handed out for
        // classification and the single one counted.
        assertEquals("pending", repo.getImageForClassification()!!.uuid)
        assertEquals(1, repo.getTotalRemainingClassification())
        // "pending" has the lowest toProcessAT (1) but is left out of the upload queue, so "old"
        // (2) comes first.
        assertEquals("old", repo.getOldestImage()!!.uuid)

        // A skipped image waits until its new time; an uploaded one leaves the queue.
        repo.skipImage("old", System.currentTimeMillis() + 60_000)
        assertEquals("new", repo.getOldestImage()!!.uuid)
        repo.markUploaded("new")
        // Once "new" is uploaded, only "old" is left, and its toProcessAT is a minute in the
        // future; the null result shows that a future time keeps an image out of the queue.
        assertNull(repo.getOldestImage())
        // The remaining count still includes "pending" and the skipped "old", but not the uploaded
        // "new".
        assertEquals(2, repo.totalRemainingUpload())

        // The one image waiting to be marked done is the uploaded "new"; markDone brings the count
        // to 0.
        assertEquals(1, repo.totalRemainingMarkDone())
        repo.markDone("new")
        assertEquals(0, repo.totalRemainingMarkDone())
        repo.markStatusUploaded("new")
        assertEquals(ImageState.UPLOADED, repo.getImage("new")!!.imageState)
    }

    @Test
    fun videoQueueTakesTheOldestClassifiedVideoUntilItIsUploaded() {
        val dao = db.videoDao()
        // Builds videos that differ only in uuid, toProcessAT and whether they passed the
        // classifier.
        fun video(uuid: String, at: Long, classified: Boolean) = com.valdanix.sdk.videoshoot.data.model.VideoDetails(
            uuid = uuid, skuUuid = "sku", skuId = "s-1", categoryName = "Automobiles", subCategory = "Sedan",
            type = "360_exterior", toProcessAT = at, isClassifierPassed = classified)
        dao.insert(video("unclassified", 1, false))
        dao.insert(video("v1", 2, true))
        // "unclassified" is older (1) but has not passed the classifier, so "v1" (2) is handed
        // out.
        assertEquals("v1", dao.getOldestVideo().uuid)

        dao.updateVideoUploadStatus(true, true, "v1")
        assertNull(dao.getOldestVideo())
        assertTrue(dao.getUploadStaatus("v1"))
        // The unclassified video still counts as remaining even though it is never handed out for
        // upload.
        assertEquals(1, dao.totalRemainingUpload())

        // The last argument may be null; the background id is still stored.
        dao.updateVideoBackground("unclassified", "bg-1", null)
        assertEquals("bg-1", dao.getVideoByUuid("unclassified").backgroundId)
    }
}
