/*
 * Tests editing a video shoot's 360 images through EditInterior360Dialog and the dialogs it leads
 * to, on a host FragmentActivity. Every test clears the database, starts the stub backend with a
 * signed-in user, and gives the activity-scoped VideoHotspotViewModel a SKU. The dialogs act on
 * that view model's interior360ImageList, and the tests read their results from it, from the local
 * image table and from the stub backend's image map. edit() shows the edit dialog and waits until
 * it has marked the list uploaded and selected the first image.
 */
package com.valdanix.sdk.ricohtheta

import com.valdanix.onboarding.OnboardingRun.tap
import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.hotspots.data.VideoHotspotViewModel
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.dialogs.DeleteInterior360ImageDialog
import com.valdanix.sdk.ricohtheta.dialogs.Interior360ConfirmationDialog
import com.valdanix.sdk.shoot.repository.model.image.Image
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Edits of the shoot's 360 images (EditInterior360Dialog and the dialogs it opens, which nothing in the
 * tree opens yet, so they are shown directly): delete on the server and from the list, reselect by upload, rename.
 */
@RunWith(RobolectricTestRunner::class)
class Interior360EditTest {
    /**
     * The application context; the database and preferences all use this one.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the database opens only on first use, after the context is ready.
     */
    private val db by lazy { AppDatabase.getInstance(context) }
    private lateinit var host: FragmentActivity
    private lateinit var model: VideoHotspotViewModel

    @Before
    fun setUp() {
        // Each test starts from empty tables, so rows from an earlier test cannot appear in the
        // 360 list.
        db.clearAllTables()
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // A stub user is registered, and its token is stored as the auth key the SDK sends.
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, user.token)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Taken from the host's ViewModelProvider, so it is the instance scoped to that activity.
        model = ViewModelProvider(host)[VideoHotspotViewModel::class.java]
        // The SKU whose 360 images the dialogs edit; its server id matches the skuId on the
        // records made below.
        model.sku = Sku(uuid = "local-360", skuName = "CAR-360", skuId = "sku-360", projectId = "prj-360")
    }

    @After
    fun tearDown() = StubBackend.shutdown()

    /** The edit dialog, once it has marked the shoot's 360 images uploaded and selected the first. */
    private fun edit(): EditInterior360Dialog = EditInterior360Dialog().also {
        it.show(host.supportFragmentManager, "edit")
        // Waits until every image is uploaded and the first is selected.
        waitUntil { model.interior360ImageList.all { i -> i.isUploaded } && model.interior360ImageList[0].isSelected }
    }

    @Test
    fun deletingAnUploaded360ImageRemovesItOnTheServerAndFromTheList() {
        // The server record and the local row share the imageId, so the delete call can find the
        // record.
        StubBackend.images["img-9"] = mutableMapOf("imageId" to "img-9", "skuId" to "sku-360")
        db.imageDao().insertImages(listOf(Image(uuid = "u9", skuId = "sku-360", overlayId = "360063", imageId = "img-9", image_category = "360int")))
        // The delete acts on the selected image, which edit() leaves as the first.
        tap(edit().binding.ivDelete)
        waitUntil { host.supportFragmentManager.fragments.any { it is DeleteInterior360ImageDialog } }
        tap(host.supportFragmentManager.fragments.filterIsInstance<DeleteInterior360ImageDialog>().single().binding.btConfirm)

        // The local row is kept and marked hidden rather than removed.
        waitUntil { db.imageDao().getImage("u9")!!.isHidden }
        assertFalse(StubBackend.images.containsKey("img-9"))
        // The list drops the deleted image and keeps the two overlays that follow, in order.
        assertEquals(listOf(360064, 360065), model.interior360ImageList.map { it.overlayId })
    }

    @Test
    fun reselectingByUploadReplacesTheSelectedImageWithThePickedFile() {
        tap(edit().binding.tvReshoot)
        waitUntil { host.supportFragmentManager.findFragmentByTag("ReUploadInterior360Dialog") != null }
        // The reselect dialog is found by the tag it is shown under, then cast to its class.
        tap((host.supportFragmentManager.findFragmentByTag("ReUploadInterior360Dialog") as ReselectInterior360Dialog).binding.tvUploadTitle)

        // The picker the upload choice starts, taken off the shadow's queue.
        val picker = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // A small file in the cache; only its path is checked later.
        val photo = File(context.cacheDir, "dash360.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, -1, -39)) }
        // Returns the file's Uri to the host as the picker's result.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { host.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") != null }
        val confirmation = host.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") as Interior360ConfirmationDialog
        assertEquals(photo.path, confirmation.filePath)
        // Only the selected first image is marked for reshoot; the two after it stay unmarked.
        assertTrue(model.interior360ImageList[0].isReshoot)
        assertEquals(listOf(false, false), model.interior360ImageList.drop(1).map { it.isReshoot })
    }

    @Test
    fun renamingNamesTheSelectedImageAndAnEmptyNameIsRefused() {
        // Marks the second image selected, and the rename applies to it.
        model.interior360ImageList[1].isSelected = true
        // The "overlay_name" argument fills the name field when the dialog opens.
        val rename = Edit360ImageNameDialog().apply { arguments = android.os.Bundle().apply { putString("overlay_name", "Underneath Front 360") } }
        rename.show(host.supportFragmentManager, "Edit360ImageNameDialog")
        waitUntil { rename.isResumed }
        assertEquals("Underneath Front 360", rename.binding.etNote.text.toString())

        rename.binding.etNote.setText("")
        rename.binding.btContinue.performClick()
        // With an empty name, Continue leaves the dialog open.
        assertTrue(rename.isAdded)
        rename.binding.etNote.setText("Boot floor")
        rename.binding.btContinue.performClick()
        waitUntil { !rename.isAdded }
        // Only the selected second image takes the new name; the others keep theirs.
        assertEquals(listOf("Interior 360", "Boot floor", "Underneath Back 360"), model.interior360ImageList.map { it.overlayName })
        // The view model signals that shown overlay names must be redrawn.
        assertEquals(true, model.refreshOverlayName.value)
    }
}
