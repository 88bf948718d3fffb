/*
 * Runs the gallery upload end to end under Robolectric against the stub backend. It opens the
 * upload through the SDK, answers the screen's gallery picks through an in-test content provider,
 * runs the services the app starts by hand, and reads Compose screens through their semantics
 * tree. setUp starts the backend with a user and enterprise, marks a network active, empties the
 * database and clears the classifier's static instance so nothing left over from earlier tests is
 * processed. The companion field picked is state shared between pick and the Media provider, and
 * pick writes it before the screen queries the URIs. waitFor polls while advancing the main
 * looper, because the work finishes on other threads.
 */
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
import com.valdanix.sdk.upload.fragment.ValidationInfoFragment
import com.valdanix.sdk.upload.fragment.AddImageFragment
import com.valdanix.sdk.upload.fragment.ValidatingImageFragment
import com.valdanix.sdk.upload.activity.UploadSyncImageActivity
import com.valdanix.sdk.upload.dialog.ValidationDoneDialog
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import android.app.Service
import org.robolectric.android.controller.ServiceController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.valdanix.sdk.service.ImageClassificationService
import com.valdanix.sdk.service.ImageClassifier
import com.valdanix.sdk.shoot.data.ShootViewModel
import com.valdanix.sdk.upload.data.SelectedUploadItem
import androidx.compose.ui.semantics.getOrNull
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
    /**
     * The subcategory id is the cars category id with "-sub1" appended. Both the builder and the
     * draft SKU use it.
     */
    private val sub = "${AppConstants.CARS_CATEGORY_ID}-sub1"
    /**
     * Kept in the companion because Media is a nested class that Robolectric instantiates, so it
     * has no reference to the test instance.
     */
    companion object { var picked = listOf<String>() }

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Host", "key-1", "Automobiles", AppConstants.CARS_CATEGORY_ID)
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports the current default network's info as the active one, so connectivity checks in
        // the app see a network.
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(cm.activeNetwork))
        // The SDK's database and classifier live as long as the process: images other tests left
        // pending would be classified first, against a backend that is gone.
        AppDatabase.getInstance(context).clearAllTables()
        // Reflection sets the static field instance to null, since set(null, …) on a static field
        // ignores the receiver.
        ImageClassifier::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /**
     * Writes a 96×96 JPEG of a single colour into the cache directory, and apply returns the File
     * itself.
     */
    private fun photo(name: String, rgb: Int) = File(context.cacheDir, name).apply {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 96) img.setRGB(x, y, rgb)
        ImageIO.write(img, "jpg", this)
    }

    /**
     * Polls for up to 20 seconds. Each round advances the main looper 50 ms and sleeps 20 ms so
     * background threads progress, and the final assert fails the test on timeout.
     */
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

    /**
     * Set by runToResults or by resume, and read by pick and the fragment lookups.
     */
    private lateinit var activity: UploadV2Activity
    /**
     * Filled by onShootCompleted, and the first test expects exactly one entry equal to its skuId.
     */
    private val completed = mutableListOf<String>()

    /** Answers the gallery pick the screen asked for with [files]. */
    private fun pick(vararg files: File) {
        picked = files.map { it.path }
        // URIs are numbered by position, matching how Media looks paths up in picked.
        val uris = files.indices.map { Uri.parse("content://media/external/images/media/$it") }
        // One file is returned as the intent's data. Several are returned as clipData, where the
        // first URI starts the clip and the rest are added as items.
        val data = if (files.size == 1) Intent().setData(uris[0])
            else Intent().apply { clipData = ClipData.newRawUri("", uris[0]).also { c -> uris.drop(1).forEach { c.addItem(ClipData.Item(it)) } } }
        // Answers the activity the screen last started for result with RESULT_OK. That request is
        // consumed, so every pick needs the screen to have asked again.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
    }

    /** Runs the service of [cls] the app started last, as the system would. */
    private fun <S : Service> runStarted(cls: Class<S>): ServiceController<S> {
        var intent: Intent? = null
        // nextStartedService pops each started intent, so the first matching one is kept across
        // rounds and intents of other classes are skipped.
        waitFor { intent = shadowOf(context as Application).nextStartedService?.takeIf { it.component?.className == cls.name } ?: intent; intent != null }
        // Builds the service from the app's own intent, then calls create and one startCommand
        // with flags 0 and startId 1.
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1)
    }

    /** The words a Compose screen shows. */
    private fun texts(view: android.view.View): List<String> {
        // Walks the unmerged tree depth first, so each text node is listed on its own and in tree
        // order.
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> = n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)
            .orEmpty().map { it.text } + n.children.flatMap { walk(it) }
        // The content view's first child is the Compose host view, which implements RootForTest.
        return walk(((view as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The control of a Compose screen that shows [word] (its words merged into it). */
    private fun control(view: android.view.View, word: String): androidx.compose.ui.semantics.SemanticsNode {
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // Uses the merged tree so a clickable's children's text counts as its own. first throws if
        // no node both has OnClick and shows word.
        return walk(((view as android.view.ViewGroup).getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.rootSemanticsNode).first { n ->
            androidx.compose.ui.semantics.SemanticsActions.OnClick in n.config &&
                n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == word } }
    }

    /**
     * Throws NoSuchElementException if the results fragment is not among the activity's fragments.
     */
    private fun result() = activity.supportFragmentManager.fragments.first { it is ValidationResultFragment } as ValidationResultFragment

    /** Opens the upload through Spyne, picks a red, a grey and a dark image and runs their classification. */
    private fun runToResults(red: File, grey: File, dark: File): ShootViewModel {
        ShadowChoreographer.setPaused(true) // the screens' endless animations draw a frame only as the clock moves
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val spyne = Spyne.ShootBuilder(host, "u1", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) { completed += skuId }
        }, 8).subcategoryId(sub).shootType(ShootType.UPLOAD).processData(hashMapOf("backgroundId" to "2")).build().also { SdkHolder.spyne = it }
        // openCategory is launched on MainScope, so it runs only as waitFor idles the main looper.
        MainScope().launch { openCategory(Category(AppConstants.CARS_CATEGORY_ID, "{}"), spyne) }
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        // The upload screen is built from the intent the host started, so it gets the extras the
        // SDK set.
        activity = Robolectric.buildActivity(UploadV2Activity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Registered under the authority "media", which is the authority of the URIs pick creates.
        Robolectric.buildContentProvider(Media::class.java).create("media")
        pick(red, grey, dark)
        // The classification service the pick started is run here by hand.
        runStarted(ImageClassificationService::class.java)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) is ValidationResultFragment }
        val vm = activity.viewModel
        // Both preview lists must be posted before the results can be read.
        waitFor { vm.exteriorPreviewList.value != null && vm.othersPreviewList.value != null }
        return vm
    }

    @Test
    fun threePickedImagesAreClassifiedCheckedUploadedAndProcessed() {
        val red = photo("red.jpg", 0xC03030); val grey = photo("grey.jpg", 0x808080); val dark = photo("dark.jpg", 0x050505)
        val vm = runToResults(red, grey, dark)
        // A server skuId exists by now, and the stub must hold that SKU.
        val skuId = vm.sku!!.skuId!!
        assertTrue(StubBackend.skus.containsKey(skuId))
        val exterior = vm.exteriorPreviewList.value!!
        assertEquals(8, exterior.size)
        // Only the red image sits in an exterior place. The dark one lands among the others as
        // failed.
        assertEquals(listOf(red.path to "passed"), exterior.filter { it.imagePath != null }.map { it.imagePath to it.classificationStatus })
        assertTrue(vm.othersPreviewList.value!!.any { it.path == dark.path && it.classificationStatus == "failed" })

        // An image's checks, and its retry from there: classified at once, the info screen closes and the results show it.
        val redImage = vm.getImagesbySkuId(vm.sku!!.uuid).first { it.path == red.path }
        // Both values are set before the click, as the image's info icon would set them.
        vm.addImageType = "Exterior"; vm.addImageOverlayId = redImage.overlayId // as the image's info icon sets them
        result().onInfoIconCLicked(redImage.uuid)
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) is ValidationInfoFragment }
        waitFor { vm.classificationResultList.value != null }
        // The info screen lists two checks for the red image, and both passed.
        assertEquals(listOf("passed", "passed"), vm.classificationResultList.value!!.map { it.status })
        (activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) as ValidationInfoFragment).onReUploadButtonClicked()
        // A new colour replaces the red image through the re-upload button's pick.
        val again = photo("again.jpg", 0xC0C030)
        pick(again)
        waitFor { activity.supportFragmentManager.fragments.none { it is ValidationInfoFragment } }
        waitFor { vm.exteriorPreviewList.value!!.any { it.imagePath == again.path && it.classificationStatus == "passed" } }

        // The results screen warns of the empty places and shows no Continue.
        val places = vm.exteriorPreviewList.value!!
        val empty = places.filter { it.imagePath == null }
        // Choreographer is paused, so the clock is advanced for Compose to draw the current state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The warning text begins with the number of empty places followed by a space.
        assertTrue(texts(result().requireView()).any { it.startsWith("${empty.size} ") })
        assertTrue("Continue" !in texts(result().requireView()))

        // A picture of each empty place's angle (the stand-in classifier sees the hue) fills it; the add screen closes each time.
        empty.forEach { place ->
            vm.addImageType = "Exterior"; vm.addImageOverlayId = place.overlayId // as the empty place sets them
            result().onAddImageClicked(place.overlayId)
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) is AddImageFragment }
            (activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) as AddImageFragment).onUploadButtonClicked()
            // The hue comes from the place's position among the eight, so index 2 gives 2/8 =
            // 0.25. Masking with 0xFFFFFF drops the alpha byte that HSBtoRGB sets.
            val added = photo("added-${place.overlayId}.jpg", java.awt.Color.HSBtoRGB(places.indexOf(place) / 8f, 0.75f, 0.75f) and 0xFFFFFF)
            pick(added)
            // Waits for this place, found by overlayId, to hold the new file as passed.
            waitFor { vm.exteriorPreviewList.value!!.first { it.overlayId == place.overlayId }.let { it.imagePath == added.path && it.classificationStatus == "passed" } }
            waitFor { activity.supportFragmentManager.fragments.none { it is AddImageFragment } }
        }

        // Done: the dialog closes; with every exterior place filled Continue shows, counts the frames, uploads them and ends the shoot.
        val done = (activity.supportFragmentManager.findFragmentByTag("ValidationDoneDialog") as ValidationDoneDialog).binding
        // Checks that the dialog shows real text, neither blank nor the "Title" and "Message"
        // placeholders.
        assertTrue(listOf(done.tvTitle, done.tvMessage).none { it.text.isBlank() || it.text.toString() in setOf("Title", "Message") })
        done.btnProceed.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("ValidationDoneDialog") == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val proceed = control(result().requireView(), "Continue")
        // Continue must be enabled, meaning its node carries no Disabled property.
        assertTrue(androidx.compose.ui.semantics.SemanticsProperties.Disabled !in proceed.config)
        // Invokes the node's OnClick action directly, since there is no touch input here.
        proceed.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        runStarted(ImageUploadingService::class.java)
        // The stub must show ten images of this SKU marked done.
        waitFor { StubBackend.images.values.count { it["skuId"] == skuId && it["isMarkedDone"] == true } == 10 }
        waitFor { completed.isNotEmpty() }
        assertEquals(listOf(skuId), completed)
        assertEquals(10, StubBackend.skus[skuId]!!["totalFrames"])
        assertEquals("2", StubBackend.skus[skuId]!!["backgroundId"])
        // The finished upload leaves the server SKU with total frames, background and status set
        // as asserted.
        assertEquals("Ongoing", StubBackend.skus[skuId]!!["status"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDraftResumesIntoTheValidatingScreenWhileImagesWaitAndIntoTheResultsOnceAllAreClassified() {
        val db = AppDatabase.getInstance(context)
        // A draft SKU that already has a server id, as if an earlier session had created it.
        val sku = Sku("draft-1", skuName = "KA01", skuId = "sku-draft", categoryId = AppConstants.CARS_CATEGORY_ID, subcategoryId = sub)
        db.skuDao().insertSku(sku)
        val waiting = Image("img-2", skuUuid = sku.uuid, skuId = sku.skuId, path = photo("b.jpg", 0xC03030).path)
        // One image is already passed and one, with a file, still waits for classification.
        db.imageDao().insertImages(listOf(Image("img-1", skuUuid = sku.uuid, skuId = sku.skuId, classificationStatus = "passed"), waiting))
        // Each call builds a new sync activity and follows the activity it starts, returning the
        // upload screen's first fragment.
        fun resume(): Any? {
            val sync = Robolectric.buildActivity(UploadSyncImageActivity::class.java, Intent(context, UploadSyncImageActivity::class.java)
                .putExtra(AppConstants.SKU_UUID, sku.uuid).putExtra(AppConstants.SKU_ID, sku.skuId)).setup().get()
            waitFor { shadowOf(sync).peekNextStartedActivity() != null }
            activity = Robolectric.buildActivity(UploadV2Activity::class.java, shadowOf(sync).nextStartedActivity).setup().get()
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment) != null }
            return activity.supportFragmentManager.findFragmentById(R.id.flContainerFragment)
        }
        assertTrue(resume() is ValidatingImageFragment)
        // Once the waiting image is marked passed, every image is classified and the same resume
        // shows the results instead.
        db.imageDao().updateImage(waiting.apply { classificationStatus = "passed" })
        assertTrue(resume() is ValidationResultFragment)
    }

    @Test
    fun anImageAddedLaterIsQueuedAloneAndCountsAsNotYetValidated() {
        val vm = ShootViewModel()
        vm.selectedImagePathList.add(SelectedUploadItem(photo("a.jpg", 0xC03030).path))
        // The first queue uses an empty overlay id and the second uses "1234", and the last assert
        // checks both in that order.
        vm.queueImagesForClassification("")
        waitFor { vm.skuImagesCount.value == 1 }

        vm.selectedImagePathList.add(SelectedUploadItem(photo("b.jpg", 0xC03030).path))
        vm.queueImagesForClassification("1234")
        waitFor { vm.skuImagesCount.value == 2 }
        // Both images are still counted as awaiting validation, including the one queued later.
        assertEquals(2, vm.getValidationRemaningCount(vm.sku!!.skuId!!))
        assertEquals(listOf("", "1234"), vm.getImagesbySkuId(vm.sku!!.uuid).map { it.overlayId })
    }
}
