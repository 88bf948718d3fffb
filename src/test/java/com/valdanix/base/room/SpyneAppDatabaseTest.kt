/*
 * Checks SpyneAppDatabase's two caches in a fresh in-memory Room database per test. Category data
 * is saved with its nested lists and read back. Home data is stored per category. Each cache is
 * then cleared by its delete call.
 */
package com.valdanix.base.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valdanix.dashboard.response.CatAgnosticResV2.CategoryAgnos
import com.valdanix.dashboard.response.VideoShoot
import com.valdanix.dashboardV2.data.model.HomeCategoryData
import com.valdanix.shootapp.data.model.CarsBackgroundRes.BackgroundApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpyneAppDatabaseTest {
    private lateinit var db: SpyneAppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls run on the test thread; an in-memory database
        // starts empty and is discarded on close.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SpyneAppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Arguments are positional, so their order must follow CategoryAgnos's constructor. The nested
     * video frames, sub-category, background and number plate give each read-back assertion a
     * known value.
     */
    private fun category(id: String) = CategoryAgnos(
        id, emptyList(), emptyList(), emptyList(), true, "Cars", "ent", "thumb", "#fff", "desc", true,
        VideoShoot(videoFrames = listOf(24, 36), defaultVideoFrame = 36), "landscape", listOf("Exterior"),
        CategoryAgnos.ShootExperience(listOf("8")), null, null, null,
        listOf(CategoryAgnos.SubCategoryV2("t", null, id, "sub-1", "Sedan")),
        listOf(BackgroundApp(categoryId = id, bgName = "white", imageId = "bg-1")), null, null, null, null,
        false, true, false, null, listOf(CategoryAgnos.NoPlate("p-1", "http://plate")), true,
        null, null, listOf("blurry"), null, false
    )

    @Test
    fun categoriesAreCachedWithTheirNestedDataAndCleared() {
        // The sub-categories are passed beside the category as well as inside it.
        db.categoryDataDao().saveCatAgnosData(listOf(category("cat-1")), category("cat-1").subCategoryV2s!!)

        val read = db.categoryDataDao().getCategoryById("cat-1")!!
        assertEquals(listOf(24, 36), read.videoShoot!!.videoFrames)
        assertEquals("Sedan", read.subCategoryV2s!![0].subCatName)
        assertEquals("bg-1", read.backgroundApps[0].imageId)
        assertEquals("http://plate", read.numberPlateList!![0].number_plate_logo_url)
        assertEquals(true, db.categoryDataDao().isPopupVisible())
        // getCategoryAgnosticById is a suspend call, hence the runBlocking.
        assertEquals("cat-1", runBlocking { db.categoryDataDao().getCategoryAgnosticById("cat-1") }!!.categoryId)

        db.categoryDataDao().deleteCatData()
        assertNull(db.categoryDataDao().getCategoryById("cat-1"))
    }

    @Test
    fun homeDataIsKeptPerCategory() = runBlocking {
        db.homeDao().insertHomeData(HomeCategoryData("cat-1", "{\"a\":1}"))
        // The second insert for the same category is the one read back, so the cache holds one
        // value per category.
        db.homeDao().insertHomeData(HomeCategoryData("cat-1", "{\"a\":2}"))
        assertEquals("{\"a\":2}", db.homeDao().getHomeData("cat-1"))
        db.homeDao().deleteNewHomeData()
        assertNull(db.homeDao().getHomeData("cat-1"))
    }
}
