package com.valdanix.sdk.upload

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.ShootType
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import com.valdanix.sdk.sdk.openCategory
import com.valdanix.sdk.upload.activity.UploadV2Activity
import com.valdanix.sdk.upload.fragment.ValidationResultFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.valdanix.sdk.service.ImageClassificationService
import com.valdanix.sdk.service.ImageClassifier
import com.valdanix.sdk.shoot.data.ShootViewModel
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
import org.robolectric.shadows.ShadowChoreographer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The gallery upload: picked images are queued, classified by the service and sorted into the result lists. */
@RunWith(RobolectricTestRunner::class)
class GalleryUploadTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sub = "${AppConstants.CARS_CATEGORY_ID}-sub1"
    companion object { var picked = listOf<String>() }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(cm.activeNetwork))
        // The SDK's database and classifier live as long as the process: images other tests left
        // pending would be classified first, against a backend that is gone.
        AppDatabase.getInstance(context).clearAllTables()
        ImageClassifier::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20)
        }
        assertTrue(what())
    }

    /** Hands out the picked files' paths as the media store does. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picked[uri.lastPathSegment!!.toInt()])) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun threePickedImagesAreClassifiedAndTheRejectedOneLandsInOthers() {
        ShadowChoreographer.setPaused(true) // the screens' endless animations draw a frame only as the clock moves
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val spyne = Spyne.ShootBuilder(host, "u1", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }, 8).subcategoryId(sub).shootType(ShootType.UPLOAD).build().also { SdkHolder.spyne = it }
        MainScope().launch { openCategory(Category(AppConstants.CARS_CATEGORY_ID, "{}"), spyne) }
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(UploadV2Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val red = photo("red.jpg", 0xC03030); val blue = photo("blue.jpg", 0x3040C0); val dark = photo("dark.jpg", 0x050505)
        picked = listOf(red.path, blue.path, dark.path)
        Robolectric.buildContentProvider(Media::class.java).create("media")
        val clip = ClipData.newRawUri("", Uri.parse("content://media/external/images/media/0"))
        (1..2).forEach { clip.addItem(ClipData.Item(Uri.parse("content://media/external/images/media/$it"))) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })

        waitFor { shadowOf(context as Application).peekNextStartedService() != null }
        val intent = shadowOf(context as Application).nextStartedService
        val service = Robolectric.buildService(ImageClassificationService::class.java, intent).create().startCommand(0, 1)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) is ValidationResultFragment }
        val vm = activity.viewModel
        assertTrue(StubBackend.skus.containsKey(vm.sku!!.skuId))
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
