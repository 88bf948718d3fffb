/*
 * Runs ScanThetaActivity under Robolectric against a local backend that setUp starts, after
 * loading the language data the screens take their words from. The device table decides what fills
 * flContainer: with no device it is the scan fragment with its manual entry, and with a stored
 * device it is the saved-devices list. Either path ends in a network request. The test takes that
 * request's callback from the connectivity shadow, answers it with onAvailable or onUnavailable,
 * and idles the main looper so the activity reacts. The result intent, saved preferences, dialogs
 * found by tag and the database are then checked.
 */
package com.valdanix.sdk.ricohtheta

import com.valdanix.onboarding.OnboardingRun.shownTexts
import com.valdanix.onboarding.OnboardingRun.tap
import com.valdanix.onboarding.OnboardingRun.waitUntil
import backend.StubBackend
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.valdanix.sdk.R
import com.valdanix.sdk.base.room.AppDatabase
import com.valdanix.sdk.needs.AppConstants
import com.valdanix.sdk.needs.Utilities
import com.valdanix.sdk.ricohtheta.activity.ScanThetaActivity
import com.valdanix.sdk.ricohtheta.dialogs.ConnectToThetaWifiDialog
import com.valdanix.sdk.ricohtheta.dialogs.DeleteRicohDeviceDialog
import com.valdanix.sdk.ricohtheta.dialogs.ThetaConnectionErrorDialog
import com.valdanix.sdk.ricohtheta.model.RicohThetaDeviceDetail
import com.valdanix.sdk.ricohtheta.model.ThetaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The way to the 360 camera: the screen a 360 dialog opens (openScanActivity) finds the THETA, by its
 * serial the first time and from the saved devices afterwards, and joins its Wi-Fi; the system's
 * answer to the network request is played through Robolectric's connectivity shadow.
 */
@RunWith(RobolectricTestRunner::class)
class ScanThetaActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Lazy, so the database is opened only when a test first reads it.
     */
    private val devices by lazy { AppDatabase.getInstance(context).ricohThetaDeviceDetailDao() }

    @Before
    fun setUp() {
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = true
        MlKitContext.initializeIfNeeded(context)
        // The screens' words, as the SDK's sign-up fetches them.
        AppConstants.SPYNE_BASE_URL = StubBackend.start()
        // runBlocking waits for the fetch, so the words exist before any screen is built.
        runBlocking { com.valdanix.sdk.shoot.data.ShootRepository().getLanguagesData("en") }
    }

    @After
    fun tearDown() = StubBackend.shutdown()


    /**
     * setup() takes the activity through create, start and resume, so its first fragment is
     * already chosen when start returns.
     */
    private fun start(): ScanThetaActivity = Robolectric.buildActivity(ScanThetaActivity::class.java).setup().get()

    private fun joinedCameraNetwork() {
        // Answers the newest network request as joined; idling the looper then runs whatever the
        // activity posted to the main thread in response.
        shadowOf(cm).networkCallbacks.last().onAvailable(ShadowNetwork.newInstance(7))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCameraRegisteredByItsSerialJoinsItsWifiAndReturnsConnected() {
        val activity = start()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is ScanRicohCameraFragment }
        // The scan reads in order: its heading first, what to do under the camera's view, then Enter manually; no placeholder.
        val scanTexts = shownTexts(activity.findViewById(R.id.flContainer))
        // Exactly three texts: the first must not be the layout placeholder "Title" and the last
        // must be the manual-entry label.
        assertTrue(scanTexts.size == 3 && scanTexts.first() != "Title" && scanTexts.last() == "Enter manually")
        tap(activity.findViewById<View>(R.id.btEnterManually))

        // The dialog is looked up by the tag it is shown under, which is
        // "ScanThetaCameraActivity", not its class name.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ScanThetaCameraActivity") as ConnectToThetaWifiDialog
        waitUntil { dialog.isResumed }
        // The dialog's own words (its title, the camera's wireless hint), no layout placeholder on the serial field.
        assertTrue(shownTexts(dialog.requireView()).containsAll(listOf("Register camera", "Turn on the camera's wireless", "Serial number")))
        assertTrue(shownTexts(dialog.requireView()).none { it in setOf("Note", "Connection hint", "Title") })
        // With the default-password box ticked, the password comes from this serial: "YR12123456"
        // gives "12123456", and the network id becomes "THETAYR12123456.OSC", as the preferences
        // checked below show.
        dialog.binding.etNote.setText("YR12123456")
        tap(dialog.binding.cbDefaultPassword)
        tap(dialog.binding.cbSaveDevice)
        assertTrue(dialog.binding.cbDefaultPassword.isChecked && dialog.binding.cbSaveDevice.isChecked)
        // Continue issues the Wi-Fi request that joinedCameraNetwork then answers.
        tap(dialog.binding.btnContinueShoot)
        joinedCameraNetwork()

        // A joined network finishes the activity with RESULT_OK and IS_THETA_CONNECTED set for the
        // caller.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("IS_THETA_CONNECTED", false))
        assertEquals("THETAYR12123456.OSC", Utilities.getPreference(context, AppConstants.DEVICE_NETWORK_ID))
        assertEquals("12123456", Utilities.getPreference(context, AppConstants.RICOH_PASSWORD))
        // The ticked save box is stored as HAVE_TO_SAVE_DEVICE; ThetaCameraTest sets this same
        // flag before it expects the joined device to be saved.
        assertTrue(Utilities.getBool(context, AppConstants.HAVE_TO_SAVE_DEVICE))
    }

    @Test
    fun aSavedCameraIsOfferedNextTimeAndAFailedJoinShowsTheErrorThenItCanBeDeleted() {
        // saved as the camera screen saves a joined device
        ThetaViewModel().insertDeviceDetail(RicohThetaDeviceDetail("THETAYR12123456.OSC", "THETA", 1000L, "12123456"))
        val activity = start()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is SavedRicohCameraFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rvRicohDevices)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Exactly one row, the device inserted above.
        assertEquals(1, list.adapter!!.itemCount)

        // Tapping the device id starts a join to that device's network; onUnavailable then plays
        // the system's refusal.
        tap(row.findViewById(R.id.tvDeviceId))
        shadowOf(cm).networkCallbacks.last().onUnavailable()
        shadowOf(Looper.getMainLooper()).idle()
        val error = activity.supportFragmentManager.findFragmentByTag("ThetaConnectionErrorDialog") as ThetaConnectionErrorDialog
        waitUntil { error.isResumed }
        assertTrue("Could not connect to the camera" in shownTexts(error.requireView()))
        // Its Close (the word drawn on the dark chip) closes it.
        tap(error.binding.ivClose)
        // Waiting for the tag to disappear shows the dialog was removed from the fragment manager,
        // not only hidden.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ThetaConnectionErrorDialog") == null }

        // The delete question's Close keeps the camera; asked again, its Confirm deletes it.
        val delete = {
            tap(row.findViewById(R.id.imgDeleteDevice))
            (activity.supportFragmentManager.findFragmentByTag("SavedRicohDeviceDialog") as DeleteRicohDeviceDialog).also { waitUntil { it.isResumed } }
        }
        // The first question is answered with Close, which must keep the device; the same row is
        // reused for the second question because it is still listed.
        tap(delete().binding.ivClose)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("SavedRicohDeviceDialog") == null }
        tap(delete().binding.btConfirm)
        // Confirm removes the row from the database; the list then goes GONE and the empty-state
        // view is shown.
        waitUntil { runBlocking { devices.getRicohDeviceList() }.isEmpty() }
        waitUntil { list.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llNoSavedDevice).visibility)
    }
}
