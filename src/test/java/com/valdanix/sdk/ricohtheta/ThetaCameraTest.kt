package com.valdanix.sdk.ricohtheta

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.elneren.thetaclient.ThetaRepository
import com.elneren.thetaclient.capture.PhotoCapture
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.composeScreen.ThetaPreviewScreen
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.net.ServerSocket
import java.net.URL

/** The THETA camera screen and its model against the stand-in camera: preview, capture, download, saved devices. */
@RunWith(RobolectricTestRunner::class)
class ThetaCameraTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = Utilities.savePrefrence(context, AppConstants.THETA_CAMERA_URL, StandInThetaCamera.start())

    @After
    fun tearDown() = StandInThetaCamera.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(what())
    }

    private class Taken : PhotoCapture.TakePictureCallback {
        @Volatile var fileUrl: String? = null
        @Volatile var error: ThetaRepository.ThetaRepositoryException? = null
        override fun onSuccess(fileUrl: String?) { this.fileUrl = fileUrl }
        override fun onError(exception: ThetaRepository.ThetaRepositoryException) { error = exception }
    }

    /** The camera screen as ThetaPreviewDialog hosts it: the live preview shows, the shutter gives the picture's URL. */
    @Test
    fun theCameraScreenShowsThePreviewAndItsShutterGivesThe360Jpeg() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ThetaViewModel()
        var photoUrl: String? = null
        activity.setContent { ThetaPreviewScreen(activity, {}, { photoUrl = it }, model) }
        waitFor { model.previewFlow.value != null }
        compose.onNodeWithContentDescription("preview").assertExists()
        assertEquals(StandInThetaCamera.MODEL, model.thetaInfoState.value?.model)

        compose.onNodeWithContentDescription("Interior Camera").performClick()
        waitFor { photoUrl != null }
        val jpeg = URL(photoUrl).readBytes()
        val picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(2 * picture.height, picture.width)
        assertTrue(StandInThetaCamera.files.values.any { it.contentEquals(jpeg) })
    }

    @Test
    fun takePictureWithNoCameraOnTheNetworkReportsAnError() {
        val closedPort = ServerSocket(0).use { it.localPort }
        Utilities.savePrefrence(context, AppConstants.THETA_CAMERA_URL, "http://localhost:$closedPort/")
        val taken = Taken()
        ThetaViewModel().takePhoto(taken)
        waitFor { taken.fileUrl != null || taken.error != null }
        assertNotNull(taken.error)
        assertNull(taken.fileUrl)
    }

    @Test
    fun aJoinedCameraIsSavedOnceAndItsLastUseUpdated() = runBlocking {
        val model = ThetaViewModel()
        assertNull(model.getThetaDevice("THETAYR12123456.OSC"))
        model.insertDeviceDetail(RicohThetaDeviceDetail("THETAYR12123456.OSC", StandInThetaCamera.MODEL, 1000L, "12123456"))
        assertEquals(1, model.updateDeviceDetail("THETAYR12123456.OSC", "2000"))
        val saved = model.getThetaDevice("THETAYR12123456.OSC")
        assertEquals(2000L, saved?.lastUsed)
        assertEquals("12123456", saved?.password)
        assertEquals(0, model.updateDeviceDetail("THETAOTHER.OSC", "3000"))
    }
}
