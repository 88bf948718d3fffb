package com.valdanix.sdk.shoot.ui.base

import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.SdkHolder
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.shoot.data.ShootRepository
import com.valdanix.sdk.shoot.data.model.Subcategory
import com.valdanix.sdk.shoot.ui.dialogs.ConfirmReshootDialog
import com.valdanix.sdk.shoot.ui.dialogs.EndShootDialog
import com.valdanix.sdk.outputdetail.ui.OutputDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// The SDK's client keeps the first stub server's address, so the backend test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class ShootActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val subcategory = "${Spyne.categoryId}-sub1"
    private val completed = mutableListOf<String>()

    @Before
    fun setUp() {
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        StubBackend.enterprises["ent-1"] = StubBackend.Enterprise("ent-1", "Host", Spyne.apiKey!!, "Automobiles", Spyne.categoryId!!)
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.ShootBuilder(host, "driver@host.example", object : Spyne.SkuListener {
            override fun onSkuCreated(skuId: String) {}
            override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) { completed += skuId }
        }).uniqueShootId("CAR-9").subcategoryId(subcategory).classifier(Classifier.OFF)
            .outputPreview(com.valdanix.sdk.sdk.OutputPreview.ON).build().also { SdkHolder.spyne = it }
        runBlocking { ShootRepository().getCategoryData() }
        // On a device Picasso's provider sets it up from the manifest.
        try { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(context).build()) } catch (e: IllegalStateException) {}
    }

    @After
    fun tearDown() = StubBackend.shutdown()


    private fun launch(): ShootActivity = Robolectric.buildActivity(
        ShootActivity::class.java,
        Intent(context, ShootActivity::class.java)
            .putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)
            .putExtra(AppConstants.CATEGORY_NAME, "Automobile")
            .putExtra(AppConstants.BACKGROUND_ID, "1").putExtra(AppConstants.BACKGROUND_NAME, "White studio")
            .putExtra(AppConstants.SUB_CAT_ID, subcategory)
    ).setup().get()

    /** The camera is a device: the test hands a JPEG to the callback the code gives CameraX. */
    private fun shoot(activity: ShootActivity) {
        val jpeg = File(context.filesDir, "shot-${System.nanoTime()}.jpg")
        jpeg.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        activity.cameraFragment.onImageSaved(jpeg)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPictureOfTheShownAngleGoesToTheConfirmation() {
        val activity = launch()
        val vm = activity.shootViewModel
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
        assertEquals(vm.overlays[0].id, vm.overlayId)

        shoot(activity)
        val dialog = activity.supportFragmentManager.findFragmentByTag("ConfirmReshootDialog") as ConfirmReshootDialog
        assertEquals(vm.overlays[0].id, vm.shootData.value!!.overlayId)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun theVolumeDownKeyIsTheShutterAndTheLastAngleEndsTheShoot() {
        val activity = launch()
        val vm = activity.shootViewModel
        vm.overlays = listOf(Subcategory.Overlay(id = 1), Subcategory.Overlay(id = 2))
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(true, vm.onVolumeKeyPressed.value)

        vm.overlays.dropLast(1).forEach { it.imageClicked = true }
        vm.chooseNextStep("")
        assertEquals(vm.overlays.last(), vm.selectedOverlay.value)
        vm.chooseNextStep("/shots/last.jpg")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("EndShootDialog") as? EndShootDialog)
    }

    @Test
    fun aConfirmedPictureMakesTheProjectAndSkuAndTheEndSendsItToProcessing() {
        val activity = launch()
        val vm = activity.shootViewModel
        waitUntil { vm.overlays.size == 8 && vm.selectedOverlay.value != null }
        shoot(activity)
        (activity.supportFragmentManager.findFragmentByTag("ConfirmReshootDialog") as ConfirmReshootDialog).binding.btnContinue.performClick()
        waitUntil { vm.sku?.skuId != null }
        val skuId = vm.sku!!.skuId!!
        assertEquals(vm.sku!!.projectId, StubBackend.skus[skuId]!!["projectId"])
        waitUntil { AppDatabase.getInstance(context).imageDao().getImagesBySkuId(vm.sku!!.uuid).isNotEmpty() }

        EndShootDialog().apply { arguments = android.os.Bundle().apply { putBoolean(AppConstants.PROCESS_SKU, true) } }
            .show(activity.supportFragmentManager, "EndShootDialog")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        waitUntil { completed.isNotEmpty() }
        assertEquals("Ongoing", StubBackend.skus[skuId]!!["status"])
        assertEquals(listOf(skuId), completed)
        assertTrue(activity.isFinishing)

        // With the output preview on, the end opens the SKU's output screen, which finds the SKU.
        val output = shadowOf(activity).nextStartedActivity
        assertEquals(OutputDetailActivity::class.java.name, output.component!!.className)
        val detail = Robolectric.buildActivity(OutputDetailActivity::class.java, output).setup().get()
        waitUntil { detail.queuedSkuFragment.isAdded }
        assertEquals(vm.sku!!.uuid, detail.outputDetailViewModel.currentUploadingSku?.uuid)
    }
}
