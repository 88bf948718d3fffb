/*
 * Tests ThetaPreviewDialog and ThetaViewModel against StandInThetaCamera, whose address setUp
 * stores under THETA_CAMERA_URL before each test, so the dialog's camera requests go there;
 * tearDown stops it afterwards. A plain FragmentActivity hosts the dialog, and the test drives it
 * through Compose nodes found by content description, while the device table is checked with
 * direct model calls. The first test follows preview, shutter and confirmation. The second stops
 * the camera once the preview is up to force a failed capture. The third checks insert and update
 * counts.
 */
package com.valdanix.sdk.ricohtheta

import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.dialogs.ThetaPreviewDialog
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import thetacamera.StandInThetaCamera
import java.net.URL

/** The THETA camera screen and its model against the stand-in camera: preview, capture, saved devices. */
@RunWith(RobolectricTestRunner::class)
class ThetaCameraTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = Utilities.savePrefrence(context, AppConstants.THETA_CAMERA_URL, StandInThetaCamera.start())

    @After
    fun tearDown() = StandInThetaCamera.stop()

    /**
     * The camera dialog, opened as Additional360ViewDialog opens it once the camera's Wi-Fi is joined: the live
     * preview shows, the shutter hands the picture to the confirmation dialog, and the joined camera is saved.
     */
    @Test
    fun theCameraDialogShowsThePreviewAndItsShutterHandsThe360JpegToTheConfirmation() {
        // These two preferences are what ScanThetaActivity stores after a join with the save box
        // ticked, so the dialog starts as it would after that screen.
        Utilities.saveBool(context, AppConstants.HAVE_TO_SAVE_DEVICE, true)
        Utilities.savePrefrence(context, AppConstants.DEVICE_NETWORK_ID, "THETAYR12123456.OSC")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ThetaPreviewDialog().show(activity.supportFragmentManager, "ThetaCameraPreviewDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ThetaCameraPreviewDialog") as ThetaPreviewDialog
        // The preview node is checked only after the model holds a first frame, so the test waits
        // on previewFlow first.
        waitUntil { dialog.viewModel.previewFlow.value != null }
        compose.onNodeWithContentDescription("preview").assertExists()

        compose.onNodeWithContentDescription("Interior Camera").performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") != null }
        val confirmation = activity.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog")!!
        // The confirmation receives a URL, not bytes; reading it back and finding the same bytes
        // among the camera's files shows that the picture handed on is one the camera took.
        val jpeg = URL(confirmation.requireArguments().getString(AppConstants.THETA_IMAGE_URL)).readBytes()
        assertTrue(StandInThetaCamera.files.values.any { it.contentEquals(jpeg) })
        // The device is saved in the background, so the lookup is polled until the row appears.
        waitUntil { runBlocking { ThetaViewModel().getThetaDevice("THETAYR12123456.OSC") } != null }
    }

    /** A capture the camera can't finish (here it goes off as the shutter is pressed) takes the capture dialog away. */
    @Test
    fun aFailedCaptureHidesTheCapturingDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ThetaPreviewDialog().show(activity.supportFragmentManager, "ThetaCameraPreviewDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ThetaCameraPreviewDialog") as ThetaPreviewDialog
        waitUntil { dialog.viewModel.previewFlow.value != null }
        // Stopping the camera after the preview is up makes the capture request fail while the
        // dialog is already running.
        StandInThetaCamera.stop()
        compose.onNodeWithContentDescription("Interior Camera").performClick()
        val capturing = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The capture shows a ProgressDialog at once; it must be showing here and hidden once the
        // failure is handled.
        assertTrue(capturing is android.app.ProgressDialog && capturing.isShowing)
        waitUntil { !capturing.isShowing }
    }

    @Test
    fun aJoinedCameraIsSavedOnceAndItsLastUseUpdated() = runBlocking {
        val model = ThetaViewModel()
        assertNull(model.getThetaDevice("THETAYR34345678.OSC"))
        model.insertDeviceDetail(RicohThetaDeviceDetail("THETAYR34345678.OSC", StandInThetaCamera.MODEL, 1000L, "34345678"))
        // updateDeviceDetail returns the count of rows changed: 1 for the stored id, and 0 for an
        // unknown id at the end; the string "2000" is stored as lastUsed 2000L.
        assertEquals(1, model.updateDeviceDetail("THETAYR34345678.OSC", "2000"))
        val saved = model.getThetaDevice("THETAYR34345678.OSC")
        assertEquals(2000L, saved?.lastUsed)
        // The update touches only lastUsed; the password from the insert is kept.
        assertEquals("34345678", saved?.password)
        assertEquals(0, model.updateDeviceDetail("THETAOTHER.OSC", "3000"))
    }
}
