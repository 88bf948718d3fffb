package com.valdanix.sdk.ricohtheta

import com.valdanix.onboarding.OnboardingRun.tap
import com.valdanix.onboarding.OnboardingRun.waitUntil
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.valdanix.sdk.R
import com.valdanix.sdk.activity.PermissionManager
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.hotspots.ui.VideoHotSpotActivity
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.activity.ScanThetaActivity
import com.valdanix.sdk.ricohtheta.dialogs.Additional360ViewDialog
import com.valdanix.sdk.ricohtheta.dialogs.Interior360ConfirmationDialog
import com.valdanix.sdk.ricohtheta.dialogs.StartInterior360Dialog
import com.valdanix.sdk.ricohtheta.dialogs.ThetaPreviewDialog
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import com.valdanix.sdk.service.ImageUploadingService
import com.valdanix.sdk.shoot.repository.model.sku.Sku
import com.valdanix.sdk.sdk.Spyne
import com.valdanix.sdk.sdk.model.Category
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import thetacamera.StandInThetaCamera

/**
 * The interior 360 picture from the video shoot: its 360 dialog asks for the camera, the saved THETA is offered and joined, and the
 * picture taken on the stand-in camera is confirmed, saved and uploaded to the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class Interior360ShootTest {
    /**
     * The application context, also used as the shadow for permissions and started services.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the service is looked up only after Robolectric has set up the application.
     */
    private val cm by lazy { app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    /**
     * An empty compose rule, because the activities are built by Robolectric and not by the rule;
     * it can still find compose nodes on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        AppDatabase.getInstance(app).clearAllTables()
        // Saves the shoot's category under the SDK's categoryId, with its video shoot settings as
        // JSON.
        runBlocking { AppDatabase.getInstance(app).shootDao().saveCategory(Category(Spyne.categoryId.toString(), """{"video_shoot": {"video_frames": [8]}}""")) }
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        val user = StubBackend.User("u1", "driver@host.example", "Driver", null, "ent-1", "team-1")
        StubBackend.users[user.email] = user
        // The backend knows the SKU, so the shoot's server calls for it succeed.
        StubBackend.skus["sku-360"] = mutableMapOf("skuId" to "sku-360", "projectId" to "prj-360")
        Utilities.savePrefrence(app, AppConstants.AUTH_KEY, user.token)
        // The screens' words, as the SDK's sign-up fetches them.
        runBlocking { com.valdanix.sdk.shoot.data.ShootRepository().getLanguagesData("en") }
        Utilities.savePrefrence(app, AppConstants.THETA_CAMERA_URL, StandInThetaCamera.start())
        // Marks the camera as not connected, so the flow has to connect it.
        Utilities.saveBool(app, AppConstants.IS_RICOH_CAMERA_CONNECTED, false)
        shadowOf(app).grantPermissions(*PermissionManager.videoPermissions.toTypedArray())
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = true
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    @After
    fun tearDown() {
        // Stops the backend first, then the camera server.
        StubBackend.shutdown()
        StandInThetaCamera.stop()
    }

    /** The video shoot of a SKU the backend knows, with its 360 dialog up as the shoot-state dialog shows it. */
    private fun openShoot(): VideoHotSpotActivity {
        // The local SKU the shoot opens, joined to the backend's sku-360.
        AppDatabase.getInstance(app).skuDao().insertSku(Sku(uuid = "local-360", skuName = "CAR-360", skuId = "sku-360", projectId = "prj-360"))
        val intent = Intent(app, VideoHotSpotActivity::class.java).putExtra(AppConstants.SKU_UUID, "local-360")
        val activity = Robolectric.buildActivity(VideoHotSpotActivity::class.java, intent).setup().get()
        // Waits until the shoot's view model has loaded the SKU from the database.
        waitUntil { activity.shootViewModel.sku?.skuId == "sku-360" }
        // The 360 view dialog is shown directly under the tag the tests look up.
        Additional360ViewDialog().show(activity.supportFragmentManager, "Additional360ViewDialog")
        // Waits until the dialog's view exists and its list has an adapter.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Additional360ViewDialog")?.view?.findViewById<RecyclerView>(R.id.rvInterior360)?.adapter != null }
        return activity
    }

    /**
     * Waits until the row at this position is bound, then returns its item view.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the localized word for a key on a screen from the fetched language data.
     */
    private fun word(key: String, screen: String) = com.valdanix.sdk.LanguageDataParsing.getValueForAppScreenKey(key, screen)

    /** Shown, in a light colour that reads on the black window the 360 dialogs set. */
    private fun android.widget.TextView.readable() = isShown && android.graphics.Color.luminance(currentTextColor) > 0.5f

    /** Taps the shoot's first 360 view with a camera saved; the camera's screen is asked for, and its intent returned. */
    private fun askForTheCamera(shoot: VideoHotSpotActivity): Intent {
        // Taps the first 360 view's image.
        shoot.supportFragmentManager.findFragmentByTag("Additional360ViewDialog")!!.requireView().findViewById<RecyclerView>(R.id.rvInterior360).row(0).findViewById<View>(R.id.ivImage).let { tap(it) }
        waitUntil { shadowOf(shoot).peekNextStartedActivityForResult() != null }
        // Takes the started intent and checks that it targets the scan screen.
        return shadowOf(shoot).nextStartedActivityForResult.intent.also { assertEquals(ScanThetaActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun aPictureTakenOnTheSavedCameraReachesTheServerAsTheSkusInterior360() {
        // A saved camera record, so the scan screen offers saved cameras.
        ThetaViewModel().insertDeviceDetail(RicohThetaDeviceDetail("THETAYR12123456.OSC", "THETA", 1000L, "12123456"))
        val shoot = openShoot()
        val views = (shoot.supportFragmentManager.findFragmentByTag("Additional360ViewDialog") as Additional360ViewDialog).binding
        assertEquals(word("Additional 360 Views", "CompleteVehicleShoot"), views.tvInteriorTittle.text.toString())
        assertTrue(listOf(views.tvInteriorTittle, views.tvInteriorSubTittle).all { it.readable() })
        val asked = askForTheCamera(shoot)
        val interior = views.rvInterior360.row(0).findViewById<android.widget.TextView>(R.id.tvOverlayName)
        assertEquals(word("Interior 360", "ricohCameraFlow"), interior.text.toString())
        assertTrue(interior.readable())
        // The scan screen is built from the intent the shoot asked for.
        val scan = Robolectric.buildActivity(ScanThetaActivity::class.java, asked).setup().get()
        // Because a camera is saved, the container shows the saved-camera list.
        waitUntil { scan.supportFragmentManager.findFragmentById(R.id.flContainer) is SavedRicohCameraFragment }
        tap(scan.findViewById<RecyclerView>(R.id.rvRicohDevices).row(0).findViewById(R.id.tvDeviceId))
        // Reports a network as available on the last registered callback, as when the phone joins
        // the camera's Wi-Fi.
        shadowOf(cm).networkCallbacks.last().onAvailable(ShadowNetwork.newInstance(7))
        waitUntil { scan.isFinishing }
        // Hands the finished scan screen's result code and intent back to the shoot as the answer
        // to its request.
        shadowOf(shoot).receiveResult(asked, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)

        // Waits until the preview dialog's view model has a preview frame.
        waitUntil { (shoot.supportFragmentManager.findFragmentByTag("ThetaCameraPreviewDialog") as? ThetaPreviewDialog)?.viewModel?.previewFlow?.value != null }
        // Taps the compose button found by its content description.
        compose.onNodeWithContentDescription("Interior Camera").performClick()
        // Waits until a confirmation dialog holds the taken picture's path.
        waitUntil { (shoot.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") as? Interior360ConfirmationDialog)?.filePath != null }
        val confirmation = (shoot.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") as Interior360ConfirmationDialog).binding
        assertEquals(word("interior image preview", "ricohCameraFlow"), confirmation.tvMainHeading.text.toString())
        assertTrue(listOf(confirmation.tvMainHeading, confirmation.tvSubHeading).all { it.readable() })
        tap(confirmation.btConfirm)

        // Confirming starts the upload service; the shadow records the start.
        waitUntil { shadowOf(app).peekNextStartedService()?.component?.className == ImageUploadingService::class.java.name }
        // Robolectric does not run started services, so the recorded intent is built into the
        // service and started by hand.
        Robolectric.buildService(ImageUploadingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Waits until the backend's record for this SKU is marked done.
        waitUntil { StubBackend.images.values.any { it["skuId"] == "sku-360" && it["isMarkedDone"] == true } }
        val image = StubBackend.images.values.single { it["skuId"] == "sku-360" }
        // The uploaded record has the SKU, the 360 interior category and the overlay of the first
        // 360 view.
        assertEquals(listOf("sku-360", "360int", "360063"), listOf(image["skuId"], image["image_category"], image["overlayId"]))
        // The uploaded bytes are kept under the record's key.
        val jpeg = StubBackend.files[image["key"]]!!
        val picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        // A full 360 picture is twice as wide as it is tall.
        assertEquals(2 * picture.height, picture.width)
    }

    /** With no camera saved yet, the shoot's first 360 view opens the start dialog. */
    private fun openStartDialog(shoot: VideoHotSpotActivity): StartInterior360Dialog {
        shoot.supportFragmentManager.findFragmentByTag("Additional360ViewDialog")!!.requireView().findViewById<RecyclerView>(R.id.rvInterior360).row(0).findViewById<View>(R.id.ivImage).let { tap(it) }
        // Waits until the start dialog is resumed, not just added.
        waitUntil { shoot.supportFragmentManager.fragments.any { it is StartInterior360Dialog && it.isResumed } }
        return shoot.supportFragmentManager.fragments.filterIsInstance<StartInterior360Dialog>().single()
    }

    @Test
    fun a360ImagePickedOnTheCamerasScreenGoesToTheConfirmation() {
        // No camera is saved in this test, so the first 360 view opens the start dialog.
        val shoot = openShoot()
        // The start dialog's headings and its shoot and upload choices read light on the black window.
        val start = openStartDialog(shoot).binding
        assertEquals(word("start_interior_360_image", "ricohCameraFlow"), start.tvMainHeading.text.toString())
        assertTrue(listOf(start.tvMainHeading, start.tvSubHeading, start.tvCaptureTitle, start.tvCaptureSubtitle, start.tvUploadTitle, start.tvUploadSubTitle).all { it.readable() })
        tap(start.tvCaptureTitle) // the shoot choice, where its title is drawn
        waitUntil { shadowOf(shoot).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(shoot).nextStartedActivityForResult.intent
        assertEquals(ScanThetaActivity::class.java.name, asked.component!!.className)
        // A small file in the cache; only its path is checked.
        val picked = java.io.File(app.cacheDir, "picked360.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, -1, -39)) }
        // The scan screen's result carries the picked file's path under "PICKED_360_IMAGE_PATH".
        shadowOf(shoot).receiveResult(asked, android.app.Activity.RESULT_OK, Intent().putExtra("PICKED_360_IMAGE_PATH", picked.path))
        waitUntil { shoot.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") != null }
        assertEquals(picked.path, (shoot.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") as Interior360ConfirmationDialog).filePath)
        // A picked file goes to the confirmation without the preview dialog.
        assertEquals(null, shoot.supportFragmentManager.findFragmentByTag("ThetaCameraPreviewDialog"))
    }

    @Test
    fun a360ImageUploadedFromTheGalleryGoesToTheConfirmation() {
        val shoot = openShoot()
        tap(openStartDialog(shoot).binding.tvUploadTitle) // the upload choice, where its title is drawn
        waitUntil { shadowOf(shoot).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(shoot).nextStartedActivityForResult.intent
        // The upload choice asks the system picker for content.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        val picked = java.io.File(app.cacheDir, "gallery360.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, -1, -39)) }
        // The picker's result returns the file's Uri as data.
        shadowOf(shoot).receiveResult(asked, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        waitUntil { shoot.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") != null }
        assertEquals(picked.path, (shoot.supportFragmentManager.findFragmentByTag("interior360ConfirmationDialog") as Interior360ConfirmationDialog).filePath)
    }
}
