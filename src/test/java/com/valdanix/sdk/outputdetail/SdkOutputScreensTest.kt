/*
 * Drives the SDK's output screens under Robolectric against the stub backend. Before each test, a
 * fresh user signs in, the server processes a two-picture SKU and a local SKU row links it to a
 * per-test uuid. Each test then opens OutputDetailActivity or ProcessedImageActivity with the
 * extras the SDK passes. Tests steer the screens with taps and with local broadcasts shaped like
 * the upload service's, polling through waitUntil while idle() drains the main looper. Checks read
 * fragment bindings and lists, the activities the screens start, and the stub backend's image map,
 * which the screens change through their server calls.
 */
package com.valdanix.sdk.outputdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valdanix.sdk.R
import androidx.fragment.app.Fragment
import backend.StubBackend
import com.valdanix.dashboardV2.HomeSession
import com.valdanix.onboarding.OnboardingRun.tap
import com.valdanix.onboarding.OnboardingRun.waitUntil
import com.valdanix.projectoutput.ProcessedProject
import com.valdanix.sdk.BaseApplication
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.outputdetail.ui.DeleteImageFragment
import com.valdanix.sdk.outputdetail.ui.OutputDetailActivity
import com.valdanix.sdk.outputdetail.ui.OutputPreviewFragment
import com.valdanix.sdk.outputdetail.ui.QueuedSkuFragment
import com.valdanix.sdk.outputdetail.ui.ReshootImageFragment
import com.valdanix.sdk.processedimages.ui.ProcessedImageActivity
import com.valdanix.sdk.processedimages.ui.ProcessedImagesFragment
import com.valdanix.sdk.reshoot.ui.SelectImagesFragment
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.shoot.ui.base.ShootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's output screens opened as the SDK opens them, on a SKU processed by the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SdkOutputScreensTest {

    /**
     * A getter rather than a stored value, so each use asks AppDatabase for its instance.
     */
    private val db get() = AppDatabase.getInstance(BaseApplication.context)
    /**
     * Server id of the processed SKU. It is set in the Before step from ProcessedProject.make, so
     * no test may read it earlier.
     */
    private lateinit var skuId: String
    /**
     * Local SKU uuid, made unique with nanoTime so rows from one test never match another's. The
     * dependent keys "$uuid-blue", "$uuid-green" and "$uuid-door" are built from it.
     */
    private val uuid = "local-${System.nanoTime()}"

    @Before
    fun processedSku() {
        // The email and name carry nanoTime so every run signs up a new user; the session token is
        // read from the "base64Token" field of the sign-in reply.
        val token = HomeSession.signIn("sdkscreens${System.nanoTime()}@home.example", "Sdk Screens ${System.nanoTime()}").getString("base64Token")
        // The SDK's base URL must point at the stub backend before any screen or repository call
        // is made.
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        Utilities.savePrefrence(BaseApplication.context, AppConstants.AUTH_KEY, token)
        // Creates a SKU with two images on the server, front.jpg as Exterior and seat.jpg as
        // Interior, and returns its server id.
        skuId = ProcessedProject.make(token, "Red car", listOf("front.jpg" to "Exterior", "seat.jpg" to "Interior"))
        // The local row joins the per-test uuid to the server skuId. Its imagesCount and
        // initialFrames of 2 match the two processed images.
        db.skuDao().insertSku(Sku(uuid = uuid, skuName = "Red car").apply {
            this.skuId = this@SdkOutputScreensTest.skuId; projectId = "p-red"; imagesCount = 2; initialFrames = 2 })
        com.valdanix.onboarding.OnboardingRun.startProviders()
    }

    // The SDK's database outlives a test: the pending pictures made here go with it.
    @After
    fun dropPending() { db.imageDao().deleteImagesWithSkuUuid(uuid); db.imageDao().deleteImagesWithSkuUuid("$uuid-blue"); db.imageDao().deleteImagesWithSkuUuid("$uuid-green") }

    /**
     * Runs every task queued on the main looper, so posted view updates and LiveData deliveries
     * land before a condition is checked; each waitUntil poll calls it first.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Finds the first top-level fragment of type F whose view exists, or null. Child fragments of
     * those fragments are not searched.
     */
    private inline fun <reified F : Fragment> androidx.fragment.app.FragmentActivity.shown(): F? =
        supportFragmentManager.fragments.firstOrNull { it is F && it.view != null } as F?

    @Test
    fun outputDetailShowsTheQueuedSkuItsPreviewAndDeletesAnImage() {
        // A picture of this SKU is still going up, and another SKU waits behind it.
        db.imageDao().insertImages(listOf(
            Image(uuid = "$uuid-door", skuUuid = uuid, skuId = skuId, skuName = "Red car", name = "door.jpg",
                image_category = "Exterior", sequence = 3, createdAt = Long.MIN_VALUE + 1),
            Image(uuid = "$uuid-blue", skuUuid = "$uuid-blue", skuName = "Blue car", name = "blue.jpg", createdAt = Long.MIN_VALUE + 2)))
        // As EndShootDialog opens it when the output preview is on.
        val screen = Robolectric.buildActivity(OutputDetailActivity::class.java,
            Intent(BaseApplication.context, OutputDetailActivity::class.java)
                .putExtra(AppConstants.SKU_ID, skuId).putExtra(AppConstants.SHOOT_TYPE, "normal")).setup()
        // The controller already ran setup(), so the activity is resumed and its fragments may be
        // loading.
        val activity = screen.get()
        // Polls for up to 30 seconds until the queued fragment draws the current SKU's name, which
        // shows its data has loaded.
        waitUntil(30000) { idle(); activity.shown<QueuedSkuFragment>()?.let {
            it.binding.tvSkuName.text.toString() == "Red car" } == true }
        val queued = activity.shown<QueuedSkuFragment>()!!
        // The queue's first name is the other SKU. The createdAt values near Long.MIN_VALUE place
        // these rows ahead of any real timestamp, ordered +1, +2, +3.
        assertEquals("Blue car", queued.unUploadedSkuNameList.first())
        // The waiting SKU's row: its name and that it is queued, no placeholder word.
        waitUntil(30000) { idle(); queued.binding.rvPendingSku.findViewHolderForAdapterPosition(0) != null }
        // shownTexts gathers the texts drawn in the row's item view. Exactly these two words means
        // no layout placeholder is left.
        assertEquals(listOf("Blue car", "Queued"), com.valdanix.onboarding.OnboardingRun.shownTexts(queued.binding.rvPendingSku.findViewHolderForAdapterPosition(0)!!.itemView))
        // The counter text for this SKU, expected to read 0 of its 2 images.
        assertEquals("0/2 Uploading", queued.binding.tvUploadCount.text.toString())
        // After a pause, the upload service's image news still refreshes the queue, which leaves out the SKU uploading.
        screen.pause().resume()
        // A third SKU is queued only after the resume; its createdAt of MIN_VALUE + 3 puts it
        // after Blue car.
        db.imageDao().insertImages(listOf(Image(uuid = "$uuid-green", skuUuid = "$uuid-green", skuName = "Green car", name = "green.jpg", createdAt = Long.MIN_VALUE + 3)))
        // The broadcast carries this SKU's door image under the "image" extra. The expected
        // refresh lists the other two SKUs in createdAt order.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.example.action.CUSTOM").putExtra("image", db.imageDao().getImage("$uuid-door")!!))
        waitUntil(30000) { idle(); queued.unUploadedSkuNameList == listOf("Blue car", "Green car") }

        // Tapping the name on the card opens the output preview.
        tap(queued.binding.tvSkuName) // the uploading SKU's card, where its name is drawn
        waitUntil(30000) { idle(); activity.shown<OutputPreviewFragment>() != null }
        val preview = activity.shown<OutputPreviewFragment>()!!.binding
        // The two server images plus the local door picture make the 3.
        waitUntil(30000) { idle(); preview.tvImageCount.text == "3 Images" }
        assertEquals("Red car", preview.tvSkuName.text.toString())
        // The pictures show one page each across the preview strip.
        waitUntil(30000) { idle(); preview.rvPreviewImage.findViewHolderForAdapterPosition(0)?.itemView?.let { it.isShown && it.width == preview.rvPreviewImage.width } == true }
        // The screen's own words, no layout placeholder; the category tabs side by side, each word whole.
        assertTrue(listOf(preview.tvTitle, preview.tvImagesState, preview.tvGenerate360).all { it.isShown && it.text.toString() !in setOf("Title", "Images state", "Generate360") })
        // Each tab must end at or before the next one begins, left to right. Each must be one line
        // with no ellipsis on its first line.
        val tabs = listOf(preview.tvExterior, preview.tvInterior, preview.tvMiscellaneous)
        assertTrue(tabs.zipWithNext().all { (left, right) -> left.right <= right.left } && tabs.all { it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0 })
        // The exterior thumbnails lie side by side in the strip; a touch on the second picture makes it the one shown.
        waitUntil(30000) { idle(); preview.rvOutputImage.findViewHolderForAdapterPosition(1) != null }
        // The fragment's own list is captured, so the selection flags the tap sets on its items
        // can be read directly.
        val shownList = activity.shown<OutputPreviewFragment>()!!.outputImageList
        tap(preview.rvOutputImage.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.ivOutputImage))
        assertTrue(shownList[1].isSelected && !shownList[0].isSelected)

        // Delete shows once every picture is processed: the door picture goes up (as the upload service reports it)
        // and the preview's poll finds it processed.
        assertTrue(!preview.tvDelete.isShown)
        // The door picture's server id, derived from the local uuid.
        val door = "img-$uuid-door"
        // Copies the processed front.jpg record into a new record for the door picture. It
        // overrides the ids, name and sequence 3 and keeps the copied fields as they are.
        StubBackend.images[door] = StubBackend.images.values.first { it["skuId"] == skuId && it["name"] == "front.jpg" }.toMutableMap()
            .apply { putAll(mapOf("imageId" to door, "image_id" to door, "uuid" to door, "name" to "door.jpg", "sequence" to 3)) }
        // Shaped like the upload service's report: "selection" false plus the door image carrying
        // the server id. The preview's poll then finds all three images processed.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.example.action.CUSTOM").putExtra("selection", false)
            .putExtra("image", db.imageDao().getImage("$uuid-door")!!.apply { imageId = door }))
        waitUntil(30000) { idle(); preview.tvDelete.isShown }

        // Switches to the interior category before Delete, which the next tap opens.
        tap(preview.tvInterior) // Delete is offered on the interior pictures
        tap(preview.tvDelete)
        waitUntil(30000) { idle(); activity.shown<DeleteImageFragment>()?.binding?.rvImages?.findViewHolderForAdapterPosition(0) != null }
        val delete = activity.shown<DeleteImageFragment>()!!
        // The sorted list's first item is captured before the tap, so its selection flag and
        // imageId can be checked afterwards.
        val first = delete.sortedList.first()
        tap(delete.binding.rvImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivImage))
        assertTrue(first.isSelected)
        // The bar's first child is the drawn word, so the tap lands where a user would touch it.
        tap(delete.binding.btnDelete.getChildAt(0)) // the bar's word "Delete"
        // The SKU had three server images (front, seat, door); after the delete call, two remain.
        waitUntil(30000) { idle(); StubBackend.images.values.count { it["skuId"] == skuId } == 2 }
        assertTrue(StubBackend.images.values.none { it["skuId"] == skuId && it["imageId"] == first.imageId })
    }

    /**
     * The SKU's two images are already uploaded and marked done locally, so the output opens
     * straight on its preview and can reshoot a chosen picture.
     */
    @Test
    fun anUploadsOutputOpensOnItsPreviewAndReshootsAPickedImage() {
        // The SKU's pictures went up from this phone (as the upload service records them); the preview's poll finds them processed.
        db.imageDao().insertImages(listOf("front.jpg" to "Exterior", "seat.jpg" to "Interior").mapIndexed { i, (name, category) ->
            Image(uuid = "$uuid-$i", skuUuid = uuid, skuId = skuId, skuName = "Red car", name = name, image_category = category,
                sequence = i + 1).apply { overlayId = "${i + 11}"; isUploaded = true; isMarkedDone = true; imageState = com.valdanix.sdk.outputdetail.model.ImageState.UPLOADED
                    // Each local row takes the imageId of the server record with the same name.
                    // For index 0: front.jpg, Exterior, sequence 1, overlayId "11", and
                    // front.jpg's server id.
                    imageId = StubBackend.images.values.first { it["skuId"] == skuId && it["name"] == name }["imageId"] as String } })
        // As UploadFragment opens it once the SKU's upload is done.
        val activity = Robolectric.buildActivity(OutputDetailActivity::class.java,
            Intent(BaseApplication.context, OutputDetailActivity::class.java)
                .putExtra(AppConstants.SKU_ID, skuId).putExtra(AppConstants.SHOOT_TYPE, AppConstants.UPLOAD_FLOW)).setup().get()
        // Waits until the preview counts both uploaded images.
        waitUntil(30000) { idle(); activity.shown<OutputPreviewFragment>()?.binding?.tvImageCount?.text == "2 Images" }

        // The 360 view opens from its word under the pictures; its Close, touched where drawn, closes it.
        HomeSession.tap(activity.shown<OutputPreviewFragment>()!!.binding.tvGenerate360)
        // single() fails the test unless exactly one 360 view dialog is among the activity's
        // fragments.
        val spin = activity.supportFragmentManager.fragments.filterIsInstance<com.valdanix.sdk.outputdetail.ui.ThreeSixtyViewDialog>().single()
        tap(spin.binding.ivClose)
        // After Close, the dialog is no longer added to the fragment manager.
        assertTrue(!spin.isAdded)

        waitUntil(30000) { idle(); activity.shown<OutputPreviewFragment>()!!.binding.btnReshoot.isShown }
        // Taps the Reshoot bar's first child, the drawn word.
        tap(activity.shown<OutputPreviewFragment>()!!.binding.btnReshoot.getChildAt(0))
        waitUntil(30000) { idle(); activity.shown<ReshootImageFragment>()?.binding?.rvImages?.findViewHolderForAdapterPosition(1) != null }
        val reshoot = activity.shown<ReshootImageFragment>()!!
        // The reshoot list holds both of the SKU's images.
        assertEquals(2, reshoot.sortedList.size)
        val picked = reshoot.sortedList.first()
        tap(reshoot.binding.rvImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivImage))
        assertTrue(picked.isSelected)
        // Grants every permission the manager lists to the application before the Reshoot tap that
        // starts the shoot.
        shadowOf(BaseApplication.context as android.app.Application).grantPermissions(*com.valdanix.sdk.activity.PermissionManager.permissions.toTypedArray())
        tap(reshoot.binding.btnReshoot.getChildAt(0)) // the bar's word "Reshoot"

        // nextStartedActivity takes the started intent off the shadow's queue, so a second read
        // would see the next one.
        val shoot = shadowOf(activity).nextStartedActivity
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertTrue(shoot.getBooleanExtra(AppConstants.IS_RESHOOT, false))
        // The reshoot is keyed by the local SKU uuid, not by the server id.
        assertEquals(uuid, shoot.getStringExtra(AppConstants.SKU_UUID))
        // The shared helper's reshoot list holds just the picked image, matched by name.
        assertEquals(listOf(picked.name), com.valdanix.sdk.reshoot.data.SelectedImagesHelper.selectedReshootImageList.map { it.name })
    }

    /**
     * Opens ProcessedImageActivity as the SDK does. Its sync flag decides the first screen: with
     * sync the tests find ProcessedImagesFragment, without it SelectImagesFragment.
     */
    private fun openProcessed(sync: Boolean): ProcessedImageActivity {
        // A bare resumed activity, used only as the context the shoot builder takes.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // SdkHolder keeps the built shoot globally, and the screens read it from there. The
        // listener's callbacks do nothing here.
        SdkHolder.spyne = Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {}
        }).uniqueShootId("CAR-9").syncProject(sync).build()
        // As SignUpSdkFragment opens it for a SKU the SDK has already synced.
        return Robolectric.buildActivity(ProcessedImageActivity::class.java,
            Intent(BaseApplication.context, ProcessedImageActivity::class.java)
                .putExtra(AppConstants.SKU_ID, skuId).putExtra(AppConstants.SKU_UUID, uuid)
                .putExtra(AppConstants.SKU_NAME, "Red car").putExtra(AppConstants.CATEGORY_NAME, "Automobile").putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)).setup().get()
    }

    /**
     * One server image is marked for reshoot. The screen then offers the reshoot pick, and its
     * interior strip offers a tile for missing angles.
     */
    @Test
    fun processedImagesShowTheSkusImagesAddMissingAnglesAndLeadToTheReshootPick() {
        // The first server record of this SKU gets the QC status that calls for a reshoot.
        StubBackend.images.values.first { it["skuId"] == skuId }["qcStatus"] = "reshoot"
        // Category data is fetched and stored before the screen opens, so the screen can compare
        // the category's angles with those shot.
        kotlinx.coroutines.runBlocking { com.valdanix.sdk.shoot.data.ShootRepository().getCategoryData() }
        val activity = openProcessed(sync = true)
        waitUntil(30000) { idle(); activity.shown<ProcessedImagesFragment>() != null }
        val fragment = activity.shown<ProcessedImagesFragment>()!!
        val viewModel = fragment.viewModel
        // Waits until the view model's image request succeeds with both server images.
        waitUntil(30000) { idle(); (viewModel.imagesOfSkuResV2.value as? com.valdanix.sdk.base.network.Resource.Success)?.value?.imageList?.size == 2 }
        // The sync stored both server images locally under the SKU's uuid, in this order.
        assertEquals(listOf("front.jpg", "seat.jpg"), db.imageDao().getImagesBySkuId(uuid).map { it.name })

        // The category has more interior angles than the SKU has shot: a tile adds the missing ones.
        val interiors = fragment.binding.rvInteriors.adapter as com.valdanix.sdk.adapter.ShowReplacedImagesInteriorAdapter
        // Two items: the one shot interior plus the tile for the missing angles.
        waitUntil(30000) { idle(); interiors.itemCount == 2 }
        // Position 1 is the add tile; its image view takes the tap.
        tap((fragment.binding.rvInteriors.findViewHolderForAdapterPosition(1) as com.valdanix.sdk.adapter.ShowReplacedImagesInteriorAdapter.ViewHolder).ivInterior)
        val shoot = shadowOf(activity).nextStartedActivity
        assertEquals(ShootActivity::class.java.name, shoot.component!!.className)
        assertTrue(shoot.getBooleanExtra(AppConstants.IS_ADD_IMAGE, false))
        assertEquals(uuid, shoot.getStringExtra(AppConstants.SKU_UUID))

        // An image the QC sent back offers the reshoot, which opens the pick of images to shoot again.
        assertEquals(View.VISIBLE, fragment.binding.tvReshoot.visibility)
        tap(fragment.binding.tvReshoot)
        waitUntil(30000) { idle(); activity.shown<SelectImagesFragment>() != null }
    }

    @Test
    fun reshootClearsTheQcMarksAndOpensTheShootInReshootMode() {
        // One server record gets the reshoot status for the pick to find.
        StubBackend.images.values.first { it["skuId"] == skuId }["qcStatus"] = "reshoot"
        val activity = openProcessed(sync = false)
        waitUntil(30000) { idle(); activity.shown<SelectImagesFragment>() != null }
        val select = activity.shown<SelectImagesFragment>()!!
        // Waits until the pick's view model has loaded both images before the tap.
        waitUntil(30000) { idle(); (select.viewModel.imagesOfSkuResV2.value as? com.valdanix.sdk.base.network.Resource.Success)?.value?.imageList?.size == 2 }
        tap(select.binding.btnReshoot)

        // The shoot starts only after asynchronous work, so the intent is polled and kept in a
        // variable set inside the loop.
        var shoot: Intent? = null
        waitUntil(30000) { idle(); shoot = shadowOf(activity).nextStartedActivity; shoot != null }
        assertEquals(ShootActivity::class.java.name, shoot!!.component!!.className)
        assertTrue(shoot!!.getBooleanExtra(AppConstants.IS_RESHOOT, false))
        // Here the shoot is keyed by the server SKU id.
        assertEquals(skuId, shoot!!.getStringExtra(AppConstants.SKU_ID))
        // Every server record of this SKU now has QC status approved, including the one marked
        // reshoot.
        assertTrue(StubBackend.images.values.filter { it["skuId"] == skuId }.all { it["qcStatus"] == "approved" })
    }
}
